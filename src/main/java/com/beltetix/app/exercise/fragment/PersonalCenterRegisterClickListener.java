/*
 * Opens RegisterActivity from a click in PersonalCenterFragment. The sign-up listener does exactly
 * the same, so both views lead to one screen.
 */
package com.beltetix.app.exercise.fragment;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.instech.zikaotiku.R;
import com.beltetix.app.exercise.activity.RegisterActivity;

import java.io.Serializable;

final class PersonalCenterRegisterClickListener implements OnClickListener {
    final PersonalCenterFragment fragment;

    PersonalCenterRegisterClickListener(PersonalCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(fragment.getContext(), RegisterActivity.class);
        // A null Serializable extra is attached under "param", and the cast is what makes the null
        // choose that overload.
        intent.putExtra("param", (Serializable) null);
        fragment.startActivity(intent);
        fragment.getActivity().overridePendingTransition(R.anim.leftin, R.anim.leftout);
    }
}
