/*
 * Stands in for the Google Maps Android API, which is not served here and needs Play services on
 * the device. It keeps what a screen puts on the map so that a run can read it back; it draws no tiles.
 */
package com.google.android.gms.maps;

public class UiSettings {
	private boolean isZoomControlsEnabled = true;

	public void setZoomControlsEnabled(boolean enabled) {
		isZoomControlsEnabled = enabled;
	}

	public boolean isZoomControlsEnabled() {
		return isZoomControlsEnabled;
	}
}
