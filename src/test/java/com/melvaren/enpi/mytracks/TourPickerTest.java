/*
 * Opens the tour picker on its own and checks its result intent. It covers the spinner of stored
 * tours against the new-name field, refusing a blank name, the colour index cycling through ten
 * icons, trimming a typed name, and cancel leaving no result.
 */
package com.melvaren.enpi.mytracks;

import static com.melvaren.enpi.mytracks.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TourPickerTest {
	private static TP_TourPicker open() {
		return Robolectric.buildActivity(TP_TourPicker.class, new Intent(app(), TP_TourPicker.class)).setup().get();
	}

	@Test
	public void withNoToursOnlyTheNameFieldShowsAndABlankNameIsRefused() {
		// With no stored tours, the spinner is hidden, the name field shows and the add toggle is
		// disabled.
		TP_TourPicker tp = open();
		assertEquals(View.GONE, tp.findViewById(R.id.tp_s_tours).getVisibility());
		assertEquals(View.VISIBLE, tp.findViewById(R.id.tp_et_newTour).getVisibility());
		assertFalse(tp.findViewById(R.id.tp_ib_add).isEnabled());

		((EditText) tp.findViewById(R.id.tp_et_newTour)).setText("   ");
		// A name of spaces only counts as blank: the picker stays open and sets no result.
		tp.findViewById(R.id.tp_b_start).performClick();
		assertFalse(tp.isFinishing());
		assertNull(shadowOf(tp).getResultIntent());
	}

	@Test
	public void existingTourIsPickedAndTheToggleSwitchesToANewName() {
		// One stored Alps log gives the spinner one tour, selected, and the name field is hidden.
		storeTrack("Alps", 0, NOW, NOW + 1000, 10, 47.0, 10.0);
		TP_TourPicker tp = open();
		assertEquals("Alps", ((Spinner) tp.findViewById(R.id.tp_s_tours)).getSelectedItem());
		assertEquals(View.GONE, tp.findViewById(R.id.tp_et_newTour).getVisibility());

		// The add button switches between spinner and name field, and its icon switches between
		// cancel and plus.
		tp.findViewById(R.id.tp_ib_add).performClick();
		assertEquals(View.GONE, tp.findViewById(R.id.tp_s_tours).getVisibility());
		assertEquals(R.drawable.ic_cancel_eng, iconOf(tp, R.id.tp_ib_add));
		tp.findViewById(R.id.tp_ib_add).performClick();
		assertEquals(R.drawable.ic_plus_eng, iconOf(tp, R.id.tp_ib_add));

		// Back on the spinner, start returns Alps with RESULT_OK, and showalltracks is false
		// because the box was left unchecked.
		tp.findViewById(R.id.tp_b_start).performClick();
		assertEquals(Activity.RESULT_OK, shadowOf(tp).getResultCode());
		assertEquals("Alps", shadowOf(tp).getResultIntent().getStringExtra("tour"));
		assertFalse(shadowOf(tp).getResultIntent().getBooleanExtra("showalltracks", true));
	}

	@Test
	public void colourIndexWrapsFromNineToZero() {
		TP_TourPicker tp = open();
		// Nine clicks from index 0 reach 9; the tenth wraps to 0.
		for (int i = 0; i < 9; i++) {
			tp.findViewById(R.id.tp_ib_color).performClick();
		}
		assertEquals(R.drawable.ic_color_9, iconOf(tp, R.id.tp_ib_color));
		tp.findViewById(R.id.tp_ib_color).performClick();
		assertEquals(R.drawable.ic_color_0, iconOf(tp, R.id.tp_ib_color));

		((EditText) tp.findViewById(R.id.tp_et_newTour)).setText(" Coast ");
		// The name " Coast " is returned trimmed, and the colour returns as the int extra color.
		tp.findViewById(R.id.tp_b_start).performClick();
		assertEquals("Coast", shadowOf(tp).getResultIntent().getStringExtra("tour"));
		assertEquals(0, shadowOf(tp).getResultIntent().getIntExtra("color", -1));
	}

	@Test
	public void cancelReturnsNothing() {
		TP_TourPicker tp = open();
		// Cancel finishes with RESULT_CANCELED and no intent.
		tp.findViewById(R.id.tp_b_cancel).performClick();
		assertTrue(tp.isFinishing());
		assertEquals(Activity.RESULT_CANCELED, shadowOf(tp).getResultCode());
		assertNull(shadowOf(tp).getResultIntent());
	}
}
