/*
 * Reverse-geocodes a latitude/longitude pair to a locality name over HTTP as an AsyncTask.
 * doInBackground casts its two parameters to Double, geocodeInBackground keeps them in fields, and
 * parseLocality fetches the JSON through fetchJson. onPostExecute passes the name to applyResult
 * on the UI thread, which labels history slot index and saves the name under those stored
 * coordinates.
 */
package com.blogspot.belratia.windyty;

import android.os.AsyncTask;
import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Locale;

import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class HttpReverseGeocodeTask extends AsyncTask {
    /**
     * Public and not final, so the host prefix can be reassigned before a task runs; fetchJson
     * appends the path and query, including the device's language code.
     */
    public static String geocodeBase = "http://maps.googleapis.com";
    final MainActivity activity;

    private int index = 0;
	private double latitude = 0.0;
	private double longitude = 0.0;

	public HttpReverseGeocodeTask(MainActivity activity,
			int index) {
        this.activity = activity;
		this.index = index;
	}

	protected String geocodeInBackground(Double... pos) {

		latitude = pos[0];
		longitude = pos[1];

		return parseLocality(latitude,longitude);
	}

	public synchronized JSONObject fetchJson(double latitude, double longitude){
		String language = Locale.getDefault().getLanguage();

		HttpGet httpGet = new HttpGet(geocodeBase + "/maps/api/geocode/json?latlng="+
				latitude + "," + longitude + "&language=" + language+"&sensor=true");

		HttpClient client = new DefaultHttpClient();

		StringBuilder sb = new StringBuilder();

		try {

			HttpResponse result = client.execute(httpGet);

			InputStream in = result.getEntity().getContent();

			InputStreamReader isReader = new InputStreamReader(in, "UTF-8");
			BufferedReader reader = new BufferedReader(isReader);
			String line = "";
			while((line = reader.readLine()) != null){
				sb.append(line);
			}

		} catch (ClientProtocolException e) {
		} catch (IOException e) {
		} finally {
			// Releases the connection and its response stream, read or not.
			client.getConnectionManager().shutdown();
		}

		// A failed request leaves sb empty, which does not parse, so an empty object is returned;
		// parseLocality's getString("status") then throws and the task yields null.
		JSONObject json= new JSONObject();
		try {
			json= new JSONObject(sb.toString());
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return json;
	}

	protected void applyResult(String geocodeResult) {

		// Null, empty or any text containing "null" is dropped, leaving the label and saved data
		// untouched.
		if (geocodeResult != null && geocodeResult.length() > 0 && !geocodeResult.contains("null")) {
			activity.setLabel(geocodeResult, index);

			activity.saveGeocodeResult(geocodeResult, latitude, longitude);
		}
	}

	public synchronized String parseLocality(double latitude, double longitude){

		JSONObject json = fetchJson(latitude,longitude);

		String location =null;

		try {
			String status = json.getString("status");

			Log.i("Windyty", "status: "+status);

			if(status.equalsIgnoreCase("OK")){

				JSONArray results= json.getJSONArray("results");

				int i =0;

				Log.d("Windyty", "i 0 - " + results.length());
				// Walks results in order; with status OK but an empty array, getJSONObject(0)
				// throws and the catch returns null.
				do{
					JSONObject r = results.getJSONObject(i);

					JSONArray types = r.getJSONArray("types");

					String type = types.getString(0);

					if(type.equalsIgnoreCase("locality")){
						String preName= r.getString("formatted_address");

						// Keeps the text before the first comma, e.g. "Lyon, France" gives "Lyon".
						String[] preName1= preName.split(",");
						location= preName1[0];
					}

					if(location != null){
						// Jumping i to the length lets the increment end the loop at the first
						// locality match.
						i=results.length();                   

					}
					i++;
				}while(i<results.length());

				Log.i("Windyty", "JSON Geo Locatoin => " + location);
			}

		} catch(JSONException e){
			Log.e("Windyty", " Failed to load JSON");
			e.printStackTrace();
		}

		return location;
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
