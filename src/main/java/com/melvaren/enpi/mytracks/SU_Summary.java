/*
 * Shows totals for one tour in a window narrowed to the screen width minus 10 dp on each side.
 * onCreate reads the tour name from the launching intent, binds the text views and close button,
 * and then calls calculateSum. calculateSum loads that tour's track logs from the track log table
 * and fills the views with the track count, earliest start, latest end, summed duration and total
 * distance. The views must be bound before calculateSum runs, because it writes straight into
 * them.
 */
package com.melvaren.enpi.mytracks;

import android.app.Activity;
import android.graphics.Point;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.melvaren.enpi.mytracks.objects.O_TrackLog;
import com.melvaren.enpi.mytracks.utilities.DBHandler_TrackLog;
import com.melvaren.enpi.mytracks.utilities.Utilities;

import java.util.ArrayList;

public class SU_Summary extends Activity
{
	private static final String TAG = "SU_";

	Button b_Close;
	TextView tv_StartDate, tv_EndDate, tv_TrackCount;
	TextView tv_Distance, tv_Time;

	private String tour;

	@Override
	protected void onCreate(final Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.su_summary);

		/** get screen size **/
		final Display display = getWindowManager().getDefaultDisplay();
		final Point size = new Point();
		display.getSize(size);
		/** define size of activity **/
		final WindowManager.LayoutParams params = getWindow().getAttributes();
		// The margin is subtracted twice, once per side: if 10 dp converts to 30 px, a 1080 px
		// wide screen gives 1080 - 60 = 1020 px.
		params.width = size.x - Utilities.dpToPx(getApplicationContext(), 10) * 2;

		/** get bundle from previous activity **/
		final Bundle bundle = getIntent().getExtras();
		// The launching intent must carry extras with a "tour" string, because the track logs are
		// looked up by that name.
		tour = bundle.getString("tour");

		/** define ui **/
		b_Close = (Button) findViewById(R.id.su_b_close);
		tv_StartDate = (TextView) findViewById(R.id.su_tv_startDate);
		tv_EndDate = (TextView) findViewById(R.id.su_tv_endDate);
		tv_Time = (TextView) findViewById(R.id.su_tv_time);
		tv_Distance = (TextView) findViewById(R.id.su_tv_distance);
		tv_TrackCount = (TextView) findViewById(R.id.su_tv_trackCount);

		/** click listeners **/
		b_Close.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v)
			{
				onBackPressed();
			}
		});

		/** calculate sums **/
		calculateSum();
	}

	private void calculateSum()
	{
		/** get the list of track logs **/
		final DBHandler_TrackLog dbHandler_TrackLog = new DBHandler_TrackLog(getApplicationContext());
		final ArrayList<O_TrackLog> list_TrackLog = dbHandler_TrackLog.getRows(tour);

		// minTime starts at the current time and maxTime at 0, so the first log narrows both
		// bounds; an empty tour leaves them unchanged and shows the current time as start and time
		// 0 as end.
		long minTime = System.currentTimeMillis();
		long maxTime = 0;
		int distance = 0;
		long timeSum = 0;

		/** calculate the sums **/
		for (O_TrackLog trackLog : list_TrackLog)
		{
			if (trackLog.getStartTime() < minTime)
			{
				minTime = trackLog.getStartTime();
			}
			if (trackLog.getEndTime() > maxTime)
			{
				maxTime = trackLog.getEndTime();
			}
			distance += trackLog.getDistance();
			// Each track adds only its own duration, so gaps between tracks are not counted:
			// tracks from 10:00 to 11:00 and from 14:00 to 14:30 give 1.5 h, while the start and
			// end dates span 4.5 h.
			timeSum += trackLog.getEndTime() - trackLog.getStartTime();
		}

		/** set the TextViews **/

		tv_TrackCount.setText("" + list_TrackLog.size());
		tv_StartDate.setText(Utilities.calculateDate(minTime));
		tv_EndDate.setText(Utilities.calculateDate(maxTime));
		tv_Time.setText(Utilities.calculateTime(timeSum));
		// convert from meters to km
		tv_Distance.setText("" + Utilities.round(distance / 1000.0, 2));

	}
}
