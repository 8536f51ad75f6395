package com.melvaren.enpi.mytracks;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.melvaren.enpi.mytracks.adapters.TL_ArrayAdapter_TrackLogs;
import com.melvaren.enpi.mytracks.objects.O_TrackLog;
import com.melvaren.enpi.mytracks.utilities.DBHandler_Track;
import com.melvaren.enpi.mytracks.utilities.DBHandler_TrackLog;

import java.util.ArrayList;

/**
 * Lists the track logs of one tour. A tap opens the plot view, or deletes the tapped log while
 * delete mode is on.
 */
public class TL_TrackLogs extends Activity
{
	private static final String TAG = "TL_";

	private DBHandler_TrackLog dbHandler_TrackLog;

	private TextView tv_tour;
	private TextView tv_plotAll;
	private ListView lv_trackLogs;
	private ImageButton ib_Delete, ib_Back, ib_Sum;

	private ArrayList<O_TrackLog> list_TrackLogs;
	private boolean isDeleteMode = false;

	private String tour;

	@Override
	protected void onCreate(final Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tl_tracklogs);

		/** get the DBHandler for the track log table **/
		dbHandler_TrackLog = new DBHandler_TrackLog(getApplicationContext());

		/** define ui **/
		lv_trackLogs = (ListView) findViewById(R.id.tl_lv_trackLogs);
		tv_plotAll = (TextView) findViewById(R.id.tl_tv_plotAll);
		tv_tour = (TextView) findViewById(R.id.tl_tv_tour);
		ib_Delete = (ImageButton) findViewById(R.id.tl_ib_delete);
		ib_Back = (ImageButton) findViewById(R.id.tl_ib_back);
		ib_Sum = (ImageButton) findViewById(R.id.tl_ib_sum);

		/** click listeners **/
		lv_trackLogs.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id)
			{
				// In delete mode a tap deletes at once with no confirmation, and delete mode then
				// ends.
				if (isDeleteMode)
				{
					deleteTrack(position);
				}
				else
				{
					/** go to PV_ **/
					gotoPV_(list_TrackLogs.get(position).getStartTime(), null);
				}
			}
		});

		tv_plotAll.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(final View v)
			{
				/** go to PV_ **/
				gotoPV_(0, tour);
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

		ib_Sum.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(final View v)
			{
				/** go to SU_ **/
				gotoSU_();
			}
		});

		/** get bundle from previous activity **/
		final Bundle bundle = getIntent().getExtras();
		// tour must be set before refreshList_TrackLog, which queries the logs by it.
		tour = bundle.getString("tour");

		/** set tour text **/
		tv_tour.setText(tour);

		/** list of track logs **/
		refreshList_TrackLog();

	}

	@Override
	public void onBackPressed()
	{
		super.onBackPressed();
		// The slide direction reverses the one TS_Tours uses when opening this screen.
		overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
	}

	/**
	 * refresh list of track logs
	 */
	private void refreshList_TrackLog()
	{
		// The list is re-read on every refresh so the positions used by the click listener match
		// the adapter's rows.
		list_TrackLogs = dbHandler_TrackLog.getRows(tour);

		// This also runs after the last log is deleted, so the screen is left instead of showing
		// an empty list.
		if (list_TrackLogs.size() == 0)
		{
			/** no track logs left, go back **/
			onBackPressed();
		}
		else
		{
			final TL_ArrayAdapter_TrackLogs arrayAdapter = new TL_ArrayAdapter_TrackLogs(getApplicationContext(),
					list_TrackLogs);
			lv_trackLogs.setAdapter(arrayAdapter);
		}

	}

	/**
	 * delete selected track
	 * 
	 * @param position
	 *            position of the track
	 */
	private void deleteTrack(final int position)
	{
		// The log's start time is the key passed to the log table. Its tracks are removed by the
		// range from start time to end time.
		final O_TrackLog trackLog = list_TrackLogs.get(position);
		final long startTime = trackLog.getStartTime();

		/** delete trackLog from the track log table **/
		dbHandler_TrackLog.deleteRow("" + startTime);

		/** delete tracks from the track table **/
		final DBHandler_Track dbHandler_Track = new DBHandler_Track(getApplicationContext());
		dbHandler_Track.deleteRows("" + startTime, "" + trackLog.getEndTime());

		/** turn mode off **/
		turnOffDeleteMode();

		/** refresh list **/
		refreshList_TrackLog();

	}

	/**
	 * turn on delete mode
	 */
	private void turnOnDeleteMode()
	{
		isDeleteMode = true;
		ib_Delete.setImageResource(R.drawable.ic_delete_selected);
		lv_trackLogs.setBackgroundResource(R.color.tone2_25);
	}

	/**
	 * turn off delete mode
	 */
	private void turnOffDeleteMode()
	{
		isDeleteMode = false;
		ib_Delete.setImageResource(R.drawable.ic_delete);
		lv_trackLogs.setBackgroundResource(R.color.transparent);
	}

	/**
	 * go to the PlotView
	 * 
	 * @param startTime
	 *            start time of the track to plot
	 * @param tour
	 *            tour to plot
	 */
	private void gotoPV_(final long startTime, final String tour)
	{
		final Intent intent = new Intent(TL_TrackLogs.this, PV_PlotView.class);
		// A tour takes precedence over a start time. Passing 0 and null starts the plot view with
		// neither extra.
		if (tour != null)
		{
			intent.putExtra("tour", tour);
		}
		else if (startTime != 0)
		{
			intent.putExtra("starttime", startTime);
		}
		startActivity(intent);
		overridePendingTransition(R.anim.fade_out, R.anim.fade_in);
	}

	/**
	 * go to the Summary
	 */
	private void gotoSU_()
	{
		final Intent intent = new Intent(TL_TrackLogs.this, SU_Summary.class);
		intent.putExtra("tour", tour);
		startActivity(intent);
	}
}
