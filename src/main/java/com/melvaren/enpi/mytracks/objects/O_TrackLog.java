/*
 * A plain holder for one recorded track of a tour, filled either by the five-argument constructor
 * or by the empty constructor and the setters. Nothing is checked, so any tour string, including
 * null, and any times or distance are kept exactly as given.
 */
package com.melvaren.enpi.mytracks.objects;

/**
 * One recorded track of a tour: its colour index, start and end times and the distance in metres.
 */
public class O_TrackLog 
{
	/**
	 * Name of the tour the log belongs to; the database handler selects and groups logs by this
	 * value.
	 */
	private String tour;
	private int color;
	private long startTime;
	private long endTime;
	/**
	 * Distance in whole metres; the screens divide it by 1000, so 1234 is shown as 1.234.
	 */
	private int distance;
	
	public O_TrackLog(){}

	public O_TrackLog(String tour, int color, long startTime, long endTime, int distance)
	{
		this.tour = tour;
		this.color = color;
		this.startTime = startTime;
		this.endTime = endTime;
		this.distance = distance;
	}

	public String getTour() {return tour;}

	public void setTour(String tour) {this.tour = tour;}

	public int getColor() {return color;}

	public void setColor(int color) {this.color = color;}

	public long getStartTime() {return startTime;}

	public void setStartTime(long startTime) {this.startTime = startTime;}

	public long getEndTime() {return endTime;}

	public void setEndTime(long endTime) {this.endTime = endTime;}

	public int getDistance() {return distance;}

	public void setDistance(int distance) {this.distance = distance;}
}
