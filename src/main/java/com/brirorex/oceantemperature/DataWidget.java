/*
 * Home screen widget provider that shows, for each widget instance, a buoy's name, water
 * temperature, wave height and next tide, and opens the main activity when tapped. A static map
 * from widget id strings to buoy ids is persisted in SharedPreferences as two parallel
 * comma-joined strings by saveWidgetMap and rebuilt by restoreWidgetMap. onUpdate gives each
 * unmapped widget a buoy, pushes views that carry a tap PendingIntent and starts an HttpBuoyTask
 * for each widget. The task downloads off the main thread, builds a Buoy in onPostExecute and
 * calls updateDataWindow, which formats units and redraws every widget mapped to that buoy. Taps
 * come back to onReceive as WIDGET_TAPPED_ACTION broadcasts, which launch MainActivity and start a
 * fresh download.
 */
package com.brirorex.oceantemperature;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.Location;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.RemoteViews;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Home screen widget showing water temperature, surf height and next tide for a buoy.
 * The widget-id to buoy-id mapping is persisted in SharedPreferences.
 */
public class DataWidget extends AppWidgetProvider {

	/**
	 * Selects the display units: true gives °F and feet, false gives °C and metres. It is set from
	 * prefStdUnits in onEnabled and onUpdate.
	 */
	public static boolean stdUnits = true;
    /**
     * When false, onUpdate and updateDataWindow show the upgrade text in place of readings and
     * hide the tide views.
     */
    public static boolean bWidgetEnabled = true;
	/**
	 * Shared by onUpdate and HttpBuoyTask; the task fetches it itself if it is still null.
	 */
	public static ConnectivityManager connMgr;
	public static final String serverURL = "https://oceantemp-server.example/";
    public static String WIDGET_TAPPED_ACTION = "Widget_Tapped_Action";
	/**
	 * Maps widget ids, written as decimal strings, to buoy ids. It stays null until a callback
	 * restores it from preferences, and onDeleted skips its work while it is null.
	 */
	public static HashMap<String, String> buoyIds;


	static void updateAppWidget(Context context, AppWidgetManager appWidgetManager,
								int appWidgetId, RemoteViews rViews) {
		appWidgetManager.updateAppWidget(appWidgetId, rViews);
	}


	/**
	 * Drops the entries of the deleted widgets and persists what remains.
	 */
	@Override
	public void onDeleted(Context context, int[] appWidgetIds) {
		ComponentName thisAppWidgetName = new ComponentName(context, DataWidget.class);
		AppWidgetManager.getInstance(context).getAppWidgetIds(thisAppWidgetName);

		if(buoyIds != null) {
			for (int i: appWidgetIds) {
				if(buoyIds.get(String.valueOf(i))!=null) {
					buoyIds.remove(String.valueOf(i));
				}
			}

			saveWidgetMap(context);
		}
		else System.out.println("onDeleted(): buoyIds was null -- couldn't remove anything");

	}

	/**
	 * Empty strings reset the persisted map. A later restore splits "" into one empty key and one
	 * empty value, and saveWidgetMap skips that empty key.
	 */
	@Override
	public void onDisabled(Context context) {
		/* Clear the widget map
         * */
		SharedPreferences prfs = PreferenceManager.getDefaultSharedPreferences(context);
		final SharedPreferences.Editor prefsEditor = prfs.edit();
        prefsEditor.putString("prefKeys", "");
        prefsEditor.putString("prefValues", "");
		prefsEditor.apply();
	}

	@Override
	public void onEnabled(Context context) {
        super.onEnabled(context);

        if(buoyIds == null) {
            buoyIds = restoreWidgetMap(context);
        }

		SharedPreferences prfs = PreferenceManager.getDefaultSharedPreferences(context);
        bWidgetEnabled = true;

        // The preference is stored as a string. "-1" (unset) and "1" select US units, "0" selects
        // metric, any other number leaves stdUnits unchanged, and non-numeric text makes parseInt
        // throw.
        int val = Integer.parseInt(prfs.getString("prefStdUnits", "-1"));

        if(val == -1)  stdUnits = true;
        else if(val == 0) stdUnits = false;
        else if(val == 1) stdUnits = true;

        return;
    }

