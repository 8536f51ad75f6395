/*
 * Shows a Google map on which the current track is drawn live, with zoom buttons, a slide-in menu
 * panel, a map-type dialog and links to other screens. Pressing play opens a tour picker, and its
 * result (tour, colour index, show-all flag) starts the tracker service and may first draw the
 * tour's earlier logs as faded lines. While the activity is resumed, a broadcast receiver takes
 * location, time and termination updates and sends each to its handler. Location updates extend
 * the point list, redraw the polyline and move the end marker. startTracking and stopTracking
 * switch the shared state (isPlay, markers, polyline, point list) between tracking and idle, and
 * currentZoom follows the camera so that the zoom steps and follow moves keep the user's zoom.
 */
package com.melvaren.enpi.mytracks;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.melvaren.enpi.mytracks.objects.O_Track;
import com.melvaren.enpi.mytracks.objects.O_TrackLog;
import com.melvaren.enpi.mytracks.utilities.Animations;
import com.melvaren.enpi.mytracks.utilities.Constants;
import com.melvaren.enpi.mytracks.utilities.DBHandler_Track;
import com.melvaren.enpi.mytracks.utilities.DBHandler_TrackLog;
import com.melvaren.enpi.mytracks.utilities.Utilities;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.ArrayList;

public class MV_MapView extends Activity {
	private final String TAG = "MV_";

	/**
	 * Last known camera zoom, kept current by the camera listener; the zoom buttons and the follow
	 * moves in drawTrack step from it rather than from a fixed level.
	 */
	private float currentZoom = Constants.MAP_ZoomLevel_Default;

	/**
	 * Request code for the tour picker, matched in onActivityResult to route its answer to
	 * onActivityResult_TP.
	 */
	private static final int RequestCode_TP = 1;
	private String tour;
	/**
	 * Colour index from the picker; drawTrack maps 0 to 9 onto color_0 to color_9, and any other
	 * value leaves the polyline's default colour.
	 */
	private int color;
	/**
	 * Time range copied from each location broadcast; after a resume, drawTrack uses it to reload
	 * the stored points of the running track.
	 */
	private long startTime;
	private long endTime;
	/**
	 * True between startTracking and stopTracking, and decides whether the play button stops
	 * tracking or opens the tour picker.
	 */
	private Boolean isPlay = false;
	private Boolean isMenuVisible = false;

	private GoogleMap map;

	private Marker marker_start = null;
	private Marker marker_end = null;
	/**
	 * Points of the live track in drawing order, appended one per location update or rebuilt from
	 * the database when isResumed is set.
	 */
	private ArrayList<LatLng> list_points = new ArrayList<LatLng>();
	/**
	 * The single live polyline, removed and re-added on every update; null means none is on the
	 * map yet.
	 */
	private Polyline polyLine_Track = null;

	private boolean isShowAllTracks = false;
	/**
	 * Set in onResume when the service is already running and not cleared afterwards, so every
	 * later location update rebuilds the track from the database.
	 */
	private boolean isResumed = false;

	// Top Panel
	private ImageButton ib_Play;
	private ImageButton ib_ZoomIn;
	private ImageButton ib_ZoomOut;

	// Middle Panel
	private ImageButton ib_Menu;
	private ImageButton ib_TrackLogs;

