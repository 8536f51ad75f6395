package com.melvaren.enpi.mytracks.objects;

/**
 * One stored point of a track: the time it was taken and its position.
 */
public class O_Track 
{
	private long time;
	private double lat;
	private double lng;
	
	public O_Track(){}

	public O_Track(long time, double lat, double lng)
	{
		this.time = time;
		this.lat = lat;
		this.lng = lng;
	}

	public long getTime() {return time;}

	public void setTime(long time) {this.time = time;}

	public double getLat() {return lat;}

	public void setLat(double lat) {this.lat = lat;}

	public double getLng() {return lng;}

	public void setLng(double lng) {this.lng = lng;}
}
