/*
 * Shows the about screen by inflating its layout when the activity is created.
 */
package com.melvaren.enpi.mytracks;

import android.app.Activity;
import android.os.Bundle;

public class AB_About extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ab_about);
	}
}
