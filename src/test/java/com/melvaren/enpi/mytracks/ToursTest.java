/*
 * Checks the screens that browse stored tracks, reached as a user would. The tours list is opened
 * from the map screen's menu, a tour's track logs by tapping the tour, and the plot view and
 * summary from the logs. Before each test, two Alps tracks and one Coast track are stored, and
 * every screen is built from the intent the previous screen started. The tests cover list rows,
 * deletion, map drawing, camera fitting and totals.
 */
package com.melvaren.enpi.mytracks;

import static com.melvaren.enpi.mytracks.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.melvaren.enpi.mytracks.utilities.DBHandler_Track;
import com.melvaren.enpi.mytracks.utilities.DBHandler_TrackLog;
import com.melvaren.enpi.mytracks.utilities.Utilities;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ToursTest {
	private static final long HOUR = 3600000L;
	/**
	 * T1 and T2 are five and three hours before NOW; Coast starts one hour before NOW, so it is
	 * the newest of the three.
	 */
	private static final long T1 = NOW - 5 * HOUR;
	private static final long T2 = NOW - 3 * HOUR;

	/** Alps: a 30-minute track of 1234 m in colour 2, then a 15-minute one of 2000 m; Coast: one track. */
	@Before
	public void storeTours() {
		startDevice();
		// storeTrack times the points 1000 ms apart from the start, so each log's points lie
		// inside its own span.
		storeTrack("Alps", 2, T1, T1 + HOUR / 2, 1234, 47.0, 10.0, 47.1, 10.2);
		storeTrack("Alps", 5, T2, T2 + HOUR / 4, 2000, 47.5, 10.5, 47.6, 10.6, 47.7, 10.7);
		storeTrack("Coast", 1, NOW - HOUR, NOW - HOUR + 60000, 50, 54.0, 8.0);
	}

	/**
	 * Builds a screen from an intent another screen started, after checking that the intent names
	 * that screen.
	 */
	private static <T extends Activity> T open(Class<T> screen, Intent intent) {
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	/**
	 * A fresh row view is asked from the adapter, so rows can be read even if the list has not
	 * laid them out.
	 */
	private static View row(Activity activity, int list, int position) {
		ListView listView = (ListView) activity.findViewById(list);
		return listView.getAdapter().getView(position, null, listView);
	}

	private static String rowText(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	private static void tap(Activity activity, int list, int position) {
		ListView listView = (ListView) activity.findViewById(list);
		// Goes through the list's item listener, with the position also passed as the id.
		listView.performItemClick(row(activity, list, position), position, position);
	}

	/**
	 * The tours screen is reached through the map screen's menu panel and its track-logs button.
	 */
	private static TS_Tours tours() {
		MV_MapView mv = Robolectric.buildActivity(MV_MapView.class).setup().get();
		mv.findViewById(R.id.mv_ib_menu).performClick();
		mv.findViewById(R.id.mv_ib_trackLogs).performClick();
		return open(TS_Tours.class, shadowOf(mv).getNextStartedActivity());
	}

	private static TL_TrackLogs trackLogs(String tour) {
		TS_Tours ts = tours();
		// Coast is row 0 and Alps row 1 in the tours list, as the first test checks.
		tap(ts, R.id.ts_lv_tours, "Coast".equals(tour) ? 0 : 1);
		return open(TL_TrackLogs.class, shadowOf(ts).getNextStartedActivity());
	}

	@Test
	public void toursListCountsTracksOpensLogsAndDeletesAWholeTour() {
		TS_Tours ts = tours();
		// Coast comes first with serial 2 and Alps second with serial 1, so the serials count down
		// from the number of tours.
		View first = row(ts, R.id.ts_lv_tours, 0);
		assertEquals("2", rowText(first, R.id.ts_list_tours_tv_serialNumber));
		assertEquals("Coast", rowText(first, R.id.ts_list_tours_tv_tour));
		View second = row(ts, R.id.ts_lv_tours, 1);
		assertEquals("1", rowText(second, R.id.ts_list_tours_tv_serialNumber));
		assertEquals("Alps", rowText(second, R.id.ts_list_tours_tv_tour));
		assertEquals("2", rowText(second, R.id.ts_list_tours_tv_trackCount));

		// Outside delete mode, a tap opens the track logs with the tour as extra.
		tap(ts, R.id.ts_lv_tours, 1);
		assertEquals("Alps", shadowOf(ts).getNextStartedActivity().getStringExtra("tour"));

		// In delete mode the tap removes all of Alps: both logs and all five of its points,
		// leaving Coast's single point and a single row.
		ts.findViewById(R.id.ts_ib_delete).performClick();
		tap(ts, R.id.ts_lv_tours, 1);
		assertTrue(new DBHandler_TrackLog(app()).getRows("Alps").isEmpty());
		assertEquals(1, new DBHandler_Track(app()).getRows(null, null).size());
		assertEquals(1, ((ListView) ts.findViewById(R.id.ts_lv_tours)).getAdapter().getCount());
		// Delete mode ended: a tap opens the tour again.
		tap(ts, R.id.ts_lv_tours, 0);
		assertEquals("Coast", shadowOf(ts).getNextStartedActivity().getStringExtra("tour"));
		ts.findViewById(R.id.ts_ib_back).performClick();
		assertTrue(ts.isFinishing());
	}

	@Test
	public void trackLogsListPlotsSumsAndDeletes() {
		TL_TrackLogs tl = trackLogs("Alps");
		assertEquals("Alps", text(tl, R.id.tl_tv_tour));
		// Logs are newest first, so the T1 track is row 1 with serial 1; 30 minutes read 00:30:00
		// and 1234 m read 1.234.
		View oldest = row(tl, R.id.tl_lv_trackLogs, 1);
		assertEquals("1", rowText(oldest, R.id.tl_list_tracklogs_tv_serialNumber));
		assertEquals(Utilities.calculateDate(T1), rowText(oldest, R.id.tl_list_tracklogs_tv_date));
		assertEquals("00:30:00", rowText(oldest, R.id.tl_list_tracklogs_tv_time));
		assertEquals("1.234", rowText(oldest, R.id.tl_list_tracklogs_tv_distance));
		// The row's colour strip is the log's colour index 2 turned into color_2.
		assertEquals(tl.getResources().getColor(R.color.color_2),
				((ColorDrawable) oldest.findViewById(R.id.tl_list_tracklogs_tv_color).getBackground()).getColor());

		// Row 0 is the T2 log, passed to the plot view as the starttime extra; plot all and sum
		// pass the tour instead.
		tap(tl, R.id.tl_lv_trackLogs, 0);
		assertEquals(T2, shadowOf(tl).getNextStartedActivity().getLongExtra("starttime", 0));
		tl.findViewById(R.id.tl_tv_plotAll).performClick();
		assertEquals("Alps", shadowOf(tl).getNextStartedActivity().getStringExtra("tour"));
		tl.findViewById(R.id.tl_ib_sum).performClick();
		Intent sum = shadowOf(tl).getNextStartedActivity();
		assertEquals(SU_Summary.class.getName(), sum.getComponent().getClassName());
		assertEquals("Alps", sum.getStringExtra("tour"));

		// Deleting the T2 log also removes its three points, leaving three of six. The screen
		// stays open while a log remains and finishes once the last one is deleted.
		tl.findViewById(R.id.tl_ib_delete).performClick();
		tap(tl, R.id.tl_lv_trackLogs, 0);
		assertNull(new DBHandler_TrackLog(app()).getRow(T2 + ""));
		assertEquals(3, new DBHandler_Track(app()).getRows(null, null).size());
		assertFalse(tl.isFinishing());
		tl.findViewById(R.id.tl_ib_delete).performClick();
		tap(tl, R.id.tl_lv_trackLogs, 0);
		assertTrue(tl.isFinishing());
	}

	@Test
	public void plotViewDrawsOneTrackAndFitsTheCamera() {
		TL_TrackLogs tl = trackLogs("Alps");
		// Row 1 is the T1 track: two points in colour 2.
		tap(tl, R.id.tl_lv_trackLogs, 1);
		PV_PlotView pv = open(PV_PlotView.class, shadowOf(tl).getNextStartedActivity());
		GoogleMap map = map(pv, R.id.pv_gm_googleMap);
		assertEquals(1, map.getPolylines().size());
		assertEquals(pv.getResources().getColor(R.color.color_2), map.getPolylines().get(0).getColor());
		assertEquals(2, map.getPolylines().get(0).getPoints().size());
		assertEquals(R.drawable.ic_marker_start_small, map.getMarkers().get(0).getIcon().getResourceId());
		assertEquals(47.1, map.getMarkers().get(1).getPosition().latitude, 1e-9);
		assertEquals(R.drawable.ic_marker_stop_small, map.getMarkers().get(1).getIcon().getResourceId());
		assertEquals(Utilities.calculateDate(T1), text(pv, R.id.pv_tv_startDate));
		assertEquals("00:30:00", text(pv, R.id.pv_tv_time));
		// The plot view rounds to two decimals, so 1234 m read 1.23.
		assertEquals("1.23", text(pv, R.id.pv_tv_distance));
		// For a single track the end date and track count are hidden.
		assertEquals(View.GONE, pv.findViewById(R.id.pv_tv_endDate).getVisibility());
		assertEquals(View.GONE, pv.findViewById(R.id.pv_tv_trackCount).getVisibility());

		// The first camera change fits the bounds a second later.
		shadowOf(pv.getMainLooper()).idleFor(Duration.ofSeconds(1));
		// The camera centres on the bounds of 47.0, 10.0 and 47.1, 10.2: latitude 47.05, longitude
		// 10.1.
		assertEquals(47.05, map.getCameraPosition().target.latitude, 1e-9);
		assertEquals(10.1, map.getCameraPosition().target.longitude, 1e-9);
		float fitted = map.getCameraPosition().zoom;
		// The zoom buttons step by one from the fitted zoom: one up, then two down to one below
		// it.
		pv.findViewById(R.id.pv_ib_zoomIn).performClick();
		assertEquals(fitted + 1, map.getCameraPosition().zoom, 1e-6);
		pv.findViewById(R.id.pv_ib_zoomOut).performClick();
		pv.findViewById(R.id.pv_ib_zoomOut).performClick();
		assertEquals(fitted - 1, map.getCameraPosition().zoom, 1e-6);
	}

	@Test
	public void plotViewOfATourSumsDurationsWithoutGaps() {
		TL_TrackLogs tl = trackLogs("Alps");
		tl.findViewById(R.id.tl_tv_plotAll).performClick();
		PV_PlotView pv = open(PV_PlotView.class, shadowOf(tl).getNextStartedActivity());
		GoogleMap map = map(pv, R.id.pv_gm_googleMap);
		// Both Alps tracks are drawn, each with a start and a stop marker. Their durations add to
		// 00:45:00 even though three hours lie between them, and 1234 + 2000 m read 3.23.
		assertEquals(2, map.getPolylines().size());
		assertEquals(4, map.getMarkers().size());
		assertEquals("00:45:00", text(pv, R.id.pv_tv_time));
		assertEquals("3.23", text(pv, R.id.pv_tv_distance));
		assertEquals("2", text(pv, R.id.pv_tv_trackCount));
		assertEquals(Utilities.calculateDate(T1), text(pv, R.id.pv_tv_startDate));
		// The end date is the end time of the last track.
		assertEquals(Utilities.calculateDate(T2 + HOUR / 4), text(pv, R.id.pv_tv_endDate));
		assertEquals(View.VISIBLE, pv.findViewById(R.id.pv_tv_endDate).getVisibility());

		// The saved type is first set to normal, so the hybrid choice can be seen being applied
		// and saved.
		Utilities.setKV_MapType(app(), GoogleMap.MAP_TYPE_NORMAL);
		shadowOf(pv).clickMenuItem(R.id.pv_menu_mapType);
		org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.mv_dialog_maptype_b_Hybrid).performClick();
		assertEquals(GoogleMap.MAP_TYPE_HYBRID, map.getMapType());
		assertEquals(GoogleMap.MAP_TYPE_HYBRID, Utilities.getKV_MapType(app()));
	}

	@Test
	public void plotViewLeavesOutALogWithoutPoints() {
		// A 5-second Alps log with no points, newer than both stored Alps logs.
		storeTrack("Alps", 7, NOW - 10000, NOW - 5000, 0);
		TL_TrackLogs tl = trackLogs("Alps");
		tl.findViewById(R.id.tl_tv_plotAll).performClick();
		PV_PlotView pv = open(PV_PlotView.class, shadowOf(tl).getNextStartedActivity());
		// It raises the track count to 3 but adds no line.
		assertEquals(2, map(pv, R.id.pv_gm_googleMap).getPolylines().size());
		assertEquals("3", text(pv, R.id.pv_tv_trackCount));

		// In the list, row 0 is this pointless log; alone, it draws no line, yet its 5 s still
		// show as the time.
		tap(tl, R.id.tl_lv_trackLogs, 0);
		pv = open(PV_PlotView.class, shadowOf(tl).getNextStartedActivity());
		shadowOf(pv.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertTrue(map(pv, R.id.pv_gm_googleMap).getPolylines().isEmpty());
		assertEquals("00:00:05", text(pv, R.id.pv_tv_time));
	}

	@Test
	public void plotViewWithNeitherExtraToastsTheErrorAndCloses() {
		// Without a starttime or tour extra, create alone shows the error toast and finishes.
		PV_PlotView pv = Robolectric.buildActivity(PV_PlotView.class, new Intent(app(), PV_PlotView.class)).create().get();
		assertEquals(pv.getString(R.string.str_error), toastText());
		assertTrue(pv.isFinishing());
	}

	@Test
	public void summaryTotalsTheTour() {
		TL_TrackLogs tl = trackLogs("Alps");
		tl.findViewById(R.id.tl_ib_sum).performClick();
		SU_Summary su = open(SU_Summary.class, shadowOf(tl).getNextStartedActivity());
		// The summary gives the same totals as the plot view of the tour: two tracks, the first
		// start to the last end, 00:45:00 and 3.23 km.
		assertEquals("2", text(su, R.id.su_tv_trackCount));
		assertEquals(Utilities.calculateDate(T1), text(su, R.id.su_tv_startDate));
		assertEquals(Utilities.calculateDate(T2 + HOUR / 4), text(su, R.id.su_tv_endDate));
		assertEquals("00:45:00", text(su, R.id.su_tv_time));
		assertEquals("3.23", text(su, R.id.su_tv_distance));
		su.findViewById(R.id.su_b_close).performClick();
		assertTrue(su.isFinishing());
	}
}
