/*
 * Shows one or more recorded tracks on a Google map, with a summary of their dates, total time and
 * distance. onCreate picks the logs to show from the intent: one log when "starttime" is set, or
 * every log of a "tour". plotTracks then loads each log's points, draws start and stop markers and
 * a colored line, and builds a box around all points, then calls calculateSum to fill the summary
 * views. Two values are shared with listeners: latLngBounds is read by the delayed first camera
 * fit, and currentZoom, updated on every camera change, is the base for the zoom buttons. The map
 * type chosen in the dialog is saved through Utilities and restored on the next start.
 */
package com.melvaren.enpi.mytracks;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.melvaren.enpi.mytracks.objects.O_Track;
import com.melvaren.enpi.mytracks.objects.O_TrackLog;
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
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.ArrayList;

public class PV_PlotView extends Activity {
	private static final String TAG = "PV_";
	/**
	 * Box around every plotted point; stays null until plotTracks finds at least one point.
	 */
	private LatLngBounds latLngBounds;
	private DBHandler_TrackLog dbHandler_TrackLog;
	private DBHandler_Track dbHandler_Track;
	private ImageButton ib_ZoomIn;
	private ImageButton ib_ZoomOut;

	private TextView tv_StartDate;
	private TextView tv_EndDate;
	private TextView tv_Time;
	private TextView tv_Distance;
	private TextView tv_TrackCount;

	/**
	 * Updated on each camera change, including pinch gestures, so the buttons step from the zoom
	 * actually shown.
	 */
	private float currentZoom = Constants.MAP_ZoomLevel_Default;

	/**
	 * Holds one log when opened for a single track, or all logs of the tour.
	 */
	private ArrayList<O_TrackLog> list_TrackLogs = new ArrayList<O_TrackLog>();
	/**
	 * Point lists per log, added in the same order as list_TrackLogs.
	 */
	private ArrayList<ArrayList<O_Track>> list_Tracks = new ArrayList<ArrayList<O_Track>>();
	/**
	 * 0 means no single log was requested.
	 */
	private long startTime = 0;
	private String tour = null;

