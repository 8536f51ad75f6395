/*
 * Lets the user pick an existing tour or type a new one, choose one of ten color icons and set a
 * show-all-tracks option, then returns these to the calling activity. setTours fills the spinner
 * from the tour list in the track log table; when that list is empty it shows the text field and
 * disables the add toggle, so typing a new name is the only way on. The add button swaps between
 * the spinner and the text field, and action_Ok reads whichever one is visible. A confirmed choice
 * comes back as a RESULT_OK intent with "tour", "color" and "showalltracks" extras.
 */
package com.melvaren.enpi.mytracks;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Spinner;

import com.melvaren.enpi.mytracks.utilities.Animations;
import com.melvaren.enpi.mytracks.utilities.Constants;
import com.melvaren.enpi.mytracks.utilities.DBHandler_TrackLog;
import com.melvaren.enpi.mytracks.utilities.Utilities;

import java.util.ArrayList;

public class TP_TourPicker extends Activity
{
	private static final String TAG = "TP_";

	private Button b_Start;
	private Button b_Cancel;
	private Spinner s_Tours;
	private EditText et_NewTour;
	private ImageButton ib_AddTour;
	private ImageButton ib_Color;
	private CheckBox cb_ShowAllTracks;
	/**
	 * Indexes ic_color and is returned as the "color" extra; the color click handler keeps it
	 * within 0..9.
	 */
	private int currentColorIndex = 0;
	/** Color icons of 10 different color **/
	private int[] ic_color = new int[10];

	@Override
	protected void onCreate(final Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tp_tourpicker);

		/** get screen size **/
		final Display display = getWindowManager().getDefaultDisplay();
		final Point size = new Point();
		display.getSize(size);
		/** define size of activity **/
		final WindowManager.LayoutParams params = getWindow().getAttributes();
		// Margins of 20 dp per side: if 20 dp converts to 60 px, a 1080 px wide screen gives 1080
		// - 120 = 960 px.
		params.width = size.x - Utilities.dpToPx(getApplicationContext(), 20) * 2;

		/** store color icons in the array**/
		ic_color[0] = R.drawable.ic_color_0;
		ic_color[1] = R.drawable.ic_color_1;
		ic_color[2] = R.drawable.ic_color_2;
		ic_color[3] = R.drawable.ic_color_3;
		ic_color[4] = R.drawable.ic_color_4;
		ic_color[5] = R.drawable.ic_color_5;
		ic_color[6] = R.drawable.ic_color_6;
		ic_color[7] = R.drawable.ic_color_7;
		ic_color[8] = R.drawable.ic_color_8;
		ic_color[9] = R.drawable.ic_color_9;		

		/** define ui objects **/
		b_Cancel = (Button) findViewById(R.id.tp_b_cancel);
		b_Start = (Button) findViewById(R.id.tp_b_start);
		s_Tours = (Spinner) findViewById(R.id.tp_s_tours);
		ib_AddTour = (ImageButton) findViewById(R.id.tp_ib_add);
		ib_Color = (ImageButton) findViewById(R.id.tp_ib_color);
		et_NewTour = (EditText) findViewById(R.id.tp_et_newTour);
		cb_ShowAllTracks = (CheckBox) findViewById(R.id.tp_cb_showAllTracks);

		/** cancel current activity **/
		b_Cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(final View v)
			{
				finish();
			}
		});

		/** confirm selection **/
		b_Start.setOnClickListener(new View.OnClickListener() {
			public void onClick(final View v)
			{
				action_Ok();
			}
		});

		/**	 add new tour **/
		ib_AddTour.setOnClickListener(new View.OnClickListener() {
			public void onClick(final View v)
			{
				// The visibility of et_NewTour is the only state action_Ok checks to decide
				// whether the tour name comes from the text field or from the spinner.
				if (et_NewTour.getVisibility() == View.VISIBLE)
				{
					et_NewTour.setVisibility(View.GONE);
					s_Tours.setVisibility(View.VISIBLE);
					ib_AddTour.setImageResource(R.drawable.ic_plus_eng);
				}
				else
				{
					et_NewTour.setVisibility(View.VISIBLE);
					s_Tours.setVisibility(View.GONE);
					ib_AddTour.setImageResource(R.drawable.ic_cancel_eng);
				}
			}
		});

		/**	 change color index **/
		ib_Color.setOnClickListener(new View.OnClickListener() {
			public void onClick(final View v)
			{
				// Cycles 0, 1, ..., 9, then back to 0; the bound 9 matches the ten entries of
				// ic_color, so the index never leaves the array.
				if(currentColorIndex<9)
				{
					currentColorIndex++;
				}
				else
				{
					currentColorIndex = 0;
				}
				ib_Color.setImageResource(ic_color[currentColorIndex]);
			}
		});

		/** fill spinner with tours from table **/
		setTours();

	}

	/**
	 * fill the spinner with tours from the table
	 */
	private void setTours()
	{
		final DBHandler_TrackLog dbHandler_TrackLog = new DBHandler_TrackLog(getApplicationContext());
		final ArrayList<String> list_Tours = dbHandler_TrackLog.getTourList();
		if (list_Tours.size() == 0)
		{
			s_Tours.setVisibility(View.GONE);
			et_NewTour.setVisibility(View.VISIBLE);
			// With no stored tours, disabling the toggle keeps the user from switching back to a
			// spinner that has no items to select.
			ib_AddTour.setEnabled(false);
			ib_AddTour.setAlpha(Constants.UI_DisabledAlpha);
		}
		// The adapter is still built and set when the list is empty; the spinner then has no items
		// and stays hidden.
		final String[] strTours = list_Tours.toArray(new String[list_Tours.size()]);

		final ArrayAdapter<CharSequence> adapter = new ArrayAdapter<CharSequence>(this, R.layout.simple_spinner_item, strTours);
		adapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item);
		s_Tours.setAdapter(adapter);
	}

	/**
	 * @param tourName
	 *            tour name
	 * @return true if the tour name contains characters
	 */
	private boolean validateTourName(final String tourName)
	{
		boolean flag = false;

		// Trimming first makes a name of only spaces, such as "   ", fail the check.
		if (tourName.trim().length() > 0)
		{
			flag = true;
		}

		return flag;
	}

	/**
	 * return the selected tour, color and options to the caller
	 */
	private void action_Ok()
	{
		String tour;
		if (et_NewTour.getVisibility() == View.VISIBLE)
		{
			// The trimmed text is what gets returned, so "  Alps " is sent as "Alps".
			tour = et_NewTour.getText().toString().trim();
			if (!validateTourName(tour))
			{
				/** add shake animation if tour name is false **/
				et_NewTour.startAnimation(Animations.shake());
				// Returning here keeps the picker open without setting a result, so the user can
				// correct the name.
				return;
			}
		}
		else
		{
			// The spinner items come from strTours, so the selected item can be cast to String.
			tour = (String) s_Tours.getSelectedItem();
		}
		/** intent **/
		final Intent intent = new Intent();
		intent.putExtra("tour", tour);
		intent.putExtra("color", currentColorIndex);
		intent.putExtra("showalltracks", cb_ShowAllTracks.isChecked());
		// The result is set before finish so the caller receives it; the cancel button finishes
		// without setting one, which leaves the caller with RESULT_CANCELED.
		setResult(Activity.RESULT_OK, intent);

		finish();
	}
}
