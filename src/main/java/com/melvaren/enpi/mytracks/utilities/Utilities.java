package com.melvaren.enpi.mytracks.utilities;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.os.Vibrator;
import android.telephony.TelephonyManager;
import android.util.Pair;
import android.util.Patterns;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.melvaren.enpi.mytracks.R;
import com.melvaren.enpi.mytracks.tasks.TrackerService;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public class Utilities
{
	private final static String TAG = "Utilities_";
	
	/**
	 * Checks that there is an active internet connection
	 * @param c Context
	 * */
	public static boolean isOnline(Context c)
	{
		ConnectivityManager cm = (ConnectivityManager) c.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isConnected())
        {
            return true;
        }
        else 
        {
            return false;
        }
	}
	
	/**
	 * Checks that gps are on
	 * */
	public static boolean isGpsOn(Context c)
	{
	    LocationManager locationManager = (LocationManager) c.getSystemService( Context.LOCATION_SERVICE );
	    return locationManager.isProviderEnabled( LocationManager.GPS_PROVIDER );
	}
	
	/**
	 * Starts the tracker service
	 * @param c Context
	 * @param String tour: name of tour
	 * @param int color: color of track
	 * */
	public static void startTrackerService(Context c, String tour, int color)
	{
		Intent intent = new Intent(c, TrackerService.class);
		intent.putExtra(Constants.EXTRA_Tour, tour);
		intent.putExtra(Constants.EXTRA_Color, color);
        c.startService(intent);
	}
	
	/**
	 * Stops the tracker service
	 * @param c Context
	 * */
	public static void stopTrackerService(Context c)
	{
		Intent intent = new Intent(c, TrackerService.class);
        c.stopService(intent);
	}
	
	
	/**
	 * Returns true if the tracker service is running.
	 * @param c Context
	 * */
	public static boolean isServiceRunning(Context c)
	{
		boolean returnValue = false;
		ActivityManager manager = (ActivityManager) c.getSystemService(Context.ACTIVITY_SERVICE);
		
		for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) 
	    {
	        if (TrackerService.class.getName().equals(service.service.getClassName())) 
	        {
	        	returnValue = true;
	            break;
	        }
	    }
		return returnValue;
	}
	
	
	/**
	 * Returns readable string from the difference of times
	 * @param timeDifference diference between two times (run.getendtime()-run.getstarttime())
	 * */
	public static String calculateTime(long timeDifference)
	{
		String returnString = "00:00:00";
		if(timeDifference > 0)
		{
			int seconds = (int) (timeDifference / 1000) % 60 ;
			int minutes = (int) ((timeDifference / (1000*60)) % 60);
			int hours   = (int) (timeDifference / (1000*60*60));

			returnString = String.format("%02d:%02d:%02d", hours, minutes, seconds);
		}
		return returnString;
	}
	
	/**
	 * Formats a unix timstamp into human readable date format
	 * @param time unix-time-stamp
	 * */
	public static String calculateDate(long time)
	{
		String dateFormat = "dd.MM.yyyy HH:mm:ss";
		SimpleDateFormat sdfDate = new SimpleDateFormat(dateFormat);
		Calendar cal = Calendar.getInstance();
		cal.setTimeInMillis(time);
		return sdfDate.format(cal.getTime());
	}
	
	/***
	 * Returns the imei number of the phone
	 * @param c Context
	 */
	public static String getImei(Context c)
	{
    	TelephonyManager tm = (TelephonyManager) c.getSystemService(Context.TELEPHONY_SERVICE);
    	return tm.getDeviceId();
	}
	
	/**
	 * Vibrates the phone according to the pattern passed.
	 * @param c Context
	 * @param pattern an array describing the pattern of the vibration
	 */
	public static void vibrate(Context c, long[] pattern)
	{
		((Vibrator) c.getSystemService(Context.VIBRATOR_SERVICE)).vibrate(pattern, -1);
	}
	
	/**
	 * Rounds a double to the passed number of decimal places (ties are rounded down).
	 * @param unrounded a double that needs to be corrected to the passed number of places (eg. if unrounded 38.29077163122828 with places 6, function returns 38.290772 )
	 * @param places the number of places to which the double should be corrected
	 */
	public static double round(double unrounded, int places)
	{
	    BigDecimal bd = new BigDecimal(unrounded);
	    BigDecimal rounded = bd.setScale(places, BigDecimal.ROUND_HALF_DOWN);
	    return rounded.doubleValue();
	}
	
	/**
	 * Converts one dp into a pixel value according to the policies of the device. 
	 * It depends upon the sreen density of the device.
	 * @param c context
	 * @param dp size for which pixel value is required
	 */
	public static int dpToPx(Context context, int dp)
	{
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
	}

	/**
	 * Checks that the String str is alphanumeric.
	 * @param str the string to be checked upon
	 */
	public static boolean isAlphaNumeric(String str)
	{
	    boolean alphaNumeric = true;
	    
	    char[] strChar = str.toCharArray();
	    
	    for (int i = 0; i < strChar.length; i++)
	    {
	        if(!Character.isLetterOrDigit(strChar[i]))
	        {
	        	alphaNumeric = false;
	        }
	    }
	    return alphaNumeric;
	}
	
	/**
	 * Checks that the String str is numeric.
	 * @param str the string to be checked upon
	 */
	public static boolean isNumeric(String str)
	{
		boolean isNumber = false;
		try 
		{
			Long.parseLong(str);
		    isNumber = true;
		}
		catch (Exception exception)
		{
		    //isNumber is already false
		}
		return isNumber;
	}
	
	/**
	 * Checks that the String str is a valid email.
	 * @param target the string to be checked upon
	 */
	public static boolean isValidEmail(CharSequence target)
	{
	    if (target == null)
	    {
	        return false;
	    }
	    else 
	    {
	        return Patterns.EMAIL_ADDRESS.matcher(target).matches();
	    }
	}
	
	/**
	 * Splits a duration in minutes into hours and minutes.
	 * @param duration in minutes
	 */
	public static Pair<Integer, Integer> durationToHoursMinutes(int duration)
	{
		Integer hrs = duration/60;
		Integer mins = duration%60;
		return new Pair<Integer, Integer>(hrs, mins);
	}
	
	/**
	 * Converts minutes to a human readable string in the form hh hrs mm mins
	 * @param duration in minutes
	 */
	public static String durationToHoursMinutesHumanReadable(Context context, int duration)
	{
		Integer hrs = duration/60;
		Integer mins = duration%60;
		return new StringBuilder(hrs+" ").append(context.getString(R.string.str_Hrs)).append(", ").append(mins+" ").append(context.getString(R.string.str_Mins)).toString();
	}
	
	/**
	 * Returns the map type saved in the shared preferences.
	 * If the entry is not found, KV_MapType_Default 
	 * is returned, which is then used as the default case  
	 * @param c Context
	 */
	public static int getKV_MapType(Context c)
	{
		return c.getSharedPreferences(Constants.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE).getInt(Constants.KV_MapType, Constants.KV_MapType_Default);
	}
	
	/**
	 * Saves the map type in the shared preferences
	 * @param c Context
	 */
	public static void setKV_MapType(Context c, int mapType)
	{
		SharedPreferences settings = c.getSharedPreferences(Constants.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor settingsEditor = settings.edit();
     	settingsEditor.putInt(Constants.KV_MapType, mapType);
     	settingsEditor.commit();
	}


	/**
	 * Receives time in the form of an int[], and translates the day, month, year, hour and minute accordingly for the user
	 * @param iD the int[] that needs to be converted
	 * @param months a String[] with the names of the months jan. ...  ............  dec. 
	 * @return string, the final representation of the date
	 */
	public static String getHumanReadableTime(int[] iD, String[] months)
	{
		String time = "null";
		try
		{
			time = new StringBuilder(iD[2]+"").append(".").append(months[iD[1]]).append(".").append(iD[0]).append(" @ ").append(iD[3]).append(":").append(iD[4]).toString();
		}catch (Exception e){}
		
		return time;
	}
	
	/**
	 * Prints a default toast on the screen. Format is normal, not highlighted at all at the top of the screen.
	 * @param c Context
	 * @param text Text to be printed
	 * @param duration How long the toast should be displayed (Toast.LENGTH_LONG or Toast.LENGTH_SHORT) 
	 */
	public static void toaster_Default(Context c, String text, int duration)
	{
		LayoutInflater inflater = (LayoutInflater)c.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View layout = inflater.inflate(R.layout.toast_default, null);

		TextView textView = (TextView) layout.findViewById(R.id.toast_default_text);
		textView.setText(text);
	
		Toast toast = new Toast(c);
		toast.setGravity(Gravity.TOP, 0, 250);  
		toast.setDuration(duration);
		toast.setView(layout);
		toast.show();
	}
	
	/**
	 * Prints an info toast on the screen. Format is light blue, suitable for information. Not highlighted at all at the top of the screen.
	 * @param c Context
	 * @param text Text to be printed
	 * @param duration How long the toast should be displayed (Toast.LENGTH_LONG or Toast.LENGTH_SHORT) 
	 */
	public static void toaster_Info(Context c, String text, int duration)
	{
		LayoutInflater inflater = (LayoutInflater)c.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View layout = inflater.inflate(R.layout.toast_info, null);
	
		TextView textView = (TextView) layout.findViewById(R.id.toast_info_text);
		textView.setText(text);
	
		Toast toast = new Toast(c);
		toast.setGravity(Gravity.TOP, 0, 250);  
		toast.setDuration(duration);
		toast.setView(layout);
		toast.show();
	}
	
	/**
	 * Prints an alert toast in the center of the screen.
	 * @param c Context
	 * @param text Text to be printed
	 * @param duration How long the toast should be displayed (Toast.LENGTH_LONG or Toast.LENGTH_SHORT) 
	 */
	public static void toaster_Alert(Context c, String text, int duration)
	{
		LayoutInflater inflater = (LayoutInflater)c.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View layout = inflater.inflate(R.layout.toast_alert, null);
	
		TextView textView = (TextView) layout.findViewById(R.id.toast_alert_text);
		textView.setText(text);
	
		Toast toast = new Toast(c);
		toast.setGravity(Gravity.CENTER, 0, 0);  
		toast.setDuration(duration);
		toast.setView(layout);
		toast.show();
	}
}
