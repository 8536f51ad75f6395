/*
 * Looks up a street address for one latitude and longitude off the main thread and hands the
 * result, or null, to a listener on the main thread. reverseGeocode asks the platform geocoder for
 * a single English result. appendAddress joins the result's non-null parts into one
 * comma-separated string.
 */
package com.melvaren.enpi.mytracks.tasks;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.os.AsyncTask;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

public class ReverseGeocoder extends AsyncTask<Void, Void, String>
{
	private static final String TAG = "ReverseGeocoder";

	private Context context;
	private ReverseGeocoderListener reverseGeocoderListener;
	private double lat, lng;

	public ReverseGeocoder(Context context, double lat, double lng, ReverseGeocoderListener reverseGeocoderListener)
	{
		this.context = context;
		this.lat = lat;
		this.lng = lng;
		this.reverseGeocoderListener = reverseGeocoderListener;
	}

	
	@Override
    protected String doInBackground(Void... params)
    {
        return reverseGeocode(context, lat, lng);
    }

	@Override
    protected void onPostExecute(String result)
    {
		reverseGeocoderListener.onAddressResolved(result);
    }
	
	
	private String reverseGeocode(Context context, double lat, double lng)
	{
	    // A device without a geocoder service gives null, as do an empty result and an I/O
	    // failure.
	    if(!Geocoder.isPresent()) return null;
	    
	    Geocoder geocoder = new Geocoder(context, Locale.ENGLISH);
	    
	    try
	    {
	        // Only the best match is requested, so the first entry is the whole answer.
	        List<Address> list = geocoder.getFromLocation(lat, lng, 1);
	        
	        if (list != null && list.size() > 0) 
	        {
	        	Address address = list.get(0);
	        		
	            return appendAddress(address);
	        }
	        else return null;
	    }
	    catch (IOException e) 
	    {
	        e.printStackTrace();
	        return null;
	    }
	}

	/**
	 * Parts go from street to country, skipping nulls: street "A", locality "B" and country "C"
	 * give "A, B, C". Without a country the text ends in ", ", and with no parts at all it is
	 * empty.
	 */
	private String appendAddress(Address address)
	{
		StringBuilder stringBuilder = new StringBuilder();
		
		String addressElement;
		
		addressElement = address.getThoroughfare();
		if(addressElement != null) stringBuilder.append(addressElement + ", ");
		
		addressElement = address.getSubThoroughfare();
		if(addressElement != null) stringBuilder.append(addressElement + ", ");
		
		addressElement = address.getLocality();
		if(addressElement != null) stringBuilder.append(addressElement + ", ");
		
		addressElement = address.getPostalCode();
		if(addressElement != null) stringBuilder.append(addressElement + ", ");
		
		addressElement = address.getSubAdminArea();
		if(addressElement != null) stringBuilder.append(addressElement + ", ");
		
		addressElement = address.getAdminArea();
		if(addressElement != null) stringBuilder.append(addressElement + ", ");
		
		addressElement = address.getCountryName();
		if(addressElement != null) stringBuilder.append(addressElement);
		
		return stringBuilder.toString();
	}
}
