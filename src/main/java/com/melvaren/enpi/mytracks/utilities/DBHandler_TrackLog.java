package com.melvaren.enpi.mytracks.utilities;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteConstraintException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.melvaren.enpi.mytracks.objects.O_Tour;
import com.melvaren.enpi.mytracks.objects.O_TrackLog;

import java.util.ArrayList;

public class DBHandler_TrackLog extends SQLiteOpenHelper
{
	
	/*
	 * DB specifications
	 */
	private static final int DATABASE_VERSION = 1;
	private static final String TABLE_TrackLog = "tracks";
	
	/*
	 * Table-Coulmn Names
	 */
	public static final String KEY_STARTTIME = "starttime";
	public static final String KEY_ENDTIME = "endtime";
	public static final String KEY_DISTANCE = "distance";
	public static final String KEY_COLOR = "color";
	public static final String KEY_TOUR = "tour";
	
	/*
	 * Other
	 */
	private final String TAG = "DBHandler";
	
	// Constructor
	public DBHandler_TrackLog(Context context)
	{
		super(context, Constants.DB_Name, null, DATABASE_VERSION);
	}
	
	@Override
	public void onCreate(SQLiteDatabase db)
	{
		try
		{
			Log.d(TAG, "onCreate() called");
			String sqlQuery = "CREATE TABLE " + TABLE_TrackLog + "(" + KEY_TOUR + " TEXT,"+ KEY_COLOR + " TEXT,"+ KEY_STARTTIME + " TEXT PRIMARY KEY,"+ KEY_ENDTIME + " TEXT,"+ KEY_DISTANCE + " TEXT" + ")";
			Log.d(TAG, "onCreate::sqlQuery: " + sqlQuery);
			db.execSQL(sqlQuery);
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
			db.execSQL("DROP TABLE IF EXISTS " + TABLE_TrackLog);
			Log.d(TAG, "Droping current table: " +TABLE_TrackLog);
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
	 * Adds a row (record) to the tracks table.
	 * Returns one of the Constants.DB_Code_* values.
	 */
	public int addRow(O_TrackLog oTrackLog)
	{
		Log.d(TAG, "addRow() called");
		int returnResult = Constants.DB_Code_Failed;
		//Open Database
		SQLiteDatabase db = this.getWritableDatabase();
		try
		{
			Log.d(TAG, "startTime: "+oTrackLog.getStartTime());
			ContentValues values = new ContentValues();
			values.put(KEY_TOUR, oTrackLog.getTour());
			values.put(KEY_COLOR, oTrackLog.getColor());
			values.put(KEY_STARTTIME, oTrackLog.getStartTime());
			values.put(KEY_ENDTIME, oTrackLog.getEndTime());
			values.put(KEY_DISTANCE, oTrackLog.getDistance());
			try
			{
				db.insertOrThrow(TABLE_TrackLog, null, values);
				Log.d(TAG, "row inserted successfully in "+TABLE_TrackLog);
				returnResult = Constants.DB_Code_Successful;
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
			returnResult = Constants.DB_Code_Failed;
		}
		return returnResult;
	}
	
	/*
	 * Builds an arraylist of "trackLog" objects using the cursor 
	 * If the tour string passed is null, all items are returned, otherwise all items
	 * associated with that string are returned.
	 * All arrayLists are ordered by the start time
	 */
	public ArrayList<O_TrackLog> getRows(String tour)
	{
		//Open Database
		SQLiteDatabase db = this.getWritableDatabase();
		ArrayList<O_TrackLog> oTrackLogList;
		try
		{
			oTrackLogList = new ArrayList<O_TrackLog>();
			String selectQuery = "SELECT " + KEY_TOUR + ", " + KEY_COLOR + ", " + KEY_STARTTIME + ", " + KEY_ENDTIME + ", " + KEY_DISTANCE + " FROM " + TABLE_TrackLog;
			String[] selectionArgs = null;
			if(tour != null)
			{
				selectQuery += " WHERE " + KEY_TOUR + " = ? ";
				selectionArgs = new String[] {tour};
			}
			selectQuery += " ORDER BY "+KEY_STARTTIME+" DESC";
			Cursor cursor = db.rawQuery(selectQuery, selectionArgs);
			// looping through all rows and adding to list
			if (cursor.moveToFirst())
			{
				do 
				{
					O_TrackLog oTrackLog = new O_TrackLog();
					oTrackLog.setTour(cursor.getString(0));
					oTrackLog.setColor(cursor.getInt(1));
					oTrackLog.setStartTime(cursor.getLong(2));
					oTrackLog.setEndTime(cursor.getLong(3));
					oTrackLog.setDistance(cursor.getInt(4));
					// Adding to list
					oTrackLogList.add(oTrackLog);
				}
				while (cursor.moveToNext());
			}
			cursor.close();
			db.close(); 
		}
		catch(Exception e)
		{
			db.close();
			oTrackLogList = null;
		}
		// return list
		return oTrackLogList;
	}
	
	/*
	 * Returns a list of tour names
	 */
	public ArrayList<String> getTourList()
	{
		//Open Database
		SQLiteDatabase db = this.getWritableDatabase();
		ArrayList<String> tourList;
		try
		{
			tourList = new ArrayList<String>();
			String selectQuery = "SELECT " + KEY_TOUR + " FROM " + TABLE_TrackLog + " GROUP BY " + KEY_TOUR + " ORDER BY "+KEY_STARTTIME+" DESC";
			Cursor cursor = db.rawQuery(selectQuery, null);
			// looping through all rows and adding to list
			if (cursor.moveToFirst())
			{
				do 
				{
					String tour = cursor.getString(0);
					// Adding to list
					tourList.add(tour);
				}
				while (cursor.moveToNext());
			}
			cursor.close();
			db.close(); 
		}
		catch(Exception e)
		{
			db.close();
			tourList = null;
		}
		// return list
		return tourList;
	}
	
	/*
	 * Returns a list of tour names and their track counts
	 */
	public ArrayList<O_Tour> getTourListAndCount()
	{
		//Open Database
		SQLiteDatabase db = this.getWritableDatabase();
		ArrayList<O_Tour> tourList;
		try
		{
			tourList = new ArrayList<O_Tour>();
			String selectQuery = "SELECT " + KEY_TOUR + " FROM " + TABLE_TrackLog + " GROUP BY " + KEY_TOUR + " ORDER BY "+KEY_STARTTIME+" DESC";
			Cursor cursor = db.rawQuery(selectQuery, null);
			// looping through all rows and adding to list
			if (cursor.moveToFirst())
			{
				do 
				{
					String tour = cursor.getString(0);
					O_Tour oTour = new O_Tour();
					oTour.setTour(tour);
					String selectQuery2 = "SELECT  COUNT (*)  FROM " + TABLE_TrackLog + " WHERE " + KEY_TOUR + " = ?";
					Cursor cursor2 = db.rawQuery(selectQuery2, new String[] {tour});
					if (cursor2.moveToFirst()) 
					{
						oTour.setTrackCount(cursor2.getInt(0));
					}
					cursor2.close();
					// Adding to list
					tourList.add(oTour);
				}
				while (cursor.moveToNext());
			}
			cursor.close();
			db.close(); 
		}
		catch(Exception e)
		{
			db.close();
			tourList = null;
		}
		// return list
		return tourList;
	}
	
	/*
	 * Returns the row that corresponds to the start time passed. 
	 * Because start time is the primary key, there will be only one such row.
	 */
	public O_TrackLog getRow(String starttime)
	{
		Log.d(TAG, "getRow() called");
		SQLiteDatabase db = this.getReadableDatabase();
		O_TrackLog oTrackLog = null;
		Cursor cursor = null;
		try 
		{
			cursor = db.query(TABLE_TrackLog, 
					new String[] { KEY_TOUR, KEY_COLOR, KEY_STARTTIME, KEY_ENDTIME, KEY_DISTANCE }, 
					KEY_STARTTIME + "=?", new String[] { starttime }, null, null, null, null);
			
			if (cursor != null)
			{
				cursor.moveToFirst();
				oTrackLog = new O_TrackLog();
				oTrackLog.setTour(cursor.getString(0));
				oTrackLog.setColor(cursor.getInt(1));
				oTrackLog.setStartTime(cursor.getLong(2));
				oTrackLog.setEndTime(cursor.getLong(3));
				oTrackLog.setDistance(cursor.getInt(4));
				cursor.close();
			}
			db.close();
	    }
		catch(Exception e)
		{
			Log.e(TAG, "getRow() Exception: "+e);
			if (cursor != null) cursor.close();
			db.close();
			oTrackLog = null;
		}
		return oTrackLog;
	}
	
	/*
	 * Returns the value of the given column in the row that corresponds to the start time passed. 
	 * Because start time is the primary key, there will be only one such row.
	 */
	public String getValue(String starttime, String callerField)
	{
		Log.d(TAG, "getValue() called");
		SQLiteDatabase db = this.getReadableDatabase();
		String retrievedValue = null;
		Cursor cursor = null;
		try 
		{
			cursor = db.query(TABLE_TrackLog, 
					new String[] {callerField}, 
					KEY_STARTTIME + "=?", new String[] {starttime}, null, null, null, null);
			
			if (cursor != null)
			{
				cursor.moveToFirst();
				retrievedValue = cursor.getString(0);
				cursor.close();
			}
			db.close();
	    }
		catch(Exception e)
		{
			Log.e(TAG, "getValue() Exception: "+e);
			if (cursor != null) cursor.close();
			db.close();
			retrievedValue = null;
		}
		return retrievedValue;
	}
	
	/*
	 * Deletes the row with the passed start time and returns the number of deleted rows (0 on failure)
	 */
	public int deleteRow(String starttime)
	{
		Log.d(TAG, "deleteRow() called");
		//Open Database
		SQLiteDatabase db = this.getWritableDatabase();
		int numberOfDeletedRows;
		try
		{
			numberOfDeletedRows = db.delete(TABLE_TrackLog, KEY_STARTTIME + " = ?", new String[] {starttime});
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
	
	/*
	 * Sets the given column to newValue in the row with the passed start time and returns the number of updated rows (0 on failure)
	 */
	public int updateRow(String starttime, String columnName, String newValue)
	{
		int returnResult = 0;
		//Open Database
		SQLiteDatabase db = this.getWritableDatabase();
		try
		{
			ContentValues args = new ContentValues();
			args.put(columnName, newValue);
			returnResult = db.update(TABLE_TrackLog, args, KEY_STARTTIME + " = ?", new String[] {starttime});
			db.close();
		}
		catch(Exception e)
		{
			db.close();
			returnResult = 0;
		}
		return returnResult;
	}
}
