/*
 * Keeps the app's shared state in public static fields that the other screens read and write, and
 * runs the start screen. onCreate picks a buoy id, takes the last GPS fix when permission allows,
 * starts billing and launches a BuoyDownload. The download's background step fetches the full buoy
 * list and the chosen buoy's reading, and its main-thread step installs them. Later choices arrive
 * as a selector result in onActivityResult or as a widget intent in onNewIntent, and selectBuoy
 * turns each into a new download.
 */
package com.brirorex.oceantemperature;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.android.billingclient.api.ProductDetails;
import com.brirorex.oceantemperature.backend.buoyApi.BuoyApi;
import com.google.api.client.http.javanet.NetHttpTransport;
import com.google.api.client.json.gson.GsonFactory;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Start screen: loads the latest reading of every buoy into buoyMap, shows the current buoy and
 * opens the buoy selector and the chart. A BUOYID handed back or sent by the widget becomes the
 * current buoy.
 */
public class MainActivity extends AppCompatActivity {

    /**
     * Keyed by buoy id. Each download that gets through the list call replaces the whole map
     * rather than editing it.
     */
    public static HashMap<String, Buoy> buoyMap = new HashMap<String, Buoy>();
    public static ArrayList<String> favList = new ArrayList<String>();
    public static boolean stdUnits = true;
    public static boolean bBlueMode = false;
    public static boolean gpsBtnAutoSel = false;
    public static boolean usingZipCode = false;
    public static boolean bProMode = false;
    public static String zipCode = "";
    /**
     * Changes only when a detail download succeeds, so once any download has worked it names the
     * buoy in theBuoyData.
     */
    public static String curBuoyID = "46224";
    public static Location mLastLocation;
    public static Buoy theBuoyData;
    public static Context mainContext;
    public static List<ProductDetails> productDetailsList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        mainContext = getApplicationContext();

        // Read like DataWidget does: "0" means metric, anything else standard units.
        SharedPreferences prfs = PreferenceManager.getDefaultSharedPreferences(this);
        // With no saved value, the default "-1" parses to -1, which is not 0, so a fresh install
        // shows standard units.
        stdUnits = Integer.parseInt(prfs.getString("prefStdUnits", "-1")) != 0;
        // On a recreate, the static curBuoyID (the last buoy that loaded) is kept; only a fresh
        // start falls back to the saved default.
        String buoyID = curBuoyID;
        if (savedInstanceState == null)
            buoyID = prfs.getString("defaultBuoy", "46224");
        // A widget tap starts this screen with the widget's buoy.
        if (getIntent().getStringExtra("BUOYID") != null)
            buoyID = getIntent().getStringExtra("BUOYID");

        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            mLastLocation = ((LocationManager) getSystemService(LOCATION_SERVICE)).getLastKnownLocation(LocationManager.GPS_PROVIDER);
        }

        new MyBillingImpl().initialize();
        new BuoyDownload().execute(buoyID);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // getIntent() still returns the intent that first started the activity, so the new one is
        // handed straight to selectBuoy.
        selectBuoy(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled result is ignored even when it carries a BUOYID.
        if (resultCode == RESULT_OK)
            selectBuoy(data);
    }

    /**
     * A null intent or a missing extra does nothing; otherwise the whole list is fetched again
     * along with the new buoy's reading.
     */
    private void selectBuoy(Intent intent) {
        if (intent != null && intent.getStringExtra("BUOYID") != null)
            new BuoyDownload().execute(intent.getStringExtra("BUOYID"));
    }

    public void btnSelBuoyClicked(View view) {
        startActivityForResult(new Intent(this, BuoySelectorTopActivity.class), 1);
    }

    public void btnShowChartClicked(View view) {
        // GraphActivity titles itself with theBuoyData, so it waits for the first download.
        if (theBuoyData != null)
            startActivity(new Intent(this, GraphActivity.class));
    }

    /**
     * Example: wtmpf 68.0 gives "20.0°C" from (68 - 32) * 5 / 9, and wvhtf 10.0 gives "3.0 m" from
     * 10 * 0.3048 = 3.048.
     */
    private void showBuoy(Buoy b) {
        ((TextView) findViewById(R.id.textViewTitle)).setText(MyTranslator.translate(this, b.name));
        String wtmp = "", wvht = "";
        // -1 means no reading and leaves the value blank.
        if (b.wtmpf != -1) {
            if (stdUnits) wtmp = String.format("%.1f", b.wtmpf) + "°F";
            else wtmp = String.format("%.1f", (b.wtmpf - 32) * 5 / 9) + "°C";
        }
        if (b.wvhtf != -1) {
            if (stdUnits) wvht = String.format("%.1f", b.wvhtf) + " ft";
            else wvht = String.format("%.1f", b.wvhtf * .3048) + " m";
        }
        ((TextView) findViewById(R.id.textViewWtmp)).setText(getString(R.string.waterTemperature) + ": " + wtmp);
        ((TextView) findViewById(R.id.textViewWvht)).setText(getString(R.string.swellHeight) + ": " + wvht);
    }

    /**
     * Fetches the list of all buoys and the chosen buoy's reading from BuoyApi; the chosen buoy
     * becomes curBuoyID once its reading has arrived. A failed call leaves the screen and the
     * shared state as they were.
     */
    private class BuoyDownload extends AsyncTask<String, Void, Buoy> {
        /**
         * Created before the list loop, so an exception partway through the list leaves the
         * entries parsed so far, and onPostExecute still installs them.
         */
        private HashMap<String, Buoy> loadedMap;
        private String buoyID;

        @Override
        protected Buoy doInBackground(String... chosen) {
            buoyID = chosen[0];
            try {
                BuoyApi api = new BuoyApi(new NetHttpTransport(), GsonFactory.getDefaultInstance(), null);
                JSONArray all = new JSONArray(api.getGpsJson().execute().getData());
                loadedMap = new HashMap<String, Buoy>();
                for (int i = 0; i < all.length(); i++) {
                    Buoy b = new Buoy(all.getJSONObject(i).toString(), mLastLocation, "json");
                    loadedMap.put(b.id, b);
                }
                // A separate call from the list, so this Buoy is a different object from the same
                // id's entry in loadedMap.
                return new Buoy(api.getBuoyDetailWeb(buoyID).execute().getData(), mLastLocation, "json");
            } catch (Exception e) {
                // Network errors, HTTP errors such as a 404 for an unknown id, and JSON errors all
                // end here and return null.
                System.out.println("Exception: Unable to load buoy data. " + e.getMessage());
                return null;
            }
        }

        @Override
        protected void onPostExecute(Buoy b) {
            // If the list call succeeded but the detail call failed, the new map is still
            // installed while curBuoyID and the screen stay as they were.
            if (loadedMap != null)
                buoyMap = loadedMap;
            if (b != null) {
                curBuoyID = buoyID;
                theBuoyData = b;
                showBuoy(b);
            }
        }
    }
}
