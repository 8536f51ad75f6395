package com.melvaren.enpi.mytracks.utilities;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteConstraintException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.melvaren.enpi.mytracks.objects.O_Track;

import java.util.ArrayList;

public class DBHandler_Track extends SQLiteOpenHelper
{
	
	/*
	 * DB specifications
	 */
	private static final int DATABASE_VERSION = 1;
	public static final String TABLE_Track = "track";
	
	/*
	 * Table-Coulmn Names
	 */
	public static final String KEY_Time = "time";
	public static final String KEY_Lat = "lat";
	public static final String KEY_Lng = "lng";
	
	/*
	 * Other
	 */
	private final String TAG = "DBHandler_track";
	
	// Constructor
	public DBHandler_Track(Context context)
	{
		super(context, "mytracks2", null, DATABASE_VERSION);
	}
	
	@Override
	public void onCreate(SQLiteDatabase db)
	{
		try
		{
			Log.d(TAG, "onCreate() called");
			String sqlQuery = "CREATE TABLE " + TABLE_Track + "(" + KEY_Time + " TEXT PRIMARY KEY,"+ KEY_Lat + " TEXT,"+ KEY_Lng + " TEXT" + ")";
			Log.d(TAG, "Create-table string: " + sqlQuery);
			db.execSQL(sqlQuery);
			Log.d(TAG, "Tables created");
		}
		catch (Exception e)
		{
			Log.e(TAG, "onCreate() Exception: " + e);
		}
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
	{
		try
		{
			Log.d(TAG, "onUpgrade() called");
			db.execSQL("DROP TABLE IF EXISTS " + TABLE_Track);
			Log.d(TAG, "Droping current table: " +TABLE_Track);
			Log.d(TAG, "recreating db");
			onCreate(db);
		}
		catch (Exception e)
		{
			Log.e(TAG, "onUpgrade() Exception: " + e);
		}
	}
	
	/*
	 * Basic Operations 
	 */
	
	/*
	 * Adds a row (record) to the track table.
	 * Returns one of the Constants.DB_Code_* values.
	 */
	public int addRow(O_Track oTrack)
	{
		Log.d(TAG, "addRow() called");
		//Open Database
		SQLiteDatabase db = this.getWritableDatabase();
		int returnCode = Constants.DB_Code_Failed;
		try
		{
			ContentValues values 	= new ContentValues();
			values.put(KEY_Time, oTrack.getTime());
			values.put(KEY_Lat, oTrack.getLat());
			values.put(KEY_Lng, oTrack.getLng());
			try
			{
				db.insertOrThrow(TABLE_Track, null, values);
				Log.d(TAG, "row inserted successfully in "+TABLE_Track);
				returnCode = Constants.DB_Code_Successful;
			}
			catch(SQLiteConstraintException e)
			{
				Log.e(TAG, "Row insertion fail. Constraint Exception"+e);
				db.close();
				return Constants.DB_Code_Failed_Add_Row_Constrainat;
			}
			catch(SQLException sqle)
			{
				db.close();
				return Constants.DB_Code_Failed;
			}
			catch(Exception e)
			{
				db.close();
				return Constants.DB_Code_Failed;
			}
			
			db.close();
		}
		catch (Exception e)
		{
			Log.e(TAG, "addRow() Exception: " + e);
			db.close();
			returnCode = Constants.DB_Code_Failed;
		}
		return returnCode;
	}
	
	/*
	 * Receives a starttime and endtime. 
	 * Returns an arraylist of "O_Track" objects that falls between the two values,
	 * or all rows if both are null. Returns null on failure.
	 * Type--->	Name-->	Description-->
	 * String--->startTime--> oldest date range (starttime of an o_trackLog object)
	 * String--->endTime--> Newest date range (endtime of an o_trackLog object)
	 */
	public ArrayList<O_Track> getRows(String startTime, String endTime)
	{
		//Open Database
		SQLiteDatabase db = this.getWritableDatabase();
		ArrayList<O_Track> oTrackList;
		try
		{
			oTrackList = new ArrayList<O_Track>();
			String selectQuery;
			if(startTime == null && endTime == null)
			{
				selectQuery = "SELECT " + KEY_Time + ", " + KEY_Lat + ", " + KEY_Lng + " FROM " + TABLE_Track;
			}
			else
			{
				selectQuery = "SELECT " + KEY_Time + ", " + KEY_Lat + ", " + KEY_Lng + " FROM " + TABLE_Track + " where " + KEY_Time + " BETWEEN " + startTime + " AND " + endTime;
			}
			Cursor cursor = db.rawQuery(selectQuery, null);
			// looping through all rows and adding to list
			if (cursor.moveToFirst())
			{
				do 
				{
					O_Track oTrack = new O_Track();
					oTrack.setTime(cursor.getLong(0));
					oTrack.setLat(cursor.getDouble(1));
					oTrack.setLng(cursor.getDouble(2));
					// Adding to list
					oTrackList.add(oTrack);
				}
				while (cursor.moveToNext());
			}
			cursor.close();
			db.close(); 
		}
		catch(Exception e)
		{
			db.close();
			oTrackList = null;
		}
		// return list
		return oTrackList;
	}
	/*
	 * Deletes all rows whose time lies between startTime and endTime.
	 * Returns the number of deleted rows, or 0 on failure.
	 */
	public int deleteRows(String startTime, String endTime)
	{
		Log.d(TAG, "deleteRowTableLocation() called");
		//Open Database
		SQLiteDatabase db = this.getWritableDatabase();
		int numberOfDeletedRows;
		try
		{
			numberOfDeletedRows = db.delete(TABLE_Track, KEY_Time + " BETWEEN ? AND ?", new String[] {startTime, endTime});
			db.close();
		}
		catch (Exception e)
		{
			Log.e(TAG, "deleteRow() Exception: " + e);
			db.close();
			numberOfDeletedRows = 0;
		}
		return numberOfDeletedRows;
	}
}
