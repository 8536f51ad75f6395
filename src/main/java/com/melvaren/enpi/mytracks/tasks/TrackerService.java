/*
 * Records a track in the background while the service runs. It listens for locations, creates a
 * track log row keyed by the first fix's time, stores one point per fix, and keeps the log's end
 * time and distance current. Each fix, each one-second timer tick and the final stop are broadcast
 * to this app's own package. A track that covered no distance is deleted when tracking stops.
 */
package com.melvaren.enpi.mytracks.tasks;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.PowerManager;
import android.util.Log;
import android.widget.Toast;

import com.melvaren.enpi.mytracks.MV_MapView;
import com.melvaren.enpi.mytracks.R;
import com.melvaren.enpi.mytracks.objects.O_Track;
import com.melvaren.enpi.mytracks.objects.O_TrackLog;
import com.melvaren.enpi.mytracks.utilities.Constants;
import com.melvaren.enpi.mytracks.utilities.DBHandler_Track;
import com.melvaren.enpi.mytracks.utilities.DBHandler_TrackLog;
import com.melvaren.enpi.mytracks.utilities.Utilities;

public class TrackerService extends Service
{
	private static final String TAG = "TS";
	private LocationManager locationManager;
	private NotificationManager notificationManager;

	private Handler handler= new Handler();
	/**
	 * Null until the first fix arrives, and that null is what marks the start of a new track.
	 */
	private Location previousLocation = null;
	private long startTime, endTime;
	private boolean isTracking = false;
	private String tour;
	private int color;
	private int distance = 0;
	private PowerManager.WakeLock wakeLock;
	private DBHandler_Track dbHandler_Track;
	private DBHandler_TrackLog dbHandler_TrackLog;

	@Override
	public void onCreate()
	{
		Log.d(TAG,"SERVICE STARTED");

		locationManager = (LocationManager) this.getSystemService(Context.LOCATION_SERVICE);
		notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

		dbHandler_TrackLog = new DBHandler_TrackLog(getApplicationContext());
		dbHandler_Track = new DBHandler_Track(getApplicationContext());
		
		super.onCreate();
	}

	@Override
	public int onStartCommand(Intent intent,int flags, int startId) 
	{
		// The starting intent must carry "tour" and "color" extras. They go into the log row
		// created on the first fix.
		Bundle intentExtras = intent.getExtras();

		tour = intentExtras.getString("tour");
		color = intentExtras.getInt("color");


		startTracking();

		PowerManager manager =  (PowerManager) getSystemService(POWER_SERVICE);
		wakeLock = manager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "mywakelock");
		// A partial wake lock keeps the CPU running with the screen off, so fixes go on being
		// recorded.
		wakeLock.acquire();

