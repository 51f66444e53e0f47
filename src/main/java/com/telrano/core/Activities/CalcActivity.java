/*
 * Activity with no behavior of its own beyond the platform defaults.
 */
package com.telrano.core.Activities;

import android.app.Activity;

public class CalcActivity extends Activity {
}
