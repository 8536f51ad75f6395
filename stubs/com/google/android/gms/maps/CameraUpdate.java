/*
 * Stands in for the Google Maps Android API, which is not served here and needs Play services on
 * the device. It keeps what a screen puts on the map so that a run can read it back; it draws no tiles.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

/**
 * A camera move to a target and zoom, or to the centre of bounds at the largest zoom that shows them.
 */
public class CameraUpdate {
	private final LatLng target;
	private final float zoom;
	private final LatLngBounds bounds;
	private final int padding;

	CameraUpdate(LatLng target, float zoom, LatLngBounds bounds, int padding) {
		this.target = target;
		this.zoom = zoom;
		this.bounds = bounds;
		this.padding = padding;
	}

	CameraPosition apply() {
		if (bounds == null) {
			return new CameraPosition(target, zoom);
		}
		double latSpan = bounds.northeast.latitude - bounds.southwest.latitude;
		double lngSpan = bounds.northeast.longitude - bounds.southwest.longitude;
		double fit = Math.min((GoogleMap.WIDTH - 2 * padding) / lngSpan, (GoogleMap.HEIGHT - 2 * padding) / latSpan);
		float fittingZoom = (float) (Math.log(fit * 360 / 256) / Math.log(2));
		return new CameraPosition(new LatLng((bounds.southwest.latitude + bounds.northeast.latitude) / 2,
				(bounds.southwest.longitude + bounds.northeast.longitude) / 2), fittingZoom);
	}
}
