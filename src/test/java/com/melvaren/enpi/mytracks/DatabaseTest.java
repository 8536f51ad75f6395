/*
 * Exercises the two database handlers directly on the application context. Points are read and
 * deleted by an inclusive time range, and track logs are read by tour, newest first, and grouped
 * into tours with counts. One log column is updated by start time. A time that is already stored
 * is refused with the constraint code, so the time works as each table's unique key.
 */
package com.melvaren.enpi.mytracks;

import static com.melvaren.enpi.mytracks.TestSupport.*;
import static org.junit.Assert.*;

import com.melvaren.enpi.mytracks.objects.O_Tour;
import com.melvaren.enpi.mytracks.objects.O_Track;
import com.melvaren.enpi.mytracks.objects.O_TrackLog;
import com.melvaren.enpi.mytracks.utilities.Constants;
import com.melvaren.enpi.mytracks.utilities.DBHandler_Track;
import com.melvaren.enpi.mytracks.utilities.DBHandler_TrackLog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class DatabaseTest {
	private static final long T = NOW;

	@Test
	public void pointsBetweenTwoTimesAreInclusiveAndDeletedByRange() {
		DBHandler_Track tracks = new DBHandler_Track(app());
		for (int i = 0; i < 4; i++) {
			assertEquals(Constants.DB_Code_Successful, tracks.addRow(new O_Track(T + i * 1000, 48 + i, 11)));
		}
		// Both bounds are passed as strings and both are included, so points 1 and 2 of the four
		// come back in ascending time.
		ArrayList<O_Track> between = tracks.getRows(T + 1000 + "", T + 2000 + "");
		assertEquals(2, between.size());
		assertEquals(49.0, between.get(0).getLat(), 0);
		assertEquals(T + 2000, between.get(1).getTime());

		// Deleting from T to T+1000 removes points 0 and 1 and returns 2; null bounds then read
		// every point that is left.
		assertEquals(2, tracks.deleteRows(T + "", T + 1000 + ""));
		assertEquals(2, tracks.getRows(null, null).size());
		// T+3000 is still stored, so a second point at that time fails on the key.
		assertEquals(Constants.DB_Code_Failed_Add_Row_Constrainat, tracks.addRow(new O_Track(T + 3000, 1, 1)));
	}

	@Test
	public void logsOfATourComeNewestFirstAndToursWithCounts() {
		DBHandler_TrackLog logs = new DBHandler_TrackLog(app());
		logs.addRow(new O_TrackLog("Alps", 1, T, T + 10, 5));
		logs.addRow(new O_TrackLog("Coast", 2, T + 100, T + 110, 6));
		logs.addRow(new O_TrackLog("Alps", 3, T + 200, T + 210, 7));

		// Only the two Alps logs match, newest start first, so the third row added (T+200, colour
		// 3) comes first.
		ArrayList<O_TrackLog> alps = logs.getRows("Alps");
		assertEquals(2, alps.size());
		assertEquals(T + 200, alps.get(0).getStartTime());
		assertEquals(3, alps.get(0).getColor());
		// A null tour reads the logs of all tours.
		assertEquals(3, logs.getRows(null).size());

		ArrayList<O_Tour> tours = logs.getTourListAndCount();
		assertEquals(2, tours.size());
		for (O_Tour tour : tours) {
			assertEquals("Alps".equals(tour.getTour()) ? 2 : 1, tour.getTrackCount());
		}
		assertEquals(2, logs.getTourList().size());
	}

	@Test
	public void oneColumnIsUpdatedAndKeysAreUnique() {
		DBHandler_TrackLog logs = new DBHandler_TrackLog(app());
		assertEquals(Constants.DB_Code_Successful, logs.addRow(new O_TrackLog("Alps", 1, T, T, 0)));
		// A different tour with the same start time T is refused, because the start time is the
		// key.
		assertEquals(Constants.DB_Code_Failed_Add_Row_Constrainat, logs.addRow(new O_TrackLog("Coast", 2, T, T, 0)));

		// The start time selects the row, and column and value are passed as strings; 1 row
		// changes, and the other columns, such as the end time, keep their values.
		assertEquals(1, logs.updateRow(T + "", "distance", "321"));
		O_TrackLog log = logs.getRow(T + "");
		assertEquals(321, log.getDistance());
		assertEquals(T, log.getEndTime());
		assertEquals("Alps", logs.getValue(T + "", "tour"));

		// For a start time without a row, getRow and getValue give null and deleteRow gives 0.
		assertNull(logs.getRow(T + 1 + ""));
		assertNull(logs.getValue(T + 1 + "", "tour"));
		assertEquals(0, logs.deleteRow(T + 1 + ""));
		assertEquals(1, logs.deleteRow(T + ""));
	}
}
