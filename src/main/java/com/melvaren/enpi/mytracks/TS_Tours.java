package com.melvaren.enpi.mytracks;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ListView;

import com.melvaren.enpi.mytracks.adapters.TS_ArrayAdapter_Tours;
import com.melvaren.enpi.mytracks.objects.O_Tour;
import com.melvaren.enpi.mytracks.objects.O_TrackLog;
import com.melvaren.enpi.mytracks.utilities.DBHandler_Track;
import com.melvaren.enpi.mytracks.utilities.DBHandler_TrackLog;

import java.util.ArrayList;

/**
 * Lists all tours with their track counts. A tap opens that tour's track logs, or deletes the
 * whole tour while delete mode is on.
 */
public class TS_Tours extends Activity
{
	private static final String TAG = "TS_";

	private DBHandler_TrackLog dbHandler_TrackLog;

	private ListView lv_Tours;
	private ImageButton ib_Delete, ib_Back;

	ArrayList<O_Tour> list_Tours = new ArrayList<O_Tour>();
	private boolean isDeleteMode = false;

	@Override
	protected void onCreate(final Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ts_tours);

		/** get the DBHandler for the track log table **/
		dbHandler_TrackLog = new DBHandler_TrackLog(getApplicationContext());

		/** define ui **/
		lv_Tours = (ListView) findViewById(R.id.ts_lv_tours);
		ib_Delete = (ImageButton) findViewById(R.id.ts_ib_delete);
		ib_Back = (ImageButton) findViewById(R.id.ts_ib_back);

		/** click listeners **/
		lv_Tours.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id)
			{
				if (isDeleteMode)
				{
					deleteTour(position);
				}
				else
				{
					/** go to TL_ **/
					gotoTL_(list_Tours.get(position).getTour());
				}
			}
		});

		ib_Delete.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(final View v)
			{
				if (isDeleteMode)
				{
					turnOffDeleteMode();
				}
				else
				{
					turnOnDeleteMode();
				}
			}
		});

		ib_Back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(final View v)
			{
				onBackPressed();
			}
		});

		/** list of tours **/
		refreshList_Tours();
	}

	/**
	 * The list is reloaded on every resume so logs deleted in TL_TrackLogs show on return. Because
	 * onResume follows onCreate, the first load runs twice.
	 */
	@Override
	protected void onResume()
	{
		/** list of tours **/
		refreshList_Tours();
		super.onResume();
	}

	@Override
	public void onBackPressed()
	{
		super.onBackPressed();
		overridePendingTransition(R.anim.fade_out, R.anim.fade_in);
	}

	/**
	 * refresh list of available tours
	 */
	private void refreshList_Tours()
	{
		/** get the list of tours with their track counts **/
		list_Tours = dbHandler_TrackLog.getTourListAndCount();

		// A new adapter is set each time so row positions line up with list_Tours, which the click
		// listener indexes.
		final TS_ArrayAdapter_Tours arrayAdapter = new TS_ArrayAdapter_Tours(getApplicationContext(), list_Tours);
		lv_Tours.setAdapter(arrayAdapter);
	}

	/**
	 * delete selected tour
	 * 
	 * @param position
	 *            position of the tour in the array of tours
	 */
	private void deleteTour(final int position)
	{
		/** get the list of TrackLogs which have the same tour name **/
		final ArrayList<O_TrackLog> list_TrackLog = dbHandler_TrackLog.getRows(list_Tours.get(position).getTour());
		/** delete rows for one tour **/
		for (O_TrackLog trackLog : list_TrackLog)
		{
			// Each log's tracks are removed by its start-to-end time range, then the log row keyed
			// by its start time.
			final long startTime = trackLog.getStartTime();
			final long stopTime = trackLog.getEndTime();
			/** delete tracks from the track table, then the trackLog from the track log table **/
			final DBHandler_Track dbHandler_Track = new DBHandler_Track(getApplicationContext());
			dbHandler_Track.deleteRows("" + startTime, "" + stopTime);
			dbHandler_TrackLog.deleteRow("" + startTime);
		}
		// Delete mode ends after one tour is deleted, so deleting another needs the delete button
		// again.
		turnOffDeleteMode();

		list_Tours.remove(position);

		/** refresh list **/
		refreshList_Tours();
	}

	/**
	 * turn on delete mode
	 */
	private void turnOnDeleteMode()
	{
		isDeleteMode = true;
		ib_Delete.setImageResource(R.drawable.ic_delete_selected);
		lv_Tours.setBackgroundResource(R.color.tone2_25);
	}

	/**
	 * turn off delete mode
	 */
	private void turnOffDeleteMode()
	{
		isDeleteMode = false;
		ib_Delete.setImageResource(R.drawable.ic_delete);
		lv_Tours.setBackgroundResource(R.color.transparent);
	}

	/**
	 * go to the TrackLogs
	 */
	private void gotoTL_(String tour)
	{
		final Intent intent = new Intent(TS_Tours.this, TL_TrackLogs.class);
		intent.putExtra("tour", tour);
		startActivity(intent);
		overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
	}
}