	private GoogleMap map;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pv_plotview);

		map = ((MapFragment) getFragmentManager().findFragmentById(R.id.pv_gm_googleMap)).getMap();

		dbHandler_TrackLog = new DBHandler_TrackLog(getApplicationContext());
		dbHandler_Track = new DBHandler_Track(getApplicationContext());

		ib_ZoomIn = (ImageButton) findViewById(R.id.pv_ib_zoomIn);
		ib_ZoomOut = (ImageButton) findViewById(R.id.pv_ib_zoomOut);

		tv_StartDate = (TextView) findViewById(R.id.pv_tv_startDate);
		tv_EndDate = (TextView) findViewById(R.id.pv_tv_endDate);
		tv_Time = (TextView) findViewById(R.id.pv_tv_time);
		tv_Distance = (TextView) findViewById(R.id.pv_tv_distance);
		tv_TrackCount = (TextView) findViewById(R.id.pv_tv_trackCount);

		map.setOnCameraChangeListener(new GoogleMap.OnCameraChangeListener() {
			@Override
			public void onCameraChange(CameraPosition position) {
				currentZoom = position.zoom;

				// Runs only on the first camera change after the map gets a camera. It waits 1000
				// ms, then animates for 750 ms to fit latLngBounds. plotTracks sets latLngBounds
				// later in onCreate, so it is ready before the delayed run; with no point to fit it
				// stays null and the camera stays. The flag is cleared right away, so later pans and
				// zooms never re-fit the view.
				if (isFirstCameraChange) {
					Handler handler = new Handler();
					handler.postDelayed(new Runnable() {
						@Override
						public void run() {
							if (latLngBounds != null) map.animateCamera(CameraUpdateFactory.newLatLngBounds(latLngBounds, 0), 750, null);
						}
					}, 1000);
					isFirstCameraChange = false;
				}
			}
		});

		// Read from the intent itself, which also covers an intent with no extras at all.
		startTime = getIntent().getLongExtra("starttime", 0);
		tour = getIntent().getStringExtra("tour");

		ib_ZoomIn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				/** Handling of Zoom In Button **/
				LatLngBounds latLngBounds = map.getProjection().getVisibleRegion().latLngBounds;

				double latitude = (latLngBounds.southwest.latitude + latLngBounds.northeast.latitude) / 2;
				double longitude= (latLngBounds.southwest.longitude + latLngBounds.northeast.longitude) / 2;
				LatLng latLng = new LatLng(latitude, longitude);

				// Capped at 21, so from zoom 20.5 the target is 21 rather than 21.5.
				float zoom = currentZoom + 1;
				if (zoom > 21) zoom = 21;

				map.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, zoom), Constants.MAP_ZoomSpeed, null);
			}
		});

		ib_ZoomOut.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				/** Handling of Zoom Out Button **/
				LatLngBounds latLngBounds = map.getProjection().getVisibleRegion().latLngBounds;

				double latitude = (latLngBounds.southwest.latitude + latLngBounds.northeast.latitude) / 2;
				double longitude= (latLngBounds.southwest.longitude + latLngBounds.northeast.longitude) / 2;
				LatLng latLng = new LatLng(latitude, longitude);

				// Floored at 2, so from zoom 2.4 the target is 2 rather than 1.4.
				float zoom = currentZoom - 1;
				if (zoom < 2) zoom = 2;

				map.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, zoom), Constants.MAP_ZoomSpeed, null);
			}
		});

		// The two image buttons take the place of the built-in zoom controls.
		map.getUiSettings().setZoomControlsEnabled(false);

		// A stored 0 falls back to the normal type; any other value is passed to setMapType as
		// saved by the dialog.
		final int mapType = Utilities.getKV_MapType(getApplicationContext());

		if (mapType == 0) {
			map.setMapType(GoogleMap.MAP_TYPE_NORMAL);
		} else {
			map.setMapType(mapType);
		}

		// startTime wins, so if both extras are present only that single log is shown.
		if (startTime != 0) { /** coming from a single Track **/
			O_TrackLog trackLog = dbHandler_TrackLog.getRow(startTime + "");
			list_TrackLogs.add(trackLog);
		} else {
			if (tour != null) { /** coming from a tour **/
				list_TrackLogs = dbHandler_TrackLog.getRows(tour);
			} else { /** error **/
				// The return keeps plotTracks from running once the activity is leaving.
				Utilities.toaster_Alert(getApplicationContext(), getString(R.string.str_error), Toast.LENGTH_SHORT);
				onBackPressed();
				return;
			}
		}

		plotTracks();
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		overridePendingTransition(R.anim.fade_out, R.anim.fade_in);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.pv_plotview, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle action bar item clicks here.
		boolean result = true ;
		switch (item.getItemId()) {
			case R.id.pv_menu_mapType:
				showDialogBox();
				break;

			default:
				result = super.onOptionsItemSelected(item);
				break;
		}
		return result;
	}
	private boolean isFirstCameraChange = true;
	private void plotTracks() {
		// Index into list_TrackLogs kept in step with the loop, so the color lookup matches the
		// current log; it must grow on both the skip path and the normal path.
		int i = 0;
		// Extremes start inverted, so the first point sets both max and min on each axis.
		double latMax = -90;
		double latMin = 90;
		double lngMax = -180;
		double lngMin = 180;

		// With one log or none, there is no separate end date and no count worth showing.
		if (list_TrackLogs.size() <= 1) {
			tv_EndDate.setVisibility(View.GONE);
			tv_TrackCount.setVisibility(View.GONE);
		}

		for (O_TrackLog trackLog : list_TrackLogs) {
			// Points belong to a log when they fall between its start and end time, passed as
			// strings.
			ArrayList<O_Track> list_Track = dbHandler_Track.getRows(trackLog.getStartTime() + "", trackLog.getEndTime() + "");
			list_Tracks.add(list_Track);

			ArrayList<LatLng> list_LatLng = new ArrayList<LatLng>();
			for (O_Track track : list_Track) {
				double latitude = track.getLat();
				double longitude= track.getLng();
				list_LatLng.add(new LatLng(latitude, longitude));
				if (latitude > latMax) latMax = latitude;
				if (latitude < latMin) latMin = latitude;
				if (longitude > lngMax) lngMax = longitude;
				if (longitude < lngMin) lngMin = longitude;
			}

			// The first and last points become the markers, so a log without any point between its
			// start and end time is left off the map.
			if (list_LatLng.isEmpty()) {
				i++;
				continue;
			}
			LatLng startLatLng = list_LatLng.get(0);
			LatLng stopLatLng = list_LatLng.get(list_LatLng.size() - 1);

			MarkerOptions markerOptions = new MarkerOptions();
			// Centers each icon on its point; the options are reused for the stop marker only
			// after the start marker has been added.
			markerOptions.anchor(0.5f, 0.5f);

			markerOptions.position(startLatLng);
			markerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_marker_start_small));

			/** Adding Start marker to Map **/
			map.addMarker(markerOptions);

			markerOptions.position(stopLatLng);
			markerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_marker_stop_small));

			/** Adding Stop marker to Map **/
			map.addMarker(markerOptions);

			PolylineOptions polylineOptions = new PolylineOptions();
			polylineOptions.addAll(list_LatLng);
			polylineOptions.width(Constants.UI_PolylineWidth);
			polylineOptions.color(getTrackColor(list_TrackLogs.get(i).getColor()));

			/** Adding Polyline to Map **/
			map.addPolyline(polylineOptions);

			i++;
		}

		/** Setting up latlng bounds **/
		// Pads each side by 0.0001 degrees so a single point still gives a nonzero span. A lone
		// point at 48.0, 11.0 becomes the box 47.9999..48.0001 by 10.9999..11.0001.
		// With no point at all the extremes are still inverted, so there are no bounds to fit.
		if (latMin <= latMax) latLngBounds = new LatLngBounds(new LatLng(latMin - Constants.MAP_BoundMargin, lngMin - Constants.MAP_BoundMargin), new LatLng(latMax + Constants.MAP_BoundMargin, lngMax + Constants.MAP_BoundMargin));

		// Totals come from the log records, so a log skipped for having no points still counts.
		calculateSum();
	}

	/**
	 * Sums over every log: startDate begins at the current time so any earlier log start replaces
	 * it, endDate begins at 0. Time adds each log's own duration, so gaps are left out: logs from
	 * 10:00 to 10:30 and 11:00 to 11:20 give 50 minutes, while the dates span 10:00 to 11:20. With
	 * no logs, the start date shows the current time and the end date is computed from 0.
	 */
	private void calculateSum() {
		long startDate = System.currentTimeMillis();
		long endDate = 0;
		int distance = 0;
		long time = 0;

		for (O_TrackLog trackLog : list_TrackLogs) {
			if (trackLog.getStartTime() < startDate) {
				startDate = trackLog.getStartTime();
			}

			if (trackLog.getEndTime() > endDate) {
				endDate = trackLog.getEndTime();
			}

			distance += trackLog.getDistance();
			time += trackLog.getEndTime() - trackLog.getStartTime();
		}

		tv_TrackCount.setText(list_TrackLogs.size() + "");
		tv_StartDate.setText(Utilities.calculateDate(startDate));
		tv_EndDate.setText(Utilities.calculateDate(endDate));
		tv_Time.setText(Utilities.calculateTime(time));
		// Distance is divided by 1000 and rounded to two places: a sum of 12345 gives 12.345
		// before rounding.
		tv_Distance.setText(Utilities.round(((double) distance) / 1000, 2) + "");
	}

	/**
	 * Each type button closes the dialog, applies the type to the map and saves it, so the next
	 * onCreate restores it; Cancel, the back key or a touch outside close it without change.
	 */
	private void showDialogBox() {
		final Dialog dialog = new Dialog(PV_PlotView.this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

		dialog.setContentView(R.layout.mv_dialog_maptype);

		Button b_cancel = (Button) dialog.findViewById(R.id.mv_dialog_maptype_b_cancel);
		Button b_Map = (Button) dialog.findViewById(R.id.mv_dialog_maptype_b_Map);
		Button b_Satellite = (Button) dialog.findViewById(R.id.mv_dialog_maptype_b_Satellite);
		Button b_Hybrid = (Button) dialog.findViewById(R.id.mv_dialog_maptype_b_Hybrid);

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
				dialog.cancel();
				map.setMapType(GoogleMap.MAP_TYPE_NORMAL);
				Utilities.setKV_MapType(getApplicationContext(), GoogleMap.MAP_TYPE_NORMAL);
			}
		});

		b_Satellite.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.cancel();
				map.setMapType(GoogleMap.MAP_TYPE_SATELLITE);
				Utilities.setKV_MapType(getApplicationContext(), GoogleMap.MAP_TYPE_SATELLITE);
			}
		});

		b_Hybrid.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.cancel();
				map.setMapType(GoogleMap.MAP_TYPE_HYBRID);
				Utilities.setKV_MapType(getApplicationContext(), GoogleMap.MAP_TYPE_HYBRID);
			}
		});

		// Marks the active type in tone2; a type other than these three marks no button.
		int currentMapType = map.getMapType();
		if (currentMapType == GoogleMap.MAP_TYPE_NORMAL) {
			b_Map.setTextColor(getResources().getColor(R.color.tone2));
		} else {
			if (currentMapType == GoogleMap.MAP_TYPE_SATELLITE) {
				b_Satellite.setTextColor(getResources().getColor(R.color.tone2));
			} else {
				if (currentMapType == GoogleMap.MAP_TYPE_HYBRID) {
					b_Hybrid.setTextColor(getResources().getColor(R.color.tone2));
				}
			}
		}

		dialog.show();
	}

	/**
	 * Maps indexes 0 to 9 to their color resources; any other index, negative ones too, gives
	 * color_0.
	 */
	private int getTrackColor(int colorIndex) {
		int color = 0;
		switch (colorIndex) {
			case 0:
				color = getResources().getColor(R.color.color_0);
				break;
			case 1:
				color = getResources().getColor(R.color.color_1);
				break;
			case 2:
				color = getResources().getColor(R.color.color_2);
				break;
			case 3:
				color = getResources().getColor(R.color.color_3);
				break;
			case 4:
				color = getResources().getColor(R.color.color_4);
				break;
			case 5:
				color = getResources().getColor(R.color.color_5);
				break;
			case 6:
				color = getResources().getColor(R.color.color_6);
				break;
			case 7:
				color = getResources().getColor(R.color.color_7);
				break;
			case 8:
				color = getResources().getColor(R.color.color_8);
				break;
			case 9:
				color = getResources().getColor(R.color.color_9);
				break;
			default:
				color = getResources().getColor(R.color.color_0);
		}
		return color;
	}
}