	/**
	 * super.onReceive routes the standard widget broadcasts to onUpdate, onDeleted and the other
	 * callbacks; only tap broadcasts are handled here.
	 */
	@Override
	public void onReceive(Context context, Intent intent) {
		System.out.println("Widget onReceive(): " +  intent.getAction());
		super.onReceive(context, intent);

		if (intent.getAction().equals(WIDGET_TAPPED_ACTION)) {
			// Defaults to 0 when the extra is missing; the value is used only in the log line.
			int appWidgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0);

			String bidStr = null;
			Intent mainAct = new Intent(Intent.ACTION_MAIN);
			mainAct.addCategory(Intent.CATEGORY_LAUNCHER);
			mainAct.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
			// FLAG_ACTIVITY_NEW_TASK is required to start an activity from a broadcast receiver
			// context, and SINGLE_TOP reuses an existing top instance of MainActivity instead of
			// stacking a new one.
			mainAct.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
	    	mainAct.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
	    	bidStr = intent.getStringExtra("BUOYID");
	    	if(bidStr!=null) mainAct.putExtra("BUOYID", bidStr);
	    	// An explicit component targets MainActivity in the application package, with the
	    	// launcher action and category attached.
	    	mainAct.setComponent(new ComponentName("com.brirorex.OceanTemperature",
	    			"com.brirorex.oceantemperature.MainActivity"));
	    	context.startActivity(mainAct);

			System.out.println("Tap on widget detected: " + bidStr + "  appWidgetId:" + appWidgetId);

            // The tap also starts a fresh download for the tapped buoy, whose result redraws every
            // widget showing it.
            if(bWidgetEnabled) new HttpBuoyTask(context).execute(serverURL + "buoydetailwid?bid=" + bidStr);
		}
	}

	@Override
	public void onRestored(Context context, int[] oldWidgetIds, int[] widgetIds) {
	}

	/**
	 * Rebuilds all widgets of this provider, whichever ids the system passed in, because the ids
	 * are queried again from AppWidgetManager.
	 */
	@Override
	public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
		System.out.println("Widget onUpdate() called. NumWidgets: " + appWidgetIds.length); 

		connMgr = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);

        if(buoyIds == null) {
            buoyIds = restoreWidgetMap(context);
        }

		SharedPreferences prfs = PreferenceManager.getDefaultSharedPreferences(context);
		int val = Integer.parseInt(prfs.getString("prefStdUnits", "-1"));

		bWidgetEnabled = true;

	   if(val == -1)  stdUnits = true;
	   else if(val == 0) stdUnits = false;
	   else if(val == 1) stdUnits = true;

		ComponentName thisAppWidgetName = new ComponentName(context, DataWidget.class);
		int[] intArrayIds = AppWidgetManager.getInstance(context).getAppWidgetIds(thisAppWidgetName);

		// Without a ConnectivityManager, no widget is touched in this pass.
		if(connMgr!=null){

			for (int i : intArrayIds) {
                // A widget with no mapping gets the defaultBuoy preference, or the fixed fallback
                // id, and the map is saved on every pass of the loop.
                if(buoyIds.get(String.valueOf(i))==null) {
                    buoyIds.put(String.valueOf(i), prfs.getString("defaultBuoy", "46224"));
                }

                saveWidgetMap(context);

				String buoyID = buoyIds.get(String.valueOf(i));

	            RemoteViews rViews = new RemoteViews("com.brirorex.OceanTemperature", R.layout.data_widget);

	            // Register an onClickListener
	            Intent intent = new Intent(context, DataWidget.class);

	            intent.setAction(WIDGET_TAPPED_ACTION);
	            intent.putExtra("BUOYID", buoyID);

	            // the widget id as request code gives each widget its own PendingIntent, even
	            // when several are updated within the same millisecond
	            intent.setData(Uri.parse("tel:/" + (int)System.currentTimeMillis() ));
	            // A PendingIntent matches an existing one by request code and intent filter, so
	            // each widget id gets its own. FLAG_UPDATE_CURRENT replaces the extras of a match,
	            // and recent Android versions require FLAG_MUTABLE or FLAG_IMMUTABLE to be given.
	            PendingIntent pendingIntent = PendingIntent.getBroadcast(context, i, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
                rViews.setOnClickPendingIntent(R.id.widget_top, pendingIntent);
	            
	            System.out.println("Widget setting listener for " + intent.getStringExtra("BUOYID") + " on widget " + i);

                // The fetch is asynchronous. The views pushed below carry only the click handler,
                // and updateDataWindow pushes them again with the data when the download finishes.
                if(bWidgetEnabled) new HttpBuoyTask(context).execute(serverURL + "buoydetailwid?bid=" + buoyID);
                else{
                    rViews.setTextViewText(R.id.widgetTxtTemp, "Upgrade to PRO");
                    rViews.setTextViewText(R.id.widgetTxtSurf, "");
                    rViews.setViewVisibility(R.id.widgetTideType, View.GONE);
                    rViews.setViewVisibility(R.id.widgetTideTime, View.GONE);
                }

                // These views hold only the click handler or the upgrade text; the readings arrive
                // later through updateDataWindow.
                appWidgetManager.updateAppWidget(i, rViews);

            }
		} else {
            System.out.println("Widget update skipped: connMgr was null");
        }
	}


    /**
     * Rebuilds the map by pairing the two split strings by position. Example: "12,15" and
     * "46224,46225" give {12→46224, 15→46225}. When the counts differ, the map comes back empty.
     */
    public HashMap<String, String> restoreWidgetMap(Context context){
        // Restore active buoy map from SharedPreferences
        HashMap<String, String> wMap = new HashMap();
        SharedPreferences pf = PreferenceManager.getDefaultSharedPreferences(context);
        String keys = pf.getString("prefKeys", "");
        String vals = pf.getString("prefValues", "");

        String[] key_arr = keys.split(",");
        String[] val_arr = vals.split(",");

        if(key_arr.length == val_arr.length){
            for(int i=0; i < key_arr.length; i++) {
                wMap.put(key_arr[i], val_arr[i]);
            }
        }
        return wMap;
	}

    /**
     * Joins keys and values in the same iteration order, so they stay paired by position. Example:
     * {12→A, 15→B} first builds ",12,15" and ",A,B", and the leading commas are then stripped.
     */
    public void saveWidgetMap(Context context) {
        String keys = "";
        String vals = "";
        for (HashMap.Entry<String, String> entry : buoyIds.entrySet()) {
            if (entry.getKey().length() > 0) {
                keys += ("," + entry.getKey());
                vals += ("," + entry.getValue());
            }
        }
        try {
            // For an empty map charAt(0) throws, the catch swallows it, and empty strings are
            // saved.
            if (keys.charAt(0) == ',') keys = keys.replaceFirst(",", "");
            if (vals.charAt(0) == ',') vals = vals.replaceFirst(",", "");
        } catch(Exception ex) { }


        SharedPreferences pf = PreferenceManager.getDefaultSharedPreferences(context);
        final SharedPreferences.Editor prefsEditor = pf.edit();
        prefsEditor.putString("prefKeys", keys);
        prefsEditor.putString("prefValues", vals);
        prefsEditor.apply();
    }


	// Uses AsyncTask to create a task away from the main UI thread. This task takes a
    // URL string and uses it to create an HttpUrlConnection. Once the connection
    // has been established, the AsyncTask downloads the contents of the webpage as
    // an InputStream. Finally, the InputStream is converted into a string, which is
    // displayed in the UI by the AsyncTask's onPostExecute method.
    private class HttpBuoyTask extends AsyncTask<String, Void, String> {

    	/**
    	 * Context passed in by the provider, used for the connectivity service and for the widget
    	 * update after the download.
    	 */
    	private Context mContext = null;
    	
    	private HttpBuoyTask(Context c) {
    		mContext = c;
    	}
    	
        /**
         * Returns the response body, or "" when there is no ConnectivityManager, no connected
         * network or an IOException. The empty string still reaches onPostExecute.
         */
        protected String doInBackground(String... urls) {
        	System.out.println("\tWidget DoInBackground() called. URL: " + urls[0]);
        	if(connMgr == null) connMgr = (ConnectivityManager)mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        	if(connMgr != null) {
        		NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
        		if(networkInfo != null && networkInfo.isConnected()) {
        			try {
        				return downloadUrl(urls[0]);
        			} catch (IOException e) {
        				System.out.println("EXCEPTION while running downloadUrl()");
        				e.printStackTrace();
        			}
        		}
        	} else {
                System.out.println("Widget unable to reach server... connMgr was null");
            }
        	return "";
        }
        
        /**
         * Runs on the main thread. When MainActivity has no last location, a fixed fallback
         * location is passed to the Buoy constructor. Any exception is logged, and the widget then
         * keeps its previous views.
         */
        @Override
        protected void onPostExecute(String result) {
            try {
            	Buoy resultBuoy = null;
            	if(MainActivity.mLastLocation == null) {
            		 Location lastLocation = new Location("theProvider");
            		 lastLocation.setLatitude(33.047703);
            		 lastLocation.setLongitude(-117.298349);
            		 resultBuoy = new Buoy(result, lastLocation, "json");
            	} else {
            		resultBuoy = new Buoy(result, MainActivity.mLastLocation, "json");
            	}
            	updateDataWindow(mContext, resultBuoy);
            } catch(Exception ex) {
                System.out.println("Exception: Unable to update widget onPostExecute(). " + ex.getMessage());
            }
            super.onPostExecute(result);
        }

    	// Given a URL, establishes an HttpUrlConnection and retrieves
        // the web page content as a InputStream, which it returns as a string.
        private String downloadUrl(String myurl) throws IOException {
            InputStream is = null;
            // Starting size of the read buffer in chars; readIt doubles it as needed.
            int len = 8192;
            
            try {
                URL url = new URL(myurl);
                HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                // Ten seconds to read and fifteen to connect; a timeout throws an IOException that
                // doInBackground catches.
                conn.setReadTimeout(10000 /* milliseconds */);
                conn.setConnectTimeout(15000 /* milliseconds */);
                conn.setRequestMethod("GET");
                conn.setDoInput(true);
                // Starts the query
                conn.connect();
                // For status 400 and above, getInputStream throws an IOException, so an error
                // reply becomes an empty result.
                int response = conn.getResponseCode();
                is = conn.getInputStream();

                // Convert the InputStream into a string
                return readIt(is, len);
                
            // Makes sure that the InputStream is closed after the app is
            // finished using it.
            } finally {
                // Closes the stream whether the read succeeds or throws.
                if (is != null) {
                    is.close();
                } 
            }
        }
        
     // Reads an InputStream and converts it to a String.
        public String readIt(InputStream stream, int len) throws IOException {
        	Reader reader = new InputStreamReader(stream, "UTF-8");        
        	char[] buffer = new char[len];
        	int totalReadLength = 0;
		
        	int returnedVal = reader.read(buffer);
        	while(returnedVal > -1) {
        		totalReadLength += returnedVal;
        		// A full buffer doubles, so a longer answer is read whole.
        		if(totalReadLength >= len) buffer = Arrays.copyOf(buffer, len *= 2);
        		returnedVal = reader.read(buffer, totalReadLength, len - totalReadLength);
        	}
        	return new String(buffer, 0, totalReadLength);
        }
    }// end HttpBuoyTask
    
    /**
     * Returns false for a null buoy, a null or empty id, or a parse exception. Otherwise it
     * returns true, even when no widget is mapped to the buoy.
     */
    public boolean updateDataWindow(Context context, Buoy buoy) {
    	// One or more ID references to this instance of the widget. It could be more than one
    	// if the user has added multiple instances of this widget to their home screen. If so,
    	// each one must be updated separately.
    	    	
    	if(buoy == null) {
    		System.out.println("Widget failed to get result. No connection?");
    		return false;
    	}
    	if(buoy.id == null) {
    		System.out.println("Widget updateDataWindow() called with null buoy ID.");
    		return false;
    	}

        if(buoyIds == null) {
            buoyIds = restoreWidgetMap(context);
        }

        // Readings that are missing stay as empty strings, so their text views show blank.
        String wid = "", wtmp = "", wsurf = "", ttype = "", ttime = "";
        String bName = "Ocean Temperature";
        boolean success = true;
    	try {
    		wid = buoy.id;

            bName = buoy.name;
            if(bName == null || bName.length() <= 0) bName = "Ocean Temperature";
            else bName = MyTranslator.simplifyString(buoy.name);

    		// -1 marks a missing reading. Example: 68.0°F gives (68 − 32) / 1.8 = 20.0°C.
    		// Locale.US keeps the decimal point as '.'.
    		if(buoy.wtmpf != -1) {
    			if(stdUnits) wtmp = String.format(Locale.US, "%.1f", buoy.wtmpf) + '\u00B0' + "F";
    			else wtmp = String.format(Locale.US, "%.1f", (buoy.wtmpf - 32) / 1.8) + '\u00B0' + "C";
            }
    		if(buoy.wvhtf != -1) {
    			// Example: 3.0 ft × 0.3048 = 0.9144, shown as "0.9 m".
    			if(stdUnits) wsurf = String.format(Locale.US, "%.1f", buoy.wvhtf) + " ft";
    			else wsurf = String.format(Locale.US, "%.1f", buoy.wvhtf * 0.3048) + " m";
    		}
    		if(buoy.tides != null) {
            	Tide closestTd = buoy.getNextTide();
            	if(closestTd != null) {
            		// Only "H" and "L" get a label; any other code leaves the label blank while
            		// the time is still shown.
            		if(closestTd.highLow.compareTo("H") == 0) ttype = "High tide:";
                	else if(closestTd.highLow.compareTo("L") == 0) ttype = "Low tide:";
                	else ttype = "";
                	Calendar cal = new GregorianCalendar();
                    // The tide time is epoch milliseconds shown in the buoy's time zone, for
                    // example "3:05 PM". An unknown zone id falls back to GMT.
                    cal.setTimeZone(TimeZone.getTimeZone(buoy.timeZone));
                    cal.setTimeInMillis(closestTd.time);
                	DateFormat formatter = new SimpleDateFormat("h:mm a", Locale.getDefault());
                    formatter.setCalendar(cal);
        			ttime = formatter.format(cal.getTime());
            	}
            }
    	} catch(Exception ex) { 
    		success = false;
    		System.out.println("Exception: Widget failed to parse data: " + ex.toString());
    	}
    	
    	RemoteViews rViews = new RemoteViews("com.brirorex.OceanTemperature", R.layout.data_widget);
    	if(success == false || wid.equals("") == true) {
    		System.out.println("Widget: Could not update widget for buoy " + buoy.id + " because data was invalid");
    		return false;
    	}
    	
    	rViews.setTextViewText(R.id.widgetTxtName, bName);
        if(bWidgetEnabled) {
            rViews.setTextViewText(R.id.widgetTxtTemp, wtmp);
            rViews.setTextViewText(R.id.widgetTxtSurf, wsurf);
            rViews.setTextViewText(R.id.widgetTideType, ttype);
            rViews.setTextViewText(R.id.widgetTideTime, ttime);
            rViews.setViewVisibility(R.id.widgetTideType, View.VISIBLE);
            rViews.setViewVisibility(R.id.widgetTideTime, View.VISIBLE);
        }else{
            rViews.setTextViewText(R.id.widgetTxtTemp, "Upgrade to PRO");
            rViews.setTextViewText(R.id.widgetTxtSurf, "");
            rViews.setViewVisibility(R.id.widgetTideType, View.GONE);
            rViews.setViewVisibility(R.id.widgetTideTime, View.GONE);
        }
    	
    	// Every widget mapped to this buoy id is redrawn, so two widgets showing the same buoy
    	// both update from one download.
    	ComponentName thisAppWidgetName = new ComponentName(context, DataWidget.class);
    	AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
    	int [] appWidgetIds = appWidgetManager.getAppWidgetIds(thisAppWidgetName);
    	for(int i : appWidgetIds) {
    		 if(buoyIds.get(String.valueOf(i)).equals(wid) == true) {
    			 // These views replace the ones onUpdate pushed, so they carry the tap too.
    			 Intent intent = new Intent(context, DataWidget.class).setAction(WIDGET_TAPPED_ACTION).putExtra("BUOYID", wid);
    			 // Request code i matches the PendingIntent that onUpdate made for this widget, so
    			 // FLAG_UPDATE_CURRENT refreshes its extras.
    			 rViews.setOnClickPendingIntent(R.id.widget_top, PendingIntent.getBroadcast(context, i, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE));
				 // On Android 12 and later, data-changed is signalled before the views are pushed;
				 // both branches then push the same views.
				 if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S){
					 appWidgetManager.notifyAppWidgetViewDataChanged(i,rViews.getViewId());
					 updateAppWidget(context, AppWidgetManager.getInstance(context), i, rViews);
				 }else  updateAppWidget(context, AppWidgetManager.getInstance(context), i, rViews);

				 System.out.println("Widget: Updated window for app: " + i + "  " + wid);
			 }
    	}
    	return true;
    }
}
