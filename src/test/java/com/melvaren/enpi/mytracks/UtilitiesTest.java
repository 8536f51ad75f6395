/*
 * Checks the static helpers in Utilities: toasts, date and time formatting, unit conversion,
 * device queries answered by Robolectric shadows, the stored map type, starting and stopping
 * TrackerService, rounding and input validation. The test that changes the default time zone puts
 * it back in a finally block, so later tests see the original zone.
 */
package com.melvaren.enpi.mytracks;

import static com.melvaren.enpi.mytracks.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Vibrator;
import android.telephony.TelephonyManager;
import android.view.Gravity;
import android.widget.Toast;

import com.melvaren.enpi.mytracks.tasks.TrackerService;
import com.melvaren.enpi.mytracks.utilities.Constants;
import com.melvaren.enpi.mytracks.utilities.Utilities;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class UtilitiesTest {
	@Test
	@Config(qualifiers = "xhdpi")
	public void helpersServeTheirCallers() {
		// Each toaster inflates its own layout, told apart by the id of the toast's view; only the
		// alert toast is checked for centring.
		Utilities.toaster_Default(app(), "default", Toast.LENGTH_SHORT);
		assertEquals(R.id.toast_default_text, ShadowToast.getLatestToast().getView().getId());
		assertEquals("default", toastText());
		Utilities.toaster_Info(app(), "info", Toast.LENGTH_LONG);
		assertEquals(R.id.toast_info_text, ShadowToast.getLatestToast().getView().getId());
		assertEquals("info", toastText());
		Utilities.toaster_Alert(app(), "alert", Toast.LENGTH_SHORT);
		assertEquals(R.id.toast_alert_text, ShadowToast.getLatestToast().getView().getId());
		assertEquals(Gravity.CENTER, ShadowToast.getLatestToast().getGravity());
		assertEquals("alert", toastText());

		TimeZone zone = TimeZone.getDefault();
		// UTC makes the result fixed whatever zone the machine runs in; the pattern is
		// day.month.year hours:minutes:seconds on a 24-hour clock.
		TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
		try {
			assertEquals("14.11.2023 22:13:20", Utilities.calculateDate(1700000000000L));
		} finally {
			TimeZone.setDefault(zone);
		}
		// The xhdpi qualifier gives a density of 2, so 20 dp becomes 40 px.
		assertEquals(40, Utilities.dpToPx(app(), 20));

		// The phone-state permission is granted first, so getImei reads the device id set on the
		// shadow telephony manager.
		shadowOf(app()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
		shadowOf((TelephonyManager) app().getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId("356938035643809");
		assertEquals("356938035643809", Utilities.getImei(app()));
		Utilities.vibrate(app(), Constants.VIBRATE_BarcodeRead);
		assertArrayEquals(Constants.VIBRATE_BarcodeRead,
				shadowOf((Vibrator) app().getSystemService(Context.VIBRATOR_SERVICE)).getPattern());

		// Before any set the default is returned; after setKV_MapType the stored value 4 is read
		// back.
		assertEquals(Constants.KV_MapType_Default, Utilities.getKV_MapType(app()));
		Utilities.setKV_MapType(app(), 4);
		assertEquals(4, Utilities.getKV_MapType(app()));

		assertTrue(Utilities.isOnline(app()));
		assertTrue(Utilities.isGpsOn(app()));
		shadowOf((LocationManager) app().getSystemService(Context.LOCATION_SERVICE))
				.setProviderEnabled(LocationManager.GPS_PROVIDER, false);
		assertFalse(Utilities.isGpsOn(app()));

		// Nothing reports the service as running until setServiceRunning does, although
		// startTrackerService has already queued a start.
		assertFalse(Utilities.isServiceRunning(app()));
		Utilities.startTrackerService(app(), "Alps", 7);
		Intent started = shadowOf(app()).getNextStartedService();
		assertEquals(TrackerService.class.getName(), started.getComponent().getClassName());
		assertEquals("Alps", started.getStringExtra("tour"));
		assertEquals(7, started.getIntExtra("color", -1));
		setServiceRunning();
		assertTrue(Utilities.isServiceRunning(app()));
		Utilities.stopTrackerService(app());
		assertEquals(TrackerService.class.getName(), shadowOf(app()).getNextStoppedService().getComponent().getClassName());
	}

	@Test
	public void calculateTimeFormatsPositiveDifferencesAndKeepsWholeDays() {
		assertEquals("00:00:00", Utilities.calculateTime(0));
		// Negative differences give zero and leftover milliseconds are dropped, so 999 ms is still
		// 00:00:00.
		assertEquals("00:00:00", Utilities.calculateTime(-5000));
		assertEquals("00:00:00", Utilities.calculateTime(999));
		// Hours do not wrap at 24: (25 * 3600 + 61) s is 25 h, 1 min, 1 s.
		assertEquals("25:01:01", Utilities.calculateTime((25 * 3600 + 61) * 1000L));
	}

	@Test
	public void roundTiesDown() {
		// 0.125 is an exact tie in binary and rounds down to 0.12, while 1.2351 lies above the tie
		// and rounds up to 1.24.
		assertEquals(0.12, Utilities.round(0.125, 2), 0);
		assertEquals(1.24, Utilities.round(1.2351, 2), 0);
		assertEquals(38.290772, Utilities.round(38.29077163122828, 6), 0);
	}

	@Test
	public void validationHelpers() {
		assertTrue(Utilities.isAlphaNumeric("Tour42"));
		assertFalse(Utilities.isAlphaNumeric("Tour 42"));
		// A leading minus sign is accepted; a decimal point or an empty string is not.
		assertTrue(Utilities.isNumeric("-42"));
		assertFalse(Utilities.isNumeric("4.2"));
		assertFalse(Utilities.isNumeric(""));
		assertTrue(Utilities.isValidEmail("walker@example.org"));
		assertFalse(Utilities.isValidEmail("walker@"));
		assertFalse(Utilities.isValidEmail(null));
	}

	@Test
	public void durationStrings() {
		// 135 minutes splits into 2 hours and 15 minutes.
		assertEquals(Integer.valueOf(2), Utilities.durationToHoursMinutes(135).first);
		assertEquals(Integer.valueOf(15), Utilities.durationToHoursMinutes(135).second);
		assertEquals("2 Hrs, 15 Mins", Utilities.durationToHoursMinutesHumanReadable(app(), 135));
		String[] months = {"jan.", "feb."};
		// The month index picks months[1], "feb.", and its own dot plus the separator give
		// "feb..", with no zero padding on day, hour or minute.
		assertEquals("5.feb..2024 @ 9:7", Utilities.getHumanReadableTime(new int[] {2024, 1, 5, 9, 7}, months));
		// Month index 3 lies past the two-entry array and the result is the string "null".
		assertEquals("null", Utilities.getHumanReadableTime(new int[] {2024, 3, 5, 9, 7}, months));
	}
}
