/*
 * Shows the test settings layout and looks up its training check box and OK button, keeping both
 * in fields of the activity.
 */
package com.telrano.core.Activities;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.CheckBox;

import com.telrano.core.LayoutIds;
import com.telrano.core.ViewIds;

public class TestSettings extends Activity {

	CheckBox trainingCheckBox;
	Button okButton;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(LayoutIds.test_settings);
		
		trainingCheckBox = (CheckBox)findViewById(ViewIds.isTrainingCheckBox);
		okButton = (Button) findViewById(ViewIds.okButton);
	}
}
