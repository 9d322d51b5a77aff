/*
 * Opens the grant screen when the bound view in PersonalCenterFragment is clicked, using the same
 * slide-in transition as the other listeners in this package.
 */
package com.beltetix.app.exercise.fragment;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.instech.zikaotiku.R;
import com.beltetix.app.exercise.activity.GrantActivity;

import java.io.Serializable;

final class PersonalCenterGrantClickListener implements OnClickListener {
    final PersonalCenterFragment fragment;

    PersonalCenterGrantClickListener(PersonalCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(fragment.getContext(), GrantActivity.class);
        // The Serializable cast resolves which putExtra overload receives the null value.
        intent.putExtra("param", (Serializable) null);
        fragment.startActivity(intent);
        fragment.getActivity().overridePendingTransition(R.anim.leftin, R.anim.leftout);
    }
}
