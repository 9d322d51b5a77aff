/*
 * The launcher only inflates activity_main. The test finds the More list and the personal-center
 * buttons in it, so that layout must hold both fragments.
 */
package com.beltetix.app.exercise.activity;

import android.app.Activity;
import android.os.Bundle;

import com.instech.zikaotiku.R;

/** The launcher: shows MoreFragment and PersonalCenterFragment. */
public class MainActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
    }
}
