/*
 * Drives the launcher map screen end to end on a simulated device. Play opens the tour picker; the
 * picker's result is handed back by hand, and the service that the screen then starts is built,
 * started and listed as running. Location fixes are pushed to the app's listeners. The tests then
 * check the map's polylines, markers and camera, the title and panels, and the stop toast. They
 * also cover earlier tracks of a tour, reloading after a new or recreated screen, the map-type
 * dialog and the about screen.
 */
package com.melvaren.enpi.mytracks;

import static com.melvaren.enpi.mytracks.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Polyline;
import com.melvaren.enpi.mytracks.tasks.TrackerService;
import com.melvaren.enpi.mytracks.utilities.Utilities;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MapScreenTest {
	/**
	 * Location permission and a clock fixed at NOW are set before every test, so the screen can
	 * track and the stored times start from a known value.
	 */
	@Before
	public void setUpDevice() {
		startDevice();
	}

	private static MV_MapView launch() {
		// The manifest's launcher intent is used, which also checks that the map screen is the
		// launcher.
		Intent launch = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
		assertEquals(MV_MapView.class.getName(), launch.getComponent().getClassName());
		return Robolectric.buildActivity(MV_MapView.class, launch).setup().get();
	}

	private static Location fix(double lat, double lng) {
		return TestSupport.fix(LocationManager.GPS_PROVIDER, lat, lng);
	}

	/**
	 * Clicks go through the view's own click listener, as a tap would.
	 */
	private static void click(Activity activity, int id) {
		activity.findViewById(id).performClick();
	}

	/** Play opens the picker; its result is handed back to the map screen as the system does. */
	private static TP_TourPicker pickTour(MV_MapView mv) {
		// Play only records a start for a result, so the picker is built here from the recorded
		// intent.
		click(mv, R.id.mv_ib_play);
		Intent pick = shadowOf(mv).getNextStartedActivityForResult().intent;
		assertEquals(TP_TourPicker.class.getName(), pick.getComponent().getClassName());
		return Robolectric.buildActivity(TP_TourPicker.class, pick).setup().get();
	}

	private static ServiceController<TrackerService> start(MV_MapView mv, TP_TourPicker tp) {
		// Start sets the picker's result; receiveResult passes it to the map screen, which then
		// starts the tracker service.
		click(tp, R.id.tp_b_start);
		shadowOf(mv).receiveResult(tp.getIntent(), Activity.RESULT_OK, shadowOf(tp).getResultIntent());
		Intent service = shadowOf(app()).getNextStartedService();
		// The service gets create and a single start command, as the system would run it.
		ServiceController<TrackerService> controller = Robolectric.buildService(TrackerService.class, service).create()
				.startCommand(0, 1);
		// Once the service is listed as running, a screen opened later goes into tracking mode
		// without starting the service a second time.
		setServiceRunning();
		return controller;
	}

	@Test
	public void launcherOpensMapWithSavedTypeZoomButtonsAndMenuPanel() {
		// The saved hybrid type is applied to the map when the screen opens.
		Utilities.setKV_MapType(app(), GoogleMap.MAP_TYPE_HYBRID);
		MV_MapView mv = launch();
		GoogleMap map = map(mv, R.id.mv_gm_googleMap);
		assertEquals(GoogleMap.MAP_TYPE_HYBRID, map.getMapType());
		// With no tour running, the title is the app name.
		assertEquals("MyTracks", mv.getTitle());

		// The map reports its first camera at zoom 2: the buttons step from there.
		click(mv, R.id.mv_ib_zoomIn);
		click(mv, R.id.mv_ib_zoomIn);
		assertEquals(4f, map.getCameraPosition().zoom, 0);
		// Each zoom button moves one level, here from 4 down to 3.
		click(mv, R.id.mv_ib_zoomOut);
		assertEquals(3f, map.getCameraPosition().zoom, 0);

		// The menu panel starts hidden; the menu button shows it, and the track-logs button opens
		// the tours screen.
		View panel = mv.findViewById(R.id.mv_ll_menuPanel);
		assertEquals(View.GONE, panel.getVisibility());
		click(mv, R.id.mv_ib_menu);
		assertEquals(View.VISIBLE, panel.getVisibility());
		click(mv, R.id.mv_ib_trackLogs);
		assertEquals(TS_Tours.class.getName(), shadowOf(mv).getNextStartedActivity().getComponent().getClassName());
		// A second press of the menu button hides the panel again.
		click(mv, R.id.mv_ib_menu);
		assertEquals(View.GONE, panel.getVisibility());
	}

	@Test
	public void savedZeroMapTypeBecomesNormalAndZoomIsCapped() {
		// A saved 0 is not a map type: the screen shows the normal type and saves normal back.
		Utilities.setKV_MapType(app(), 0);
		MV_MapView mv = launch();
		GoogleMap map = map(mv, R.id.mv_gm_googleMap);
		assertEquals(GoogleMap.MAP_TYPE_NORMAL, map.getMapType());
		assertEquals(GoogleMap.MAP_TYPE_NORMAL, Utilities.getKV_MapType(app()));

		// Zoom out at the first camera's zoom of 2 leaves it at 2.
		click(mv, R.id.mv_ib_zoomOut);
		assertEquals(2f, map.getCameraPosition().zoom, 0);
		// A zero-length animation puts the camera at zoom 21 over 48, 11; zoom in then keeps both
		// 21 and the target.
		map.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(48, 11), 21), 0, null);
		click(mv, R.id.mv_ib_zoomIn);
		assertEquals(21f, map.getCameraPosition().zoom, 0);
		assertEquals(48, map.getCameraPosition().target.latitude, 1e-9);
	}

	@Test
	public void pickedTourIsTrackedLiveAndStopShowsTheDistance() {
		MV_MapView mv = launch();
		TP_TourPicker tp = pickTour(mv);
		((EditText) tp.findViewById(R.id.tp_et_newTour)).setText("Alps");
		// One click moves the colour index from 0 to 1, so the live line is drawn in color_1.
		click(tp, R.id.tp_ib_color);
		ServiceController<TrackerService> service = start(mv, tp);

		// While tracking, the title shows the tour, play shows the pause icon and the details
		// panel is visible.
		assertEquals("Alps", mv.getTitle());
		assertEquals(R.drawable.ic_pause, iconOf(mv, R.id.mv_ib_play));
		assertEquals(View.VISIBLE, mv.findViewById(R.id.mv_ll_trackDetailsPanel).getVisibility());

		Location a = fix(48.0, 11.0);
		// The clock moves 2 s between the two fixes, so the elapsed time reads 00:00:02.
		shadowOf(mv.getMainLooper()).idleFor(Duration.ofSeconds(2));
		Location b = fix(48.001, 11.001);
		// The expected distance is the whole metres between the fixes as Location measures them,
		// shown in kilometres: 133 m, for example, would read 0.133 KM.
		int metres = (int) b.distanceTo(a);
		assertEquals(metres / 1000.0 + " KM", text(mv, R.id.mv_tv_distance));
		assertEquals("00:00:02", text(mv, R.id.mv_tv_time));

		GoogleMap map = map(mv, R.id.mv_gm_googleMap);
		// One line through both fixes; a start marker sits at the first fix and a stop marker at
		// the latest one, which the camera follows.
		assertEquals(1, map.getPolylines().size());
		Polyline line = map.getPolylines().get(0);
		assertEquals(2, line.getPoints().size());
		assertEquals(mv.getResources().getColor(R.color.color_1), line.getColor());
		assertEquals(2, map.getMarkers().size());
		assertEquals(48.0, map.getMarkers().get(0).getPosition().latitude, 1e-9);
		assertEquals(R.drawable.ic_marker_stop, map.getMarkers().get(1).getIcon().getResourceId());
		assertEquals(48.001, map.getMarkers().get(1).getPosition().latitude, 1e-9);
		assertEquals(48.001, map.getCameraPosition().target.latitude, 1e-9);

		// During tracking, play stops the service. The test destroys it itself, and once the
		// looper has run, the map is cleared, the title and play icon are reset and a toast gives
		// the distance and time on three lines.
		click(mv, R.id.mv_ib_play);
		assertEquals(TrackerService.class.getName(), shadowOf(app()).getNextStoppedService().getComponent().getClassName());
		service.destroy();
		idle();
		assertTrue(map.getPolylines().isEmpty() && map.getMarkers().isEmpty());
		assertEquals("MyTracks", mv.getTitle());
		assertEquals(R.drawable.ic_play, iconOf(mv, R.id.mv_ib_play));
		assertEquals(metres / 1000.0 + " KM\nin\n00:00:02", toastText());
	}

	@Test
	public void stopWithoutDistanceToastsNoDistance() {
		MV_MapView mv = launch();
		TP_TourPicker tp = pickTour(mv);
		((EditText) tp.findViewById(R.id.tp_et_newTour)).setText("Alps");
		ServiceController<TrackerService> service = start(mv, tp);
		// A single fix covers no distance, so stopping shows the no-distance toast.
		fix(48.0, 11.0);
		click(mv, R.id.mv_ib_play);
		service.destroy();
		idle();
		assertEquals(mv.getString(R.string.toast_noDistanceTravelled), toastText());
	}

	@Test
	public void previousTracksOfTheTourAreDrawnFirstInBlack() {
		// A stored Alps log with three points in colour 3.
		storeTrack("Alps", 3, 1000000000000L, 1000000002000L, 250, 47.0, 10.0, 47.1, 10.1, 47.2, 10.2);
		// A log without points is left out.
		storeTrack("Alps", 4, 1000000005000L, 1000000006000L, 0);
		MV_MapView mv = launch();
		TP_TourPicker tp = pickTour(mv);
		((CheckBox) tp.findViewById(R.id.tp_cb_showAllTracks)).setChecked(true);
		// No name is typed, so the picker's spinner supplies the stored tour Alps and the live
		// track joins it.
		start(mv, tp);
		fix(48.0, 11.0);

		GoogleMap map = map(mv, R.id.mv_gm_googleMap);
		// The earlier track is drawn first, in black at width 10 with faded markers, and the live
		// track after it at width 15; the log without points adds no line.
		assertEquals(2, map.getPolylines().size());
		Polyline previous = map.getPolylines().get(0);
		assertEquals(3, previous.getPoints().size());
		assertEquals(mv.getResources().getColor(R.color.black), previous.getColor());
		assertEquals(10f, previous.getWidth(), 0);
		assertEquals(R.drawable.ic_marker_start_faded, map.getMarkers().get(0).getIcon().getResourceId());
		assertEquals(47.2, map.getMarkers().get(1).getPosition().latitude, 1e-9);
		assertEquals(R.drawable.ic_marker_stop_faded, map.getMarkers().get(1).getIcon().getResourceId());
		assertEquals(15f, map.getPolylines().get(1).getWidth(), 0);
	}

	@Test
	public void resumedScreenReloadsTheRunningTrackFromTheDatabase() {
		MV_MapView first = launch();
		TP_TourPicker tp = pickTour(first);
		((EditText) tp.findViewById(R.id.tp_et_newTour)).setText("Alps");
		start(first, tp);
		fix(48.0, 11.0);
		// The first screen stores two fixes one second apart.
		shadowOf(first.getMainLooper()).idleFor(Duration.ofSeconds(1));
		fix(48.001, 11.0);

		// A new screen while the service runs: tracking mode without a second start.
		MV_MapView mv = launch();
		// No second start is recorded. The new screen reads the two stored points, and the next
		// fix adds the third.
		assertNull(shadowOf(app()).getNextStartedService());
		assertEquals(View.VISIBLE, mv.findViewById(R.id.mv_ll_trackDetailsPanel).getVisibility());
		shadowOf(first.getMainLooper()).idleFor(Duration.ofSeconds(1));
		fix(48.002, 11.0);
		assertEquals(3, map(mv, R.id.mv_gm_googleMap).getPolylines().get(0).getPoints().size());
	}

	@Test
	public void recreatedScreenKeepsTheTourAndItsColour() {
		// Built without the launcher intent so that recreate can rebuild it as after a
		// configuration change.
		ActivityController<MV_MapView> controller = Robolectric.buildActivity(MV_MapView.class).setup();
		TP_TourPicker tp = pickTour(controller.get());
		((EditText) tp.findViewById(R.id.tp_et_newTour)).setText("Alps");
		click(tp, R.id.tp_ib_color);
		start(controller.get(), tp);
		fix(48.0, 11.0);

		// The recreated screen keeps the tour title and colour index 1, so the next fix is drawn
		// in color_1.
		MV_MapView mv = controller.recreate().get();
		assertEquals("Alps", mv.getTitle());
		fix(48.001, 11.0);
		assertEquals(mv.getResources().getColor(R.color.color_1), map(mv, R.id.mv_gm_googleMap).getPolylines().get(0).getColor());
	}

	@Test
	public void mapTypeDialogAppliesSavesAndCancels() {
		MV_MapView mv = launch();
		GoogleMap map = map(mv, R.id.mv_gm_googleMap);
		// The dialog marks the current type, Map by default, with the tone2 text colour. Choosing
		// Satellite closes the dialog, applies the type and saves it.
		shadowOf(mv).clickMenuItem(R.id.mv_menu_mapType);
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertEquals(mv.getResources().getColor(R.color.tone2),
				((Button) dialog.findViewById(R.id.mv_dialog_maptype_b_Map)).getCurrentTextColor());
		dialog.findViewById(R.id.mv_dialog_maptype_b_Satellite).performClick();
		assertFalse(dialog.isShowing());
		assertEquals(GoogleMap.MAP_TYPE_SATELLITE, map.getMapType());
		assertEquals(GoogleMap.MAP_TYPE_SATELLITE, Utilities.getKV_MapType(app()));

		// Reopened, the dialog marks Satellite. Cancel closes it and leaves the type, and a new
		// screen reads the saved Satellite.
		shadowOf(mv).clickMenuItem(R.id.mv_menu_mapType);
		dialog = ShadowDialog.getLatestDialog();
		assertEquals(mv.getResources().getColor(R.color.tone2),
				((Button) dialog.findViewById(R.id.mv_dialog_maptype_b_Satellite)).getCurrentTextColor());
		dialog.findViewById(R.id.mv_dialog_maptype_b_cancel).performClick();
		assertFalse(dialog.isShowing());
		assertEquals(GoogleMap.MAP_TYPE_SATELLITE, map.getMapType());
		assertEquals(GoogleMap.MAP_TYPE_SATELLITE, map(launch(), R.id.mv_gm_googleMap).getMapType());
	}

	@Test
	public void aboutOpensTheStaticScreen() {
		MV_MapView mv = launch();
		// The about item starts the about screen; the first view found with the about text must be
		// on screen.
		shadowOf(mv).clickMenuItem(R.id.mv_menu_about);
		Intent about = shadowOf(mv).getNextStartedActivity();
		assertEquals(AB_About.class.getName(), about.getComponent().getClassName());
		AB_About ab = Robolectric.buildActivity(AB_About.class, about).setup().get();
		java.util.ArrayList<View> found = new java.util.ArrayList<View>();
		ab.getWindow().getDecorView().findViewsWithText(found, ab.getString(R.string.ab_about), View.FIND_VIEWS_WITH_TEXT);
		assertTrue(found.get(0).isShown());
	}
}
