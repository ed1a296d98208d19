/*
 * Reverse-geocodes a latitude/longitude pair to a locality name with the platform Geocoder, as an
 * AsyncTask. geocodeInBackground asks for up to two addresses and uses the first one's locality;
 * when the geocoder is absent, finds nothing, lacks a locality or throws, it calls notifyFailure
 * and returns null. onPostExecute passes the name to applyResult, which sets the label at index
 * and saves it under the stored coordinates.
 */
package com.blogspot.belratia.windyty;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.os.AsyncTask;
import android.util.Log;

import java.util.List;

class ReverseGeocodeTask extends AsyncTask {
	
	final MainActivity activity;
	
	int index = 0;
	double latitude = 0.0;
	double longitude = 0.0;
		
	private Context context = null;
	
	public ReverseGeocodeTask(MainActivity activity, int index, Context c) {
		this.activity = activity;
		this.index = index;
		this.context = c;
	}

	private void notifyFailure() {
		// Called from inside doInBackground, so the failure handler is posted to drawer to reach
		// the UI thread.
		activity.drawer.post(new GeocodeRunnable(this));
	}
	
	protected String geocodeInBackground(Double... pos) { 

		Geocoder reverseGeocoder = new Geocoder(context);
		String geocodeResult = null;

		latitude = pos[0];
		longitude = pos[1];
		
		if (Geocoder.isPresent()) {
			try {

				List<Address> addresses = reverseGeocoder.getFromLocation(latitude, longitude, 2); // at most two results
				 
				if (!addresses.isEmpty()) {
					Address address = addresses.get(0);

					if (address.getLocality() != null )
					{
						geocodeResult = "" + address.getLocality();
					} else {
						geocodeResult = null;
						Log.e("Windyty", "Locality no data!!!");
						notifyFailure();
					}
				} else {
					geocodeResult = null;
					Log.e("Windyty", "Geolocation no data!!!");
					notifyFailure();
				}
			} catch (Exception e) {
				Log.e("Windyty", "reverseGeocoder", e);
				geocodeResult = null;
				notifyFailure();
			}
		} else {
			geocodeResult = null;
			Log.e("Windyty", "Geocoder not present!!!");
			notifyFailure();
		}

		return geocodeResult;
	}

	protected synchronized void applyResult(String geocodeResult) {
		// Null, empty or any text containing "null" is skipped, so failures change nothing here.
		if (geocodeResult != null && geocodeResult.length() > 0 && !geocodeResult.contains("null")) {
			
			activity.setLabel(geocodeResult, index);
			
			activity.saveGeocodeResult(geocodeResult, latitude, longitude);
		} 
	}


	@Override
	protected Object doInBackground(Object[] params) {
		return geocodeInBackground((Double) params[0], (Double) params[1]);
	}

	@Override
	protected void onPostExecute(Object result) {
		applyResult((String)result);
	}
}
