/*
 * Stands in for the Google Maps Android API, which is not served here and needs Play services on
 * the device. It keeps what a screen puts on the map so that a run can read it back; it draws no tiles.
 */
package com.google.android.gms.maps;

/**
 * The stand-in draws no controls, so there is nothing to switch.
 */
public class UiSettings {
	public void setZoomControlsEnabled(boolean enabled) {
	}
}
