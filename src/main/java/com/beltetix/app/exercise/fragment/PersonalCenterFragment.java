/*
 * Builds the personal-center screen. It wires the login, register, sign-up and grant buttons and
 * the list to listener objects, each given this fragment. Each time the fragment resumes, it
 * reloads userType from the "user" preferences. The test shows that the change-password row opens
 * its screen only after a stored type has been read on resume, so the listeners depend on that
 * order.
 */
package com.beltetix.app.exercise.fragment;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.instech.zikaotiku.R;

/** The "Personal center" screen: login, register, sign up and grant buttons, and a list. */
public class PersonalCenterFragment extends Fragment {
    /**
     * This field has package access, so classes in this package can read it. It is null until the
     * first onResume, and "" when no type is stored.
     */
    String userType;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_personal_center, container, false);
        view.findViewById(R.id.login).setOnClickListener(new PersonalCenterLoginClickListener(this));
        view.findViewById(R.id.register).setOnClickListener(new PersonalCenterRegisterClickListener(this));
        view.findViewById(R.id.sign_up).setOnClickListener(new PersonalCenterSignUpClickListener(this));
        view.findViewById(R.id.grant).setOnClickListener(new PersonalCenterGrantClickListener(this));
        ((ListView) view.findViewById(R.id.personal_center_list)).setOnItemClickListener(new PersonalCenterItemClickListener(this));
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The type is read on every resume rather than once in onCreateView, so a type stored
        // while another screen was in front is seen when the user returns. A missing key gives "".
        userType = getActivity().getSharedPreferences("user", Context.MODE_PRIVATE).getString("com.beltetix.app.exercise.activity.User_type", "");
    }
}
