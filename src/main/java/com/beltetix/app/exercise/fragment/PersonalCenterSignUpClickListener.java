/*
 * Opens RegisterActivity on click and behaves exactly like the register listener, including the
 * null "param" extra and the slide animation.
 */
package com.beltetix.app.exercise.fragment;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.instech.zikaotiku.R;
import com.beltetix.app.exercise.activity.RegisterActivity;

import java.io.Serializable;

final class PersonalCenterSignUpClickListener implements OnClickListener {
    final PersonalCenterFragment fragment;

    PersonalCenterSignUpClickListener(PersonalCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(fragment.getContext(), RegisterActivity.class);
        intent.putExtra("param", (Serializable) null);
        fragment.startActivity(intent);
        // Applied immediately after launching so the custom animation is used instead of the
        // system default.
        fragment.getActivity().overridePendingTransition(R.anim.leftin, R.anim.leftout);
    }
}
