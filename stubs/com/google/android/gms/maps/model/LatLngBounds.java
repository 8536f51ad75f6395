/*
 * Stands in for the Google Maps Android API, which is not served here and needs Play services on
 * the device. It keeps what a screen puts on the map so that a run can read it back; it draws no tiles.
 */
package com.google.android.gms.maps.model;

public class LatLngBounds {
	public final LatLng southwest;
	public final LatLng northeast;

	/** Like the real API, refuses a southwest corner that lies north of the northeast one. */
	public LatLngBounds(LatLng southwest, LatLng northeast) {
		if (southwest.latitude > northeast.latitude) {
			throw new IllegalArgumentException("southwest latitude " + southwest.latitude + " > northeast latitude " + northeast.latitude);
		}
		this.southwest = southwest;
		this.northeast = northeast;
	}
}