		// A restart after the process is killed gets this intent again, not a null one.
		return START_REDELIVER_INTENT;
	}

	@Override
	public IBinder onBind(Intent intent)
	{
		return null;
	}

	@Override
	public void onDestroy() 
	{
		Log.d(TAG,"SERVICE DESTROYED");

		stopTracking();
		wakeLock.release();
		super.onDestroy();
	}


	private void startTracking()
	{
		// GPS is used when it is enabled, otherwise the network provider. Both use the same
		// minimum time and distance between updates.
		if(Utilities.isGpsOn(getApplicationContext()))
		{
			locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, Constants.MAP_TRACKING_MIN_TIME, Constants.MAP_TRACKING_MIN_DISTANCE, locationListener);
			Utilities.toaster_Default(getApplicationContext(), getString(R.string.toast_waitingGps), Toast.LENGTH_SHORT);
		}
		else 
		{
			locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, Constants.MAP_TRACKING_MIN_TIME, Constants.MAP_TRACKING_MIN_DISTANCE, locationListener);
			Utilities.toaster_Default(getApplicationContext(), getString(R.string.toast_noGps), Toast.LENGTH_SHORT);
		}

		generateNotification();

		// This is set after the listener is registered. The timer started on the first fix keeps
		// rescheduling only while this stays true.
		isTracking = true;
	}


	public void stopTracking()
	{
		// No more fixes arrive after this. Clearing isTracking ends the timer: a pending tick
		// still sends one last time broadcast but posts no further tick.
		locationManager.removeUpdates(locationListener);
		isTracking = false;
		
		// a track without any covered distance is not kept
		if(distance == 0)
		{
			// The log row is found by its start time, and the track points by the start-to-end
			// range of times they were stamped with.
			dbHandler_TrackLog.deleteRow(startTime+"");
			dbHandler_Track.deleteRows(startTime+"", endTime+"");
		}
		
		cancelNotification();
		sendBroadcast_Terminating();
	}


	private LocationListener locationListener = new LocationListener()
	{

		@Override
		public void onLocationChanged(Location location) 
		{

			// On the first fix, start and end are the same instant, the log row is created with
			// distance 0, and the per-second timer begins.
			if(previousLocation == null)
			{			
				startTime = System.currentTimeMillis();
				endTime = startTime;
				Log.d(TAG, "new track started");

				dbHandler_TrackLog.addRow(new O_TrackLog(tour, color, startTime, endTime, 0));

				startTimer();
			}
			else
			{
				endTime = System.currentTimeMillis();
				dbHandler_TrackLog.updateRow(startTime+"", "endtime", endTime+"");	
				
				// distanceTo gives metres as a float, and the sum is cut to an int at each fix:
				// 100 + 12.7 stores 112, so the fraction is lost at every step.
				distance = (int) (distance + location.distanceTo(previousLocation));
				dbHandler_TrackLog.updateRow(startTime+"", "distance", distance+"");
			}

			// Each point is stamped with endTime, which equals startTime on the first fix, so
			// every point falls inside the range that stopTracking deletes.
			dbHandler_Track.addRow(new O_Track(endTime, location.getLatitude(), location.getLongitude()));
			
			// This must be set before sendBroadcast_Location, which reads the position from this
			// field.
			previousLocation = location;

			Log.d(TAG, "onLocationChanged: " + location.getLatitude() + ", " + location.getLongitude());
			sendBroadcast_Location();
		}

		@Override
		public void onProviderDisabled(String provider) { }

		@Override
		public void onProviderEnabled(String provider) { }

		@Override
		public void onStatusChanged(String provider, int status, Bundle extras) { }

	};



	/**
	 * Sends a time broadcast now and reposts itself after 1000 ms while tracking is on, so a tick
	 * comes about every second.
	 */
	private void startTimer()
	{
		sendBroadcast_Time();

		Runnable r = new Runnable()
		{
			@Override
			public void run()
			{
				startTimer();
			}
		};

		if(isTracking) handler.postDelayed(r,1000);
	}

	private void sendBroadcast_Time()
	{
		long timeNow = System.currentTimeMillis();
		String humanTime = Utilities.calculateTime(timeNow - startTime);

		Intent intent = new Intent("com.melvaren.enpi.mytracks.broadcast");
		// Limiting the broadcast to this package keeps it from other apps. Receivers tell the
		// three kinds of broadcast apart by the "broadcastreason" extra.
		intent.setPackage(getPackageName());
		intent.putExtra("broadcastreason", Constants.BroadcastReason_Time);
		intent.putExtra("humantime", humanTime);

		sendBroadcast(intent);
	}
	
	private void sendBroadcast_Location()
	{
		Intent intent = new Intent("com.melvaren.enpi.mytracks.broadcast");
		intent.setPackage(getPackageName());
		
		intent.putExtra("broadcastreason", Constants.BroadcastReason_Location);
		intent.putExtra("lat", previousLocation.getLatitude());
		intent.putExtra("lng", previousLocation.getLongitude());
		intent.putExtra("distance", distance);
		intent.putExtra("starttime", startTime);
		intent.putExtra("endtime", endTime);

		sendBroadcast(intent);
	}
	
	private void sendBroadcast_Terminating()
	{
		Intent intent = new Intent("com.melvaren.enpi.mytracks.broadcast");
		intent.setPackage(getPackageName());
		
		intent.putExtra("broadcastreason", Constants.BroadcastReason_Terminating);
		intent.putExtra("distance", distance);
		
		// The duration runs to the last fix, not to the moment tracking stopped.
		String humanTime = Utilities.calculateTime(endTime - startTime);
		intent.putExtra("humantime", humanTime);
		
		sendBroadcast(intent);
	}


	
	@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
	private void generateNotification()
	{
		Log.d(TAG, "generateNotification() called");
		
		String text = "Tap to view live track";
		String tickerText = "Track started";
		int icon = R.drawable.ic_play;
		String title = "Tracking";

		Intent intent = new Intent(getApplicationContext(), MV_MapView.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, 0);

		Notification notification = new Notification.Builder(getApplicationContext())
		.setContentTitle(title)
		.setContentText(text)
		.setContentIntent(pendingIntent)
		.setTicker(tickerText)
		.setSmallIcon(icon).build();

		// The user cannot swipe away an ongoing notification, so it stays until cancelNotification
		// removes it.
		notification.flags |= Notification.FLAG_ONGOING_EVENT;

		// cancelNotification removes it by this same id.
		notificationManager.notify(Constants.NOTIFICATION_ID, notification);
	}

	private void cancelNotification()
	{
		notificationManager.cancel(Constants.NOTIFICATION_ID);
	}
}
