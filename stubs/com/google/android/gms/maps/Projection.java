/*
 * Stands in for the Google Maps Android API, which is not served here and needs Play services on
 * the device. It keeps what a screen puts on the map so that a run can read it back; it draws no tiles.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.VisibleRegion;

public class Projection {
	private final CameraPosition cameraPosition;

	Projection(CameraPosition cameraPosition) {
		this.cameraPosition = cameraPosition;
	}

	/**
	 * The region that the viewport shows around the camera's target at its zoom.
	 */
	public VisibleRegion getVisibleRegion() {
		double degrees = GoogleMap.degreesPerPixel(cameraPosition.zoom);
		double halfLat = degrees * GoogleMap.HEIGHT / 2;
		double halfLng = degrees * GoogleMap.WIDTH / 2;
		LatLng target = cameraPosition.target;
		return new VisibleRegion(new LatLngBounds(new LatLng(target.latitude - halfLat, target.longitude - halfLng),
				new LatLng(target.latitude + halfLat, target.longitude + halfLng)));
	}
}
