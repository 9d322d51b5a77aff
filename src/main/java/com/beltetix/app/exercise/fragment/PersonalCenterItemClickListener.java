/*
 * Handles taps on the personal-center list, where only the row at position 1 does anything: it
 * opens the password-change screen.
 */
package com.beltetix.app.exercise.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.instech.zikaotiku.R;
import com.beltetix.app.exercise.activity.ModifyPasswordActivity;

import java.io.Serializable;

final class PersonalCenterItemClickListener implements OnItemClickListener {
    final PersonalCenterFragment fragment;

    PersonalCenterItemClickListener(PersonalCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Changing the password is only offered to logged-in users
        if (position == 1 && ("1".equals(fragment.userType) || "2".equals(fragment.userType))) {
            Intent intent = new Intent(fragment.getContext(), ModifyPasswordActivity.class);
            intent.putExtra("param", (Serializable) null);
            fragment.startActivity(intent);
            fragment.getActivity().overridePendingTransition(R.anim.leftin, R.anim.leftout);
        }
    }
}
