/*
 * Inflates fragment_more and hands every row tap to a MoreItemClickListener built with this
 * fragment. The root is cast straight to ListView, so the layout's root must be that list or
 * creation fails with ClassCastException.
 */
package com.beltetix.app.exercise.fragment;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.instech.zikaotiku.R;

/** The "More" screen: a list of five rows, each handled by MoreItemClickListener. */
public class MoreFragment extends Fragment {
    View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.fragment_more, container, false);
        ((ListView) rootView).setOnItemClickListener(new MoreItemClickListener(this));
        return rootView;
    }
}
