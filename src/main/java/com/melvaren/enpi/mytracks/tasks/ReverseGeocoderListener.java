/*
 * Receives the address text, or null, once ReverseGeocoder finishes.
 */
package com.melvaren.enpi.mytracks.tasks;

public interface ReverseGeocoderListener 
{
	public void onAddressResolved(String address);
}
