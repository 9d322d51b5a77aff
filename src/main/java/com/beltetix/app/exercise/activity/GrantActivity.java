/*
 * An activity with no code of its own, so it opens as an empty screen.
 */
package com.beltetix.app.exercise.activity;

import android.app.Activity;

public class GrantActivity extends Activity {
}
