/*
 * Holds app-wide constants: the web endpoint and timeouts, input length limits, database names and
 * result codes, vibration patterns, UI sizes, preference keys, the broadcast action with its
 * intent extra keys, and tracking and search settings. The database handlers return the DB_Code_*
 * values, and Utilities reads the preference keys, tour and color extras and vibration patterns.
 */
package com.melvaren.enpi.mytracks.utilities;

public class Constants
{
	public final static String	WEB_ServerAddress	= "http://tracks-backend.example/backend/ivolunteer/requesthandler.php";
	public final static String	WEB_Mime			= "text/json";
	public final static int		WEB_SocketTimeout	= 3000;
	public final static int		WEB_ConnectionTimeout	= 5000;
	
	public final static int AUTH_MinUsernameLength = 6;
	public final static int AUTH_MaxUsernameLength = 12;
	public final static int AUTH_MinPasswordLength = 6;
	public final static int AUTH_MaxPasswordLength = 12;
	public final static int AUTH_MaxEmailLength = 50;
	public final static int AUTH_MaxDetailsLength = 300;
	
	public final static String DB_Name = "mytracks";
	
	/**
	 * addRow returns 123 when insertOrThrow throws SQLiteConstraintException, for example on a
	 * duplicate time or starttime primary key. It returns 122 on any other exception and 121 on
	 * success.
	 */
	public final static int DB_Code_Failed = 122;
	public final static int DB_Code_Successful = 121;
	public final static int DB_Code_Failed_Add_Row_Constrainat = 123;
	
	/**
	 * All three result codes lie within this 120 to 129 range.
	 */
	public final static int DB_Code_Min = 120;
	public final static int DB_Code_Max = 129;
	
	/**
	 * The handlers declare their own table-name fields with the same text, so editing these values
	 * does not rename either table.
	 */
	public final static String DB_Table_TrackLog = "tracks";
	/**
	 * Utilities.vibrate passes this to Vibrator.vibrate with -1, so it plays once with no repeat.
	 * The array alternates wait and buzz times in milliseconds: no wait, buzz 100, pause 100, buzz
	 * 100.
	 */
	public final static long[] VIBRATE_BarcodeRead = {0, 100, 100, 100};
	public final static long[] VIBTATE_Error = {0, 50, 100, 100, 100, 50};
	
	public final static float UI_PolylineWidth = 15f;
	public final static float UI_PolylineWidth_Thin = 10f;
	public final static float UI_DisabledAlpha = 0.3f;
	
	public final static int dp_MapMarkerSize = 40;
	public final static int dp_EditTextErrorMarkerSize = 20;
	
	public final static String SHARED_PREFERENCES_NAME = "mytrackssharedpreferences";
	
	public final static String KV_MapType = "maptype";
	
	public final static int MAP_ZoomLevel_Default = 15;
	public final static int MAP_ZoomSpeed = 250;
	public final static double MAP_BoundMargin = 0.0001;
	/**
	 * getKV_MapType returns this when the "maptype" key is absent from the shared preferences.
	 */
	public final static int KV_MapType_Default = 1;
	
	public final static String DB_Table_Track = "track";
	
	public final static String ACTION_BROADCAST = "com.melvaren.enpi.mytracks.broadcast";

	public final static int BroadcastReason_Location = 1;
	public final static int BroadcastReason_Time = 2;
	public final static int BroadcastReason_Terminating = 3;
	
	public final static String EXTRA_BroadcastReason = "broadcastreason";
	public final static String EXTRA_Lat = "lat";
	public final static String EXTRA_Lng = "lng";
	public final static String EXTRA_Time = "time";
	public final static String EXTRA_Distance = "distance";
	public final static String EXTRA_Color = "color";
	public final static String EXTRA_Incremented = "incremented";
	public final static String EXTRA_Id = "id";
	public final static String EXTRA_Duration = "duration";
	public final static String EXTRA_HumanTime = "humantime";
	public final static String EXTRA_Tour = "tour";
	public final static String EXTRA_ShowAllTracks = "showalltracks";
	public final static String EXTRA_ResponseCode = "responsecode";
	public final static String EXTRA_StartTime = "starttime";
	public final static String EXTRA_EndTime = "endtime";
	
	public final static int NOTIFICATION_ID = 1;
	
	public final static long MAP_TRACKING_MIN_TIME = 0;
	public final static float MAP_TRACKING_MIN_DISTANCE = 5;
	
	//Search
	public final static int SEARCH_DistanceMin = 100;
	/**
	 * Stepping by 100 from 100 to 5000 gives 50 values, and 1000 is the tenth.
	 */
	public final static int SEARCH_DistanceDefault = 1000;
	public final static int SEARCH_DistanceMax = 5000;
	public final static int SEARCH_DistanceStepSize = 100;
	public final static int SEARCH_ResultsPerPage = 25;
}
