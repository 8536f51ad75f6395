/*
 * Drives TrackerService as the app does: Utilities.startTrackerService queues an intent, start()
 * builds the service from that intent and runs onCreate and onStartCommand, TestSupport.fix
 * supplies locations, and idling the main looper fires timed updates. Results are read back from
 * the track-log and track tables, the notification, the wake lock and the broadcast intents, whose
 * "broadcastreason" extra is 1 for a location, 2 for a timer tick and 3 on termination.
 */
package com.melvaren.enpi.mytracks;

import static com.melvaren.enpi.mytracks.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;

import com.melvaren.enpi.mytracks.objects.O_TrackLog;
import com.melvaren.enpi.mytracks.tasks.TrackerService;
import com.melvaren.enpi.mytracks.utilities.DBHandler_Track;
import com.melvaren.enpi.mytracks.utilities.DBHandler_TrackLog;
import com.melvaren.enpi.mytracks.utilities.Utilities;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowPowerManager;

import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TrackerServiceTest {
	@Before
	public void setUpDevice() {
		startDevice();
	}

	/**
	 * Building from the queued intent gives the service the same "Alps" tour and colour 4 extras
	 * the app would send; startCommand(0, 1) delivers it with no flags and start id 1.
	 */
	private static ServiceController<TrackerService> start() {
		Utilities.startTrackerService(app(), "Alps", 4);
		Intent intent = shadowOf(app()).getNextStartedService();
		return Robolectric.buildService(TrackerService.class, intent).create().startCommand(0, 1);
	}

	private static Intent lastBroadcast() {
		List<Intent> sent = shadowOf(app()).getBroadcastIntents();
		// The newest broadcast is the one the previous step caused; if none was sent, get(-1)
		// throws.
		return sent.get(sent.size() - 1);
	}

	@Test
	public void recordsFixesBroadcastsProgressAndStops() {
		ServiceController<TrackerService> service = start();
		assertEquals(app().getString(R.string.toast_waitingGps), toastText());
		NotificationManager notifications = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
		Notification notification = shadowOf(notifications).getNotification(1);
		assertTrue((notification.flags & Notification.FLAG_ONGOING_EVENT) != 0);
		assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());

		Location a = fix(LocationManager.GPS_PROVIDER, 48.0, 11.0);
		// One fix gives a row with equal start and end time and zero distance; getRow later finds
		// the same row by its start time as a string.
		O_TrackLog log = new DBHandler_TrackLog(app()).getRows("Alps").get(0);
		long start = log.getStartTime();
		assertEquals(NOW, start);
		assertEquals(4, log.getColor());
		assertEquals(start, log.getEndTime());
		assertEquals(0, log.getDistance());
		Intent location = lastBroadcast();
		assertEquals(1, location.getIntExtra("broadcastreason", 0));
		assertEquals(48.0, location.getDoubleExtra("lat", 0), 0);
		assertEquals(start, location.getLongExtra("starttime", 0));

		// Advancing the looper one second lets the service post a timer tick carrying the elapsed
		// time.
		shadowOf(app().getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertEquals(2, lastBroadcast().getIntExtra("broadcastreason", 0));
		assertEquals("00:00:01", lastBroadcast().getStringExtra("humantime"));

		// Whole metres are kept after each step.
		Location b = fix(LocationManager.GPS_PROVIDER, 48.0003, 11.0003);
		shadowOf(app().getMainLooper()).idleFor(Duration.ofSeconds(1));
		Location c = fix(LocationManager.GPS_PROVIDER, 48.0007, 11.0001);
		// The first step is cut to int before the second float step is added and the sum is cut
		// again; cutting only the total could come out one metre higher.
		int metres = (int) ((int) b.distanceTo(a) + c.distanceTo(b));
		log = new DBHandler_TrackLog(app()).getRow(start + "");
		assertEquals(metres, log.getDistance());
		// End time is start + 2000 because the looper was advanced twice by one second before fix
		// c.
		assertEquals(start + 2000, log.getEndTime());
		assertEquals(metres, lastBroadcast().getIntExtra("distance", 0));

		service.destroy();
		assertNull(shadowOf(notifications).getNotification(1));
		assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
		Intent terminating = lastBroadcast();
		assertEquals(3, terminating.getIntExtra("broadcastreason", 0));
		assertEquals(metres, terminating.getIntExtra("distance", 0));
		assertEquals("00:00:02", terminating.getStringExtra("humantime"));

		// Updates were removed: a later fix stores nothing.
		fix(LocationManager.GPS_PROVIDER, 49.0, 12.0);
		// The three rows are fixes a, b and c; the fix after destroy adds none.
		assertEquals(3, new DBHandler_Track(app()).getRows(null, null).size());
	}

	@Test
	public void restartAfterTheProcessIsKilledGetsTheIntentAgain() {
		Utilities.startTrackerService(app(), "Alps", 4);
		Intent intent = shadowOf(app()).getNextStartedService();
		TrackerService service = Robolectric.buildService(TrackerService.class, intent).create().get();
		// START_REDELIVER_INTENT makes the system restart a killed service with the same tour and
		// colour intent.
		assertEquals(Service.START_REDELIVER_INTENT, service.onStartCommand(intent, 0, 1));
	}

	@Test
	public void trackWithoutDistanceIsDeletedOnStop() {
		ServiceController<TrackerService> service = start();
		fix(LocationManager.GPS_PROVIDER, 48.0, 11.0);
		service.destroy();
		// A track whose distance stayed 0 is removed from both tables on destroy; the -1 default
		// shows that the final broadcast still carries a distance of 0.
		assertTrue(new DBHandler_TrackLog(app()).getRows(null).isEmpty());
		assertTrue(new DBHandler_Track(app()).getRows(null, null).isEmpty());
		assertEquals(0, lastBroadcast().getIntExtra("distance", -1));
	}

	@Test
	public void networkProviderIsUsedWhenGpsIsOff() {
		// With GPS off the service shows the no-GPS toast and listens to the network provider
		// only, so the GPS fix stores nothing and the network fix stores one row.
		shadowOf((LocationManager) app().getSystemService(Context.LOCATION_SERVICE))
				.setProviderEnabled(LocationManager.GPS_PROVIDER, false);
		start();
		assertEquals(app().getString(R.string.toast_noGps), toastText());
		fix(LocationManager.GPS_PROVIDER, 48.0, 11.0);
		assertTrue(new DBHandler_Track(app()).getRows(null, null).isEmpty());
		fix(LocationManager.NETWORK_PROVIDER, 48.0, 11.0);
		assertEquals(1, new DBHandler_Track(app()).getRows(null, null).size());
	}
}
