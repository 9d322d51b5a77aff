/*
 * Opens the login screen from a click in PersonalCenterFragment and slides it in with the
 * leftin/leftout animations.
 */
package com.beltetix.app.exercise.fragment;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.instech.zikaotiku.R;
import com.beltetix.app.exercise.activity.LoginActivity;

import java.io.Serializable;

final class PersonalCenterLoginClickListener implements OnClickListener {
    final PersonalCenterFragment fragment;

    PersonalCenterLoginClickListener(PersonalCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(fragment.getContext(), LoginActivity.class);
        intent.putExtra("param", (Serializable) null);
        fragment.startActivity(intent);
        // This must follow startActivity so that it replaces the default transition of that
        // launch.
        fragment.getActivity().overridePendingTransition(R.anim.leftin, R.anim.leftout);
    }
}
