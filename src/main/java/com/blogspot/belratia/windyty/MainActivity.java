/*
 * Hosts the map web view fragment behind a navigation drawer whose items inject JavaScript into
 * the map page, start a location search or show an info page. A search runs
 * requestLocationPermissions, then checkLocationSettings, then startLocationSearch, which
 * registers GPS and network listeners and a 30-second timer; finishLocationSearch removes the
 * listeners, takes the first available of four location fields and loads a windyty.com URL centred
 * there. Helpers such as addHistoryItem and setFabVisible post Runnables to drawer so view changes
 * run on the UI thread. onCreate also starts the ads, the rating check and a Google API client
 * that onDestroy disconnects.
 */
package com.blogspot.belratia.windyty;

import android.app.AlertDialog;
import android.app.FragmentManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.NavigationView;
import android.support.design.widget.Snackbar;
import android.support.v4.app.ActivityCompat;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;

import java.util.Random;

/**
 * Main Activity class
 *
 */
public class MainActivity extends android.app.Activity
		implements
		NavigationView.OnNavigationItemSelectedListener,
		com.google.android.gms.common.api.GoogleApiClient.ConnectionCallbacks,
		com.google.android.gms.common.api.GoogleApiClient.OnConnectionFailedListener{

	/**
	 * Parallel history arrays, each allocated with six slots in onCreate; setLabel writes
	 * labels[index], so an index outside 0..5 throws.
	 */
	String names[];
	String latitudes[];
	String longitudes[];
	String labels[];

	FloatingActionButton fab = null;
	DrawerLayout drawer = null;
    
    ProgressBar progressBar = null;
	int count = 0;

	int selectedIndex = -1;

	private GoogleApiClient googleApiClient= null;
	LocationManager locationManager = null;

	long lastTime = 0;

	AdView adView = null;
	LinearLayout adLayout = null;

	com.google.android.gms.ads.InterstitialAd interstitialAd;

	WebView infoWebView = null;

	FloatingActionButton exitButton = null;

	/**
	 * Fallback locations for finishLocationSearch, tried only after the current-search fields;
	 * both are cleared when a search starts and after a successful one.
	 */
	private Location lastNetworkLocation = null;
	private Location lastGpsLocation = null;

	/**
	 * Locations for the current search; finishLocationSearch prefers networkLocation over
	 * gpsLocation and clears both after loading the map.
	 */
	Location gpsLocation = null;
	Location networkLocation = null;
	/**
	 * Holds the running timeout so a new search cancels the previous one before starting its own.
	 */
	CountDownTimer locationTimer = null;
	LocationListener networkListener = null;
	LocationListener gpsListener = null;


	/**
	 * Picks a level value from the first altitude band the input falls below, e.g. 1000.0 is below
	 * 1500.0 and gives 850.0, while 11700.0 or more gives 150.0; the initial 900.0 is always
	 * overwritten. finishLocationSearch calls it only for altitudes of 200.0 or more.
	 */
	private double altitudeScale(double altitude) {
		double scale = 900.0;

		if (altitude < 300.0) {
			scale = 975.0;
		} else if (altitude < 600.0) {
			scale = 950.0;
		}  else if (altitude < 750.0) {
			scale = 925.0;
		}  else if (altitude < 900.0) {
			scale = 900.0;
		} else if (altitude < 1500.0) {
			scale = 850.0;
		} else if (altitude < 2400.0) {
			scale = 750.0;
		} else if (altitude < 3000.0) {
			scale = 700.0;
		} else if (altitude < 4800.0) {
			scale = 550.0;
		} else if (altitude < 6000.0) {
			scale = 450.0;
		} else if (altitude < 8000.0) {
			scale = 350.0;
		} else if (altitude < 9000.0) {
			scale = 300.0;
		} else if (altitude < 10000.0) {
			scale = 250.0;
		} else if (altitude < 11700.0) {
			scale = 200.0;
		} else {
			scale = 150.0;
		}

		return scale;
	}

	
	
	/**
	 * Queues an EvaluateScriptRunnable on the shared web view rather than acting directly; with no
	 * web view it does nothing, and any exception is logged.
	 */
	synchronized void evaluateScript(final String script) { 
		try {
			if (WebViewFragment.webView != null) { 
				WebViewFragment.webView.post(new EvaluateScriptRunnable(this, script));
			}
		} catch (Exception e) {
			Log.e("Windyty", "WebView Exception", e);
		}
	}


	/**
	 * Unlike evaluateScript, this calls loadUrl directly on the caller's thread; a null web view
	 * makes it a no-op.
	 */
	synchronized void loadUrl(final String urlString) { 
		if (WebViewFragment.webView != null) {
			WebViewFragment.webView.loadUrl(urlString);
		}
	}

	
	/**
	 * Turns an ad request error code into a short message; codes other than the four listed give
	 * an empty string.
	 */
	final String errorMessage(int errorCode) {
		String errorMessage = "";

		switch (errorCode) {

		case AdRequest.ERROR_CODE_INTERNAL_ERROR:
			errorMessage = "Internal error";
			break;
		case AdRequest.ERROR_CODE_INVALID_REQUEST:
			errorMessage = "Invalid request";
			break;
		case AdRequest.ERROR_CODE_NETWORK_ERROR:
			errorMessage = "Network Error";
			break;
		case AdRequest.ERROR_CODE_NO_FILL:
			errorMessage = "No fill";
			break;
		}

		return errorMessage;
	}

	
	/**
	 * Shows the info web view and exit button and hides the floating action button. The page loads
	 * only when the view has no back history, so reopening it keeps the user's place in it.
	 */
	private synchronized void showInfo() {

		if (infoWebView != null) {
			infoWebView.setWebViewClient(new ActivityWebViewClient(this));
			if (!infoWebView.canGoBack()) infoWebView.loadUrl("http://app-author.example/");
			infoWebView.getSettings().setJavaScriptEnabled(true);
			infoWebView.setVisibility(View.VISIBLE);
		}

		if (exitButton != null) {
			exitButton.setVisibility(View.VISIBLE);
		}

		if (fab != null) {
			fab.setVisibility(View.GONE);	
		}  

		Snackbar.make(drawer, getString(R.string.search_message), Snackbar.LENGTH_LONG)
		.setAction("Action", null).show();
	}


	/**
	 * Registers GPS and network location listeners and a timeout. With neither location permission
	 * it shows a message, hides the progress bar and returns before touching any listener.
	 */
	final void startLocationSearch() { 

		locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);

		if (checkSelfPermission(android.Manifest.permission.ACCESS_FINE_LOCATION) 
				!= PackageManager.PERMISSION_GRANTED &&  
				checkSelfPermission(android.Manifest.permission.ACCESS_COARSE_LOCATION) 
				!= PackageManager.PERMISSION_GRANTED) {

			Snackbar.make(drawer, getString(R.string.no_location_permission), 
					Snackbar.LENGTH_LONG).setAction("Action", null).show();	

			if (progressBar != null) {
				runOnUiThread(new HideLocationProgressRunnable(this));
			}
			
			return;
		}

		
		runOnUiThread(new ShowProgressRunnable(this));


		// Only providers the manager reports get a listener; an existing listener is removed first
		// so updates are not delivered twice, and the 0 ms and 0 m minimums ask for every update.
		// GPS needs fine permission, while the network block below accepts fine or coarse.
		if (locationManager != null && 
				locationManager.getProvider(android.location.LocationManager.GPS_PROVIDER) != null) {

			if (gpsListener != null) {
				locationManager.removeUpdates(gpsListener);
				gpsListener = null;
			} 

			gpsListener = new GpsLocationListener(this);

			if (lastGpsLocation != null) { 
				Log.d("Windyty", "Last GPS:" + lastGpsLocation.getLatitude() + ", " + lastGpsLocation.getLongitude());
			}

			if (checkSelfPermission(android.Manifest.permission.ACCESS_FINE_LOCATION)
					==
					PackageManager.PERMISSION_GRANTED) {

				try {
					locationManager.requestLocationUpdates(android.location.LocationManager.GPS_PROVIDER, 
							0L, 0.0f, gpsListener);
				} catch (Exception e) {
					Log.e("Windyty", "No gps provider available");
				}
			}
		}


		if (locationManager != null && 
				locationManager.getProvider(android.location.LocationManager.NETWORK_PROVIDER) != null) {

			if (networkListener != null) {
				locationManager.removeUpdates(networkListener);
				networkListener = null;
			}
			networkListener = new NetworkLocationListener(this);

			if (lastNetworkLocation != null) {
				Log.d("Windyty", "Last Network:" + lastNetworkLocation.getLatitude() + ", " + lastNetworkLocation.getLongitude());
			}

			if (
					checkSelfPermission(android.Manifest.permission.ACCESS_FINE_LOCATION)
					==
					PackageManager.PERMISSION_GRANTED 
					||
					checkSelfPermission(android.Manifest.permission.ACCESS_COARSE_LOCATION)
					==
					PackageManager.PERMISSION_GRANTED) {

				try {
					locationManager.requestLocationUpdates(android.location.LocationManager.NETWORK_PROVIDER, 
							0L, 0.0f, networkListener);
				} catch (Exception e) {
					Log.e("Windyty", "No network provider available");
				}
			}
		}

		if (locationTimer != null) {
			locationTimer.cancel();
		}

		// Runs 30000 ms with 5000 ms ticks; the started timer is kept in locationTimer so the next
		// search can cancel it.
		locationTimer = new LocationTimeoutTimer(this, 30000L, 5000L).start();
	}


	/**
	 * Ends a search: hides progress, removes each listener where the matching permission still
	 * holds, then loads the map at the best available location.
	 */
	final synchronized void finishLocationSearch() {

		if (progressBar != null) {
			progressBar.setVisibility(View.GONE);
		}

		Snackbar.make(drawer, getString(R.string.search_message), Snackbar.LENGTH_LONG)
		.setAction("Action", null).show();	

		if (locationManager != null && networkListener != null &&
				(
						checkSelfPermission(android.Manifest.permission.ACCESS_COARSE_LOCATION)
						==
						PackageManager.PERMISSION_GRANTED 
						||
						checkSelfPermission(android.Manifest.permission.ACCESS_FINE_LOCATION)
						==
						PackageManager.PERMISSION_GRANTED
						)
				)
		{
			locationManager.removeUpdates(networkListener);
			networkListener = null;
		} 

		if (locationManager != null && gpsListener != null &&
				checkSelfPermission(android.Manifest.permission.ACCESS_FINE_LOCATION)
				==
				PackageManager.PERMISSION_GRANTED) {
			locationManager.removeUpdates(gpsListener);		
			gpsListener = null;
		} 


		// Preference order is current network, current GPS, last GPS, then last network location;
		// if all four are null only a message and a log entry result.
		Location location = null;
		if (networkLocation != null) {
			location = networkLocation;
		} else if (gpsLocation != null) {
			location = gpsLocation;
		} else if (lastGpsLocation != null) {
			location = lastGpsLocation;
		} else if (lastNetworkLocation != null) {
			location = lastNetworkLocation;
		}

		if (location == null) {
			Snackbar.make(drawer, 
					getString(R.string.no_location_permission), Snackbar.LENGTH_LONG)
			.setAction("Action", null).show();		

			Log.e("Windyty", "Location is null from all providers!!!");	

		} else {

			double altitude = location.getAltitude();

			if (altitude < 200.0) {
				loadUrl("https://www.windyty.com/" + 
						"?" 
						+ location.getLatitude() + "," + location.getLongitude() 
						+ "," + "16"
						);
			} else {
				loadUrl("https://www.windyty.com/" + 
						"?" + altitudeScale(altitude) + "h"
						+ "," + location.getLatitude() + "," + location.getLongitude() 
						+ "," + "16"
						);
			}

			// Clears all four locations so the next search cannot fall back to this one.
			lastGpsLocation = null;
			lastNetworkLocation = null;
			networkLocation = null;
			gpsLocation = null;

			if (progressBar != null) {
				runOnUiThread(new HideProgressRunnable(this));
			}
		}
	}


	/**
	 * Reads whether the GPS and network providers are enabled, treating an exception as disabled,
	 * and logs both. With GPS off but fine permission granted it asks in a dialog to open location
	 * settings and leaves what follows to the dialog's listeners; in every other case it starts
	 * the search at once.
	 */
	private void checkLocationSettings() {

		boolean gpsEnabled = false;
		boolean networkEnabled = false;

		LocationManager locationManager = 
				(LocationManager) getSystemService(Context.LOCATION_SERVICE);

		if (locationManager != null) {

			try {
				gpsEnabled = 
						locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
			} catch(Exception ex) {/* Ignored */}

			try {
				networkEnabled = locationManager.
						isProviderEnabled(LocationManager.NETWORK_PROVIDER);
			} catch(Exception ex) {/* Ignored */}		    	
		} else {
			Log.e("Windyty", "LocationManager is null!");
		}

		if (gpsEnabled) {
			Log.d("Windyty", "GPS enabled!");
		} else {
			Log.d("Windyty", "GPS disabled!");
		}	

		if (networkEnabled) {
			Log.d("Windyty", "Network location enabled!");
		} else {
			Log.d("Windyty", "Network location disabled!");
		}	


		if (!gpsEnabled && 
				checkSelfPermission(android.Manifest.permission.ACCESS_FINE_LOCATION)
				==
				PackageManager.PERMISSION_GRANTED)  {
			AlertDialog.Builder dialog = new AlertDialog.Builder(this);
			dialog.setTitle(R.string.gps_network_not_enabled);
			dialog.setMessage(getResources().getString(R.string.open_location_settings));
			dialog.setPositiveButton(getResources().getString(R.string.open),
					new LocationSettingsListener(this));
			dialog.setNegativeButton(getString(R.string.cancel), 
					new SkipLocationListener(this));
			dialog.show();
		} else {
			startLocationSearch();
		}
	}


	/**
	 * Starts the location flow: shows progress, clears stored locations, requests coarse (code 2)
	 * and fine (code 1) permission separately if missing, then calls checkLocationSettings
	 * straight away without waiting. onRequestPermissionsResult calls checkLocationSettings again
	 * for each answer, so it can run more than once per request.
	 */
	private void requestLocationPermissions() {

		if (progressBar != null) {
			progressBar.setVisibility(View.VISIBLE);
		}

		lastGpsLocation = null;
		lastNetworkLocation = null;
		networkLocation = null;
		gpsLocation = null;

		if (checkSelfPermission(android.Manifest.permission.ACCESS_COARSE_LOCATION)
				!= PackageManager.PERMISSION_GRANTED) {

			ActivityCompat.requestPermissions(this,
					new String[]{android.Manifest.permission.ACCESS_COARSE_LOCATION},
					2);
		}

		if (checkSelfPermission(android.Manifest.permission.ACCESS_FINE_LOCATION)
				!= PackageManager.PERMISSION_GRANTED) {
			ActivityCompat.requestPermissions(this,
					new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION},
					1);
		}

		checkLocationSettings();
	}


	/**
	 * Builds a fresh interstitial on each call, replacing the previous reference, and starts
	 * loading it with AdStatusListener attached.
	 */
	final void loadInterstitial() {

		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
			
		interstitialAd.setAdListener(new AdStatusListener(this));
		
		AdRequest adRequest = new AdRequest.Builder().build();		           	    
		
		interstitialAd.loadAd(adRequest);
	}


	/**
	 * The layout listener is attached to the container regardless, but the banner request is made
	 * only when the banner view exists.
	 */
	private void setupAdBanner() {

		adView = (AdView) findViewById(R.id.ad);
		adLayout = (LinearLayout) findViewById(R.id.linearLayoutAd);

		adLayout.addOnLayoutChangeListener(new LayoutChangeListener(this));

		if (adView != null) {
			AdRequest adRequest = new AdRequest.Builder().build();
			adView.setAdListener(new AdStateListener(this));
			adView.loadAd(adRequest);
		}
	}



	/**
	 * Posts to drawer so the history entry is applied on the UI thread whichever thread calls;
	 * drawer must already be set by onCreate.
	 */
	public synchronized void addHistoryItem(final int index, 
			final String name, 
			final String latitude,
			final String longitude, 
			final String label) {

		drawer.post(new HistoryRunnable(this, index, name,
				latitude, longitude, label));
	}



	@Override
	public void onConnected(Bundle arg0) {
		Log.e("Windyty", "Connection done");
	}

	@Override
	public void onConnectionFailed(ConnectionResult result) {
		Log.e("Windyty", "Connection failed result = " + result.toString());
	}
	
	@Override
	public void onConnectionSuspended(int result) {
		Log.e("Windyty", "Connection suspended cause: " + result);
	}



	/**
	 * Stores the name in the MyReverseGeocoderData preferences under a key made of both
	 * coordinates, e.g. 48.1 and 11.5 give "48.1,11.5"; saving the same coordinates again
	 * overwrites, and apply writes asynchronously.
	 */
	public synchronized void saveGeocodeResult(final String geocodeResult, final double latitude, final double longitude) {
		SharedPreferences sharedPref = getSharedPreferences("MyReverseGeocoderData", Context.MODE_PRIVATE);

		SharedPreferences.Editor ed = sharedPref.edit();

		StringBuilder builder = new StringBuilder(Double.toString(latitude)).append(",").append(Double.toString(longitude));

		ed.putString(builder.toString(), geocodeResult);
		ed.apply();
	}



	/**
	 * Updates the in-memory label and the view whose resource name is "label" plus the index, e.g.
	 * index 3 looks up "label3"; when no view is found only the array changes.
	 */
	public synchronized void setLabel(String value, int index) { 
		Log.d("Windyty", "Location => " + value);

		labels[index] = value; 

		final TextView textView = (TextView) findViewById(getResources().getIdentifier("label" + index, "id", getPackageName()));
		if (textView != null) { 
			textView.setText(value);
		}
	}



	/**
	 * The share item clicks the page's settings icon and, when the page is under 400 px wide,
	 * retries every 1000 ms while the settings panel is missing, then stretches it over the
	 * screen. The location item clicks the page's location icon and starts the permission flow,
	 * and the info item shows the info page. Every path closes the drawer, schedules an ad refresh
	 * and returns true so the item shows as selected.
	 */
	@Override
	public boolean onNavigationItemSelected(MenuItem item) {

		int id = item.getItemId();

		if (id == R.id.nav_share) {
			evaluateScript("document.getElementById('settings-icon').click(); function resizeSettings(){if (document.documentElement.clientWidth < 400) {;var el = document.getElementById('plugin-settings'); if(!el) {setTimeout(resizeSettings, 1000);} el.style.overflow='scroll'; el.style.overflowX = 'auto';el.style.top = '0px'; el.style.bottom = '0px'; el.style.right = '0px'; el.style.left = '0px';el.style.zIndex='1000'; var el = document.getElementById('settings-form');el.style.width='370px';}}; resizeSettings();"); 	       	
		} else if (id == R.id.nav_location) {
			evaluateScript("document.getElementById('location-icon').click();");

			requestLocationPermissions();
		} else if (id == R.id.nav_info) {
			showInfo();
		}

		((DrawerLayout) findViewById(R.id.drawer_layout)).closeDrawer(GravityCompat.START);

		startRandomDelay();

		return true;
	}


	/**
	 * Posted to drawer so the history visibility change runs on the UI thread.
	 */
	public synchronized void updateHistoryVisibility(final int count) {
		drawer.post(new HistoryVisibilityRunnable(this, count));
	}


	/**
	 * Posted so FabVisibilityRunnable reads the exit button's visibility on the UI thread.
	 */
	public synchronized void setFabVisible(final boolean visible) {
		drawer.post(new FabVisibilityRunnable(this, visible));

	}


	/**
	 * Builds a client for the location services API with this activity as both connection and
	 * failure callback, then starts connecting; onCreate calls it and onDestroy disconnects.
	 */
	protected synchronized void connectLocationClient() {
		googleApiClient = new
				com.google.android.gms.common.api.GoogleApiClient.Builder(this)
		.addConnectionCallbacks(this)
		.addOnConnectionFailedListener(this)
		.addApi(com.google.android.gms.location.LocationServices.API)
		.build();
		
		googleApiClient.connect();
	}  

	/**
	 * Expects connectLocationClient to have run, since googleApiClient starts null.
	 */
	protected synchronized void disconnectLocationClient() {
		googleApiClient.disconnect();
	}

	
	
	/**
	 * Tries the store app's market URI first, then the web page, and shows an error dialog only
	 * when both startActivity calls throw.
	 */
	public void rateApp()
	{
		try { // Check if Play app is installed on the device
			startActivity(new Intent(Intent.ACTION_VIEW,
					Uri.parse("market://details?id=" + getPackageName())));
		} catch (Exception e) {
			try { // If not try to open it on the web site
				startActivity(new Intent(Intent.ACTION_VIEW, Uri
						.parse("http://play.google.com/store/apps/details?id="
								+ getPackageName())));
			} catch (Exception t) {
				AlertDialog.Builder alert = new AlertDialog.Builder(this);

				alert.setMessage(getString(R.string.rateError) + " :(").setPositiveButton(R.string.ok,
						new DismissDialogListener(this));
				alert.show();
			}
		} // end catch
	}

	
	/**
	 * This method counts how many times the user has been using the app and displays
	 * an alert dialog asking for rating the app once it had been used at least 10 times
	 * and 10 days have passed since the rating timer was set
	 */
	public void checkRateDialog() {

		SharedPreferences sp = getSharedPreferences("WindytyData", MODE_PRIVATE);

		int rateNumber = sp.getInt("rateNumber", 0);
		// A missing timer defaults to now, and a stored 0 is treated the same way.
		long rateTimer = sp.getLong("rateTimer", System.currentTimeMillis());
		boolean rateDone = sp.getBoolean("rateDone", false);
		if (rateTimer == 0) {
			rateTimer = System.currentTimeMillis();
		}

		SharedPreferences.Editor spe = sp.edit();

		// Counts this call before checking, but the check uses the value read before the
		// increment, so starting from 0 the prompt can first appear on the eleventh call.
		spe.putInt("rateNumber", rateNumber + 1);
		spe.putLong("rateTimer", rateTimer);
		spe.putBoolean("rateDone", rateDone);
		spe.commit();


		if (!rateDone && rateNumber >= 10) {
			// 240 h × 3600 s × 1000 ms is 864000000 ms, ten days after the timer. Once shown,
			// count and timer reset, so another full round of calls and days must pass before the
			// next prompt unless rateDone becomes true.
			if (System.currentTimeMillis() >= rateTimer + 240L * 3600L * 1000L) {


				spe.putInt("rateNumber", 0);
				spe.putLong("rateTimer", System.currentTimeMillis());
				spe.putBoolean("rateDone", false);
				spe.commit();

				AlertDialog.Builder dialog = new AlertDialog.Builder(this);
				dialog.setTitle(R.string.rateTitle).setMessage(R.string.rateMessage).setPositiveButton(R.string.rateOk,
						new RateDoneListener(this))
				.setNegativeButton(R.string.rateLater, new IgnoreDialogListener(this));

				dialog.show();
			}
		}
	}



	public void startRandomDelay() {

		Random random = new Random();

		// nextInt(3000) yields 0..2999, so the delay ranges from 3001 to 6000 ms, handed to
		// AdRefreshTimer with a 3000 ms interval.
		int randomInt = random.nextInt(3000) + 3000 + 1; // at least 3 sec delay

		new AdRefreshTimer(this, randomInt, 3000L).start();
	}



	/**
	 * Back handling in order: close an open drawer; with the info page shown, step back in its
	 * history or close it through the exit button; step back in the map view, posted to that view,
	 * when it has history and is not on a windyty.com page; otherwise default behaviour.
	 */
	@Override
	public void onBackPressed() {

		DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
		if (drawer.isDrawerOpen(GravityCompat.START)) {
			drawer.closeDrawer(GravityCompat.START);
			
			if (progressBar != null) {
				progressBar.setVisibility(View.GONE);
			}			
		} else {

			if (exitButton != null && exitButton.getVisibility() == View.VISIBLE) {

				if (infoWebView != null && infoWebView.canGoBack()) {
					infoWebView.goBack();
				} else {
					
					if (progressBar != null) {
						progressBar.setVisibility(View.GONE);
					}

					if (exitButton != null) {
						exitButton.callOnClick();
					}
				}
			} else if (WebViewFragment.webView != null && WebViewFragment.webView.canGoBack() && 
					!WebViewFragment.webView.getUrl().contains("www.windyty.com")) {
				
				WebViewFragment.webView.post(new GoBackRunnable(this));
			} else {
				super.onBackPressed();
			}
		}
	}



	/**
	 * Sizes the history arrays to six and keeps the floating action button, info view, exit button
	 * and progress bar hidden until needed. History setup is posted to the navigation view, so it
	 * runs after this method returns.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_main);
		Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
		setActionBar(toolbar);

		latitudes = new String[6];
		longitudes = new String[6];
		labels = new String[6];
		names = new String[6];

		fab = (FloatingActionButton) findViewById(R.id.fab);
       	fab.setOnClickListener(new SearchToggleListener(this));
       	
		fab.setVisibility(View.GONE);

		infoWebView = (WebView)findViewById( R.id.webViewInfo );
		exitButton  = (FloatingActionButton) findViewById(R.id.fabExit);
		exitButton.setOnClickListener(new MobileClickListener(this));

		if (infoWebView != null) {
			infoWebView.setVisibility(View.GONE);
		}

		if (exitButton != null) {
			exitButton.setVisibility(View.GONE);
		}

		drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
		ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
				this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
		drawer.setDrawerListener(toggle);

		drawer.addDrawerListener(new PanelListener(this));

		toggle.syncState();

		NavigationView navigationView = 
				(NavigationView) findViewById(R.id.nav_view);
		
		navigationView.setNavigationItemSelectedListener(this);

		navigationView.post(new HistorySetupRunnable(this));

		progressBar = (ProgressBar) findViewById(R.id.progressBar1);

		if (progressBar != null) {
			progressBar.setVisibility(View.GONE);
		}
		
		FragmentManager fragmentManager = getFragmentManager();
		WebViewFragment webViewFragment = null;

		// Reuses the fragment in WebViewFragment.instance when one exists rather than creating
		// another.
		if (WebViewFragment.instance == null) {
			webViewFragment = new WebViewFragment();
		} else {
			webViewFragment = WebViewFragment.instance;
		}


		fragmentManager.beginTransaction()
		.add(R.id.container, webViewFragment)
		.commit();

		// Connects the API client, counts this launch for the rating prompt, then loads the banner
		// and an interstitial.
		connectLocationClient();


		checkRateDialog();

		setupAdBanner();

		loadInterstitial();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}



	@Override
	protected void onDestroy() {
		disconnectLocationClient();
		super.onDestroy();
	}



	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		item.getItemId();

		return super.onOptionsItemSelected(item);
	}

	/**
	 * Pauses the shared web view along with the activity; onResume resumes it.
	 */
	@Override
	protected void onPause() {
		super.onPause();

		if (WebViewFragment.webView != null) {
			WebViewFragment.webView.onPause();
		}
	}


	/**
	 * Request code 1 is fine and 2 is coarse, as requested in requestLocationPermissions. A denied
	 * fine request while coarse is also missing starts a CoarsePermissionTimer of 3000 ms with
	 * 1000 ms ticks instead of continuing; every other answer to codes 1 and 2 calls
	 * checkLocationSettings.
	 */
	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

		super.onRequestPermissionsResult(requestCode, permissions, grantResults);

		Log.d("Windyty", "onRequestPermissionsResult " + requestCode + " " + permissions.toString() + " " + grantResults.toString());

		switch (requestCode) {

		case 1 :

			Log.d("Windyty", "Fine location:");

			// If request is cancelled, the result arrays are empty.
			if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

				Log.d("Windyty", "Fine location permission was granted!");

				checkLocationSettings();
			} else {

				if (checkSelfPermission(android.Manifest.permission.ACCESS_COARSE_LOCATION)
						!= PackageManager.PERMISSION_GRANTED)
				{
					Log.d("Windyty", "Coarse location no permission!");
					new CoarsePermissionTimer(this, 3000L, 1000L).start();
				} else {
					Log.d("Windyty", "Coarse location granted!");
					checkLocationSettings();
				}
			}
			break;

		case 2 : 

			Log.d("Windyty", "Network location:");

			// If request is cancelled, the result arrays are empty.
			if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

				Log.d("Windyty", "Network location permission was granted!");

				checkLocationSettings();

			} else {

				Log.d("Windyty", "Network location no permission!");

				checkLocationSettings();
			}
			break;

		default:
			break;
		}
	}

	@Override
	protected void onResume() {

		super.onResume();

		if (WebViewFragment.webView != null) {
			WebViewFragment.webView.onResume();
		}
	}


}
