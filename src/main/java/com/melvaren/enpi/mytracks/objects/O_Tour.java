/*
 * Holds a tour name and its number of tracks. Both are set through the constructor or the setters
 * and read by the tours list adapter.
 */
package com.melvaren.enpi.mytracks.objects;

public class O_Tour 
{
	private String tour;
	private int trackCount;
	
	public O_Tour(){}

	public O_Tour(String tour, int trackCount)
	{
		this.tour = tour;
		this.trackCount = trackCount;
	}

	public String getTour() {return tour;}

	public void setTour(String tour) {this.tour = tour;}

	public int getTrackCount() {return trackCount;}

	public void setTrackCount(int trackCount) {this.trackCount = trackCount;}
}
