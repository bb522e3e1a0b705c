package com.garnotra.chalam.quiz.ui;

import android.app.Activity;
import android.os.Bundle;

import com.garnotra.chalam.quiz.R;

/**
 * Shows the app's name and what the game is about; Back closes it.
 */
public class About extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// All content comes from the layout; Back uses the default finish.
		setContentView(R.layout.activity_about);
	}
}