	// Bottom Panel
	private TextView tv_Time;
	private TextView tv_Distance;
	private ProgressBar pb_WaitingLocation;
	private LinearLayout ll_TrackDetailsPanel;
	private LinearLayout ll_MenuPanel;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mv_mapview);

		// A screen recreated while tracking, e.g. on rotation, gets back the tour and colour.
		if (savedInstanceState != null) {
			tour = savedInstanceState.getString("tour");
			color = savedInstanceState.getInt("color");
		}

		final MapFragment mapFragment = (MapFragment) getFragmentManager()
				.findFragmentById(R.id.mv_gm_googleMap);
		map = mapFragment.getMap();

		// Top Panel
		ib_Play = (ImageButton) findViewById(R.id.mv_ib_play);
		ib_ZoomIn = (ImageButton) findViewById(R.id.mv_ib_zoomIn);
		ib_ZoomOut = (ImageButton) findViewById(R.id.mv_ib_zoomOut);

		// Middle Panel
		ib_Menu = (ImageButton) findViewById(R.id.mv_ib_menu);
		ib_TrackLogs = (ImageButton) findViewById(R.id.mv_ib_trackLogs);

		// Bottom Panel
		tv_Time = (TextView) findViewById(R.id.mv_tv_time);
		tv_Distance = (TextView) findViewById(R.id.mv_tv_distance);
		pb_WaitingLocation = (ProgressBar) findViewById(R.id.mv_pb_waitingLocation);
		ll_TrackDetailsPanel = (LinearLayout) findViewById(R.id.mv_ll_trackDetailsPanel);
		ll_MenuPanel = (LinearLayout) findViewById(R.id.mv_ll_menuPanel);

		// setOnClickListener
		ib_Play.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Pausing stops the service at once, but playing only opens the picker; tracking
				// begins when the picker returns RESULT_OK.
				if (isPlay) {
					stopTracking();
				} else {
					gotoTP_();
				}
			}
		});

		ib_Menu.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (isMenuVisible) {
					hideMenu();
				} else {
					showMenu();
				}
			}
		});

		ib_TrackLogs.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				gotoTS_();
			}
		});

		ib_ZoomIn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Zooms around the centre of the visible region so the view does not shift, e.g.
				// southwest latitude 10 and northeast latitude 12 give a centre latitude of 11.
				LatLngBounds curScreen = map.getProjection().getVisibleRegion().latLngBounds;
				double midlat = (curScreen.southwest.latitude + curScreen.northeast.latitude) / 2;
				double midlng = (curScreen.southwest.longitude + curScreen.northeast.longitude) / 2;
				LatLng latlng = new LatLng(midlat, midlng);

				// One level above the current zoom, capped at 21, e.g. 20.6 becomes 21.6 and is
				// then cut to 21.
				float zoom = currentZoom + 1;
				if (zoom > 21) {
					zoom = 21;
				}

				map.animateCamera(CameraUpdateFactory.newLatLngZoom(latlng,
						zoom), Constants.MAP_ZoomSpeed, null);
			}
		});

		ib_ZoomOut.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				LatLngBounds curScreen = map.getProjection().getVisibleRegion().latLngBounds;
				double midlat = (curScreen.southwest.latitude + curScreen.northeast.latitude) / 2;
				double midlng = (curScreen.southwest.longitude + curScreen.northeast.longitude) / 2;
				LatLng latlng = new LatLng(midlat, midlng);

				// One level below the current zoom, floored at 2, e.g. 2.5 becomes 1.5 and is then
				// raised to 2.
				float zoom = currentZoom - 1;
				if (zoom < 2) {
					zoom = 2;
				}

				map.animateCamera(CameraUpdateFactory.newLatLngZoom(latlng,
						zoom), Constants.MAP_ZoomSpeed, null);
			}
		});

		// setOnCameraChangeListener
		map.setOnCameraChangeListener(new GoogleMap.OnCameraChangeListener() {
			@Override
			public void onCameraChange(CameraPosition position) {
				// Catches pinch gestures and animations as well, so the next button press or
				// follow move starts from the zoom actually shown.
				currentZoom = position.zoom;
			}
		});
		map.getUiSettings().setZoomControlsEnabled(false);

		// Setting MapType
		int mapType = Utilities.getKV_MapType(getApplicationContext());
		// A stored 0, which equals GoogleMap.MAP_TYPE_NONE, is replaced by the normal type, and
		// that type is saved so later launches read it directly.
		if (mapType == 0) {
			map.setMapType(GoogleMap.MAP_TYPE_NORMAL);
			Utilities.setKV_MapType(getApplicationContext(),
					GoogleMap.MAP_TYPE_NORMAL);
		} else {
			map.setMapType(mapType);
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onResume() {
		// Registered only while resumed and paired with the unregister in onPause, so broadcasts
		// that arrive in the background never touch the views.
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("com.melvaren.enpi.mytracks.broadcast");
		registerReceiver(broadcastReceiver, intentFilter);

		// Returning while the service runs restores tracking mode, and isResumed makes drawTrack
		// reload the points from the database, since the in-memory list missed the updates sent
		// while paused.
		if (Utilities.isServiceRunning(getApplicationContext())) {
			isResumed = true;
			startTracking();
		}
		super.onResume();
	}

	@Override
	protected void onPause() {
		// Must mirror the registration in onResume; unregistering a receiver that is not
		// registered throws IllegalArgumentException.
		unregisterReceiver(broadcastReceiver);
		super.onPause();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Only the tour and colour survive recreation; markers, polyline and points are rebuilt
		// from later broadcasts.
		outState.putString("tour", tour);
		outState.putInt("color", color);
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// Applies the same fade pair as gotoTS_ when leaving this screen.
		overridePendingTransition(R.anim.fade_out, R.anim.fade_in);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.mv_mapview, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case R.id.mv_menu_mapType:
			showDialogBox();
			return true;

		case R.id.mv_menu_about:
			gotoAB_();
			return true;

		default:
			return super.onOptionsItemSelected(item);
		}
	}

	// =======================================================================
	// Activity Result
	// =======================================================================
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Cancelled or failed results are ignored, so backing out of the picker leaves tracking
		// off.
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			case RequestCode_TP:
				onActivityResult_TP(data);
				break;

			default:
				break;
			}
		}
	}

	/**
	 * Expects the picker to put tour, color and showalltracks in the extras. Earlier logs are
	 * plotted before startTracking, so the live track is drawn over them.
	 */
	private void onActivityResult_TP(Intent data) {
		Bundle b = data.getExtras();
		tour = b.getString("tour");
		color = b.getInt("color");
		isShowAllTracks = b.getBoolean("showalltracks");

		if (isShowAllTracks) {
			plotPreviousTracks();
		}

		startTracking();
	}

	// ============================================================
	// BroadcastReceiver
	// ============================================================
	BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			// Each broadcast carries a reason code, and unknown codes are ignored apart from
			// hiding the spinner.
			Bundle b = intent.getExtras();
			int broadcastReason = b.getInt("broadcastreason");

			switch (broadcastReason) {
			case Constants.BroadcastReason_Location:
				onBroadcastReceived_Location(intent);
				break;

			case Constants.BroadcastReason_Time:
				onBroadcastReceived_Time(intent);
				break;

			case Constants.BroadcastReason_Terminating:
				onBroadcastReceived_Terminating(intent);
				break;

			default:
				break;
			}
			// Any broadcast, even one with an unknown reason, hides the waiting spinner that
			// startTracking showed.
			pb_WaitingLocation.setVisibility(View.GONE);
		}
	};

	private void onBroadcastReceived_Time(Intent intent) {
		Bundle b = intent.getExtras();
		String humanTime = b.getString("humantime");

		tv_Time.setText(humanTime);
	}

	private void onBroadcastReceived_Location(Intent intent) {
		Bundle b = intent.getExtras();
		double lat = b.getDouble("lat");
		double lng = b.getDouble("lng");
		int distance = b.getInt("distance");
		// Refreshes the time range that drawTrack uses when it reloads points after a resume.
		startTime = b.getLong("starttime");
		endTime = b.getLong("endtime");

		// The int distance is divided by 1000.0 for kilometres, e.g. 1234 gives "1.234 KM" and 500
		// gives "0.5 KM".
		String distanceString = distance / 1000.0 + " KM";
		tv_Distance.setText(distanceString);

		drawTrack(new LatLng(lat, lng));
	}

	private void onBroadcastReceived_Terminating(Intent intent) {
		Bundle b = intent.getExtras();
		int distance = b.getInt("distance");
		String time = b.getString("humantime");

		// A distance of 0 gets a fixed message; otherwise, e.g. 2500 gives "2.5 KM", a line "in",
		// then the time text, shown as a short toast.
		if (distance == 0) {
			Utilities.toaster_Default(getApplicationContext(),
					getString(R.string.toast_noDistanceTravelled),
					Toast.LENGTH_SHORT);
		} else {
			String distanceString = distance / 1000.0 + " KM";
			Utilities.toaster_Default(getApplicationContext(),
					new StringBuilder(distanceString).append("\nin\n")
							.append(time).toString(), Toast.LENGTH_SHORT);
		}
	}

	// =======================================================================
	// Actions
	// =======================================================================
	private void startTracking() {
		// Switches the UI to tracking mode: pause icon, waiting spinner, details panel, and a
		// disabled, dimmed track-logs button so logs can't be opened mid-track.
		ib_Play.setImageResource(R.drawable.ic_pause);
		pb_WaitingLocation.setVisibility(View.VISIBLE);
		ll_TrackDetailsPanel.setVisibility(View.VISIBLE);
		ll_TrackDetailsPanel.startAnimation(Animations.slideInRight());
		isPlay = true;
		ib_TrackLogs.setEnabled(false);
		ib_TrackLogs.setAlpha(Constants.UI_DisabledAlpha);

		// The tour name becomes the title for as long as tracking lasts.
		setTitle(tour);
		getActionBar().setIcon(R.drawable.ic_play_eng);

		// Labels restart at zero each time, even after a resume, until the next time and location
		// broadcasts fill them in.
		tv_Time.setText(getString(R.string.mv_timeZero));
		tv_Distance.setText(getString(R.string.mv_distanceZero));

		// Starts the service only if it is not already running, so the call from onResume does not
		// start a second one.
		if (!Utilities.isServiceRunning(getApplicationContext())) {
			Utilities.startTrackerService(getApplicationContext(), tour, color);
		}
	}

	/**
	 * Undoes startTracking's UI changes, then clears the map and stops the service.
	 */
	private void stopTracking() {
		ib_Play.setImageResource(R.drawable.ic_play);
		pb_WaitingLocation.setVisibility(View.GONE);
		ll_TrackDetailsPanel.setVisibility(View.GONE);
		ll_TrackDetailsPanel.startAnimation(Animations.slideOutRight());
		isPlay = false;
		ib_TrackLogs.setEnabled(true);
		ib_TrackLogs.setAlpha(1.0f);

		setTitle(getString(R.string.app_name));
		getActionBar().setIcon(R.drawable.ic_launcher);

		// Removes everything from the map, including the faded earlier logs, and the nulled fields
		// make the next drawTrack add new start and end markers and a new polyline.
		map.clear();
		marker_start = null;
		marker_end = null;
		polyLine_Track = null;
		list_points = new ArrayList<LatLng>();

		if (Utilities.isServiceRunning(getApplicationContext())) {
			Utilities.stopTrackerService(getApplicationContext());
		}
	}

	/**
	 * Shows the menu panel and sets isMenuVisible, which decides whether the next menu-button
	 * press shows or hides it.
	 */
	private void showMenu() {
		ll_MenuPanel.setVisibility(View.VISIBLE);
		ll_MenuPanel.startAnimation(Animations.slideInRight());
		isMenuVisible = true;
	}

	private void hideMenu() {
		ll_MenuPanel.setVisibility(View.GONE);
		ll_MenuPanel.startAnimation(Animations.slideOutRight());
		isMenuVisible = false;
	}

	private void drawTrack(LatLng currentLatLng) {
		// Get All Points
		if (isResumed) {
			DBHandler_Track dbHandler_Track = new DBHandler_Track(
					getApplicationContext());
			ArrayList<O_Track> list_track = dbHandler_Track.getRows(
					startTime + "", endTime + "");

			list_points = new ArrayList<LatLng>();
			for (O_Track oTrack : list_track) {
				list_points.add(new LatLng(oTrack.getLat(), oTrack.getLng()));
			}
		} else {
			list_points.add(currentLatLng);
		}

		// PolyLine Styling
		PolylineOptions polylineOptions = new PolylineOptions();
		// Picks the line colour from the colour index; values outside 0 to 9 keep the library's
		// default colour.
		switch (color) {
		case 0:
			polylineOptions.color(getResources().getColor(R.color.color_0));
			break;

		case 1:
			polylineOptions.color(getResources().getColor(R.color.color_1));
			break;

		case 2:
			polylineOptions.color(getResources().getColor(R.color.color_2));
			break;

		case 3:
			polylineOptions.color(getResources().getColor(R.color.color_3));
			break;

		case 4:
			polylineOptions.color(getResources().getColor(R.color.color_4));
			break;

		case 5:
			polylineOptions.color(getResources().getColor(R.color.color_5));
			break;

		case 6:
			polylineOptions.color(getResources().getColor(R.color.color_6));
			break;

		case 7:
			polylineOptions.color(getResources().getColor(R.color.color_7));
			break;

		case 8:
			polylineOptions.color(getResources().getColor(R.color.color_8));
			break;

		case 9:
			polylineOptions.color(getResources().getColor(R.color.color_9));
			break;

		default:
			break;
		}
		polylineOptions.width(Constants.UI_PolylineWidth);
		polylineOptions.addAll(list_points);

		// The old line is removed before the new one is added, so only one live polyline is ever
		// on the map.
		if (polyLine_Track != null) {
			polyLine_Track.remove();
		}

		polyLine_Track = map.addPolyline(polylineOptions);

		// Adding Markers
		MarkerOptions markerOptions = new MarkerOptions();

		// Set only on the first update after a start or stop, at the track's first point, which
		// after a resume is the first one reloaded from the database.
		if (marker_start == null) {
			// On the first update the list holds just the current point, so start and end markers
			// begin at the same place.
			markerOptions.position(list_points.get(0));
			markerOptions.icon(BitmapDescriptorFactory
					.fromResource(R.drawable.ic_marker_start));
			marker_start = map.addMarker(markerOptions);
		}
		// The same options object is reused for the end marker, keeping the new position and
		// getting the stop icon below.
		markerOptions.position(currentLatLng);

		// The first update adds the end marker and moves the camera to the default zoom over 500
		// ms; later updates move the marker and follow at the user's current zoom.
		if (marker_end == null) {
			markerOptions.icon(BitmapDescriptorFactory
					.fromResource(R.drawable.ic_marker_stop));
			marker_end = map.addMarker(markerOptions);
			map.animateCamera(CameraUpdateFactory.newLatLngZoom(currentLatLng,
					Constants.MAP_ZoomLevel_Default), 500, null);
		} else {
			marker_end.setPosition(currentLatLng);
			map.animateCamera(CameraUpdateFactory.newLatLngZoom(currentLatLng,
					currentZoom), Constants.MAP_ZoomSpeed, null);
		}
	}

	// =======================================================================
	// Show Tour PolyLines (START)
	// =======================================================================
	private void plotPreviousTracks() {
		// For each stored log of the tour, loads the points recorded between the log's start and
		// end times.
		DBHandler_TrackLog dbHandler_TrackLog = new DBHandler_TrackLog(
				getApplicationContext());
		DBHandler_Track dbHandler_Track = new DBHandler_Track(
				getApplicationContext());

		// Get all TrackLogs
		ArrayList<O_TrackLog> list_TrackLogs = dbHandler_TrackLog
				.getRows(tour);

		// Each stored log is drawn as a faded, thinner black line with faded start and end
		// markers. The markers come from the first and last stored point, so a log without any
		// point is left out.
		for (O_TrackLog oTrackLog : list_TrackLogs) {
			ArrayList<O_Track> list_Track = dbHandler_Track.getRows(
					oTrackLog.getStartTime() + "",
					oTrackLog.getEndTime() + "");

			ArrayList<LatLng> list_LatLng = new ArrayList<LatLng>();
			for (O_Track oTrack : list_Track) {
				list_LatLng.add(new LatLng(oTrack.getLat(), oTrack.getLng()));
			}
			if (list_LatLng.isEmpty()) {
				continue;
			}
			LatLng startLatLng = list_LatLng.get(0);
			LatLng stopLatLng = list_LatLng.get(list_LatLng.size() - 1);

			MarkerOptions markerOptions = new MarkerOptions();
			// Faded markers are centred on their point, while the live markers keep the default
			// anchor.
			markerOptions.anchor(0.5f, 0.5f);
			markerOptions.position(startLatLng);
			markerOptions.icon(BitmapDescriptorFactory
					.fromResource(R.drawable.ic_marker_start_faded));
			map.addMarker(markerOptions);

			markerOptions.position(stopLatLng);
			markerOptions.icon(BitmapDescriptorFactory
					.fromResource(R.drawable.ic_marker_stop_faded));
			map.addMarker(markerOptions);

			PolylineOptions polylineOptions = new PolylineOptions();
			polylineOptions.addAll(list_LatLng);
			polylineOptions.width(Constants.UI_PolylineWidth_Thin);
			// Earlier logs use a thin black line so the coloured live track stands out over them.
			polylineOptions.color(getResources().getColor(R.color.black));
			map.addPolyline(polylineOptions);
		}
	}

	// =======================================================================
	// DialogBox (START)
	// =======================================================================
	private void showDialogBox() {
		// Builds a title-less dialog with one button per map type plus cancel.
		final Dialog dialog = new Dialog(this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.mv_dialog_maptype);

		Button b_cancel = (Button) dialog
				.findViewById(R.id.mv_dialog_maptype_b_cancel);
		Button b_Map = (Button) dialog
				.findViewById(R.id.mv_dialog_maptype_b_Map);
		Button b_Satellite = (Button) dialog
				.findViewById(R.id.mv_dialog_maptype_b_Satellite);
		Button b_Hybrid = (Button) dialog
				.findViewById(R.id.mv_dialog_maptype_b_Hybrid);

		// Back or a touch outside closes the dialog without changing the map type.
		dialog.setCancelable(true);
		dialog.setCanceledOnTouchOutside(true);

		b_cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.cancel();
			}
		});

		b_Map.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Each choice closes the dialog, applies the type and saves it, so onCreate
				// restores it on the next launch.
				dialog.cancel();
				map.setMapType(GoogleMap.MAP_TYPE_NORMAL);
				Utilities.setKV_MapType(getApplicationContext(),
						GoogleMap.MAP_TYPE_NORMAL);
			}
		});

		b_Satellite.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.cancel();
				map.setMapType(GoogleMap.MAP_TYPE_SATELLITE);
				Utilities.setKV_MapType(getApplicationContext(),
						GoogleMap.MAP_TYPE_SATELLITE);
			}
		});

		b_Hybrid.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.cancel();
				map.setMapType(GoogleMap.MAP_TYPE_HYBRID);
				Utilities.setKV_MapType(getApplicationContext(),
						GoogleMap.MAP_TYPE_HYBRID);
			}
		});

		// Marks the type now shown with the tone2 text colour; any other type leaves all three
		// buttons plain.
		int currentMapType = map.getMapType();
		if (currentMapType == GoogleMap.MAP_TYPE_NORMAL) {
			b_Map.setTextColor(getResources().getColor(R.color.tone2));
		} else if (currentMapType == GoogleMap.MAP_TYPE_SATELLITE) {
			b_Satellite.setTextColor(getResources().getColor(R.color.tone2));
		} else if (currentMapType == GoogleMap.MAP_TYPE_HYBRID) {
			b_Hybrid.setTextColor(getResources().getColor(R.color.tone2));
		}

		dialog.show();
	}

	// =======================================================================
	// Intents
	// =======================================================================
	private void gotoAB_() {
		Intent intent = new Intent(MV_MapView.this, AB_About.class);
		startActivity(intent);
	}

	/**
	 * The picker is started for a result, which comes back to onActivityResult under
	 * RequestCode_TP.
	 */
	private void gotoTP_() {
		Intent intent = new Intent(MV_MapView.this, TP_TourPicker.class);
		startActivityForResult(intent, RequestCode_TP);
	}

	private void gotoTS_() {
		Intent intent = new Intent(MV_MapView.this, TS_Tours.class);
		startActivity(intent);
		// Uses the same fade pair as onBackPressed for the move to the logs screen.
		overridePendingTransition(R.anim.fade_out, R.anim.fade_in);
	}
}
