/*
 * Stands in for the Google Maps Android API, which is not served here and needs Play services on
 * the device. It keeps what a screen puts on the map so that a run can read it back; it draws no tiles.
 */
package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.List;

/**
 * A line on the map; remove() takes it off the map's list of lines.
 */
public class Polyline {
	private final List<LatLng> points;
	private final int color;
	private final float width;
	private final List<Polyline> mapPolylines;

	public Polyline(PolylineOptions options, List<Polyline> mapPolylines) {
		this.points = new ArrayList<LatLng>(options.getPoints());
		this.color = options.getColor();
		this.width = options.getWidth();
		this.mapPolylines = mapPolylines;
	}

	public void remove() {
		mapPolylines.remove(this);
	}

	public List<LatLng> getPoints() {
		return points;
	}

	public int getColor() {
		return color;
	}

	public float getWidth() {
		return width;
	}
}
