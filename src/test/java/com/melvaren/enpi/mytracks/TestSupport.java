package com.melvaren.enpi.mytracks;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.ImageButton;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;
import com.melvaren.enpi.mytracks.objects.O_Track;
import com.melvaren.enpi.mytracks.objects.O_TrackLog;
import com.melvaren.enpi.mytracks.tasks.TrackerService;
import com.melvaren.enpi.mytracks.utilities.DBHandler_Track;
import com.melvaren.enpi.mytracks.utilities.DBHandler_TrackLog;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

/** What the tests share: the device's part and rows stored as the tracker stores them. */
class TestSupport {
	/** The device's clock when a test starts. */
	static final long NOW = 1765000000000L;

	static Application app() {
		return RuntimeEnvironment.getApplication();
	}

	/** Location granted, and the clock at a date as a device has it (the app's times are 13 digits). */
	static void startDevice() {
		shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
		SystemClock.setCurrentTimeMillis(NOW);
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Stores a track log and its points, one second apart from start, as pairs of lat, lng. */
	static void storeTrack(String tour, int color, long start, long end, int distance, double... latLngs) {
		new DBHandler_TrackLog(app()).addRow(new O_TrackLog(tour, color, start, end, distance));
		DBHandler_Track tracks = new DBHandler_Track(app());
		for (int i = 0; i < latLngs.length; i += 2) {
			tracks.addRow(new O_Track(start + i * 500, latLngs[i], latLngs[i + 1]));
		}
	}

	/** A location fix from the given provider, delivered to the app's listeners. */
	static Location fix(String provider, double lat, double lng) {
		Location location = new Location(provider);
		location.setLatitude(lat);
		location.setLongitude(lng);
		shadowOf((LocationManager) app().getSystemService(Context.LOCATION_SERVICE)).simulateLocation(location);
		idle();
		return location;
	}

	static int iconOf(Activity activity, int id) {
		return shadowOf(((ImageButton) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
	}

	static GoogleMap map(Activity activity, int id) {
		return ((MapFragment) activity.getFragmentManager().findFragmentById(id)).getMap();
	}

	static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	static String toastText() {
		return ((TextView) ShadowToast.getLatestToast().getView()).getText().toString();
	}

	/** Lists the tracker service among the running services, as the system does once it runs. */
	static void setServiceRunning() {
		ActivityManager.RunningServiceInfo info = new ActivityManager.RunningServiceInfo();
		info.service = new ComponentName(app(), TrackerService.class);
		shadowOf((ActivityManager) app().getSystemService(Application.ACTIVITY_SERVICE))
				.setServices(Collections.singletonList(info));
	}
}
