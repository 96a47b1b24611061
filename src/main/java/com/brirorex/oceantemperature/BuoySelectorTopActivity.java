/*
 * Offers the ways to choose a buoy: by region, from favourites, from a map, or by nearest distance
 * to the user's last location. Each choice starts a child screen with request code 2.
 * onActivityResult passes any RESULT_OK intent back to this screen's caller and finishes, so a
 * pick made several screens deep reaches the caller. selectClosest either defers to
 * ClosestActivity or picks the nearest buoy itself and returns its id as the "BUOYID" extra
 * through the same path. Location, buoy map, theme and auto-select state are read from
 * MainActivity's static fields.
 */
package com.brirorex.oceantemperature;

import android.content.Intent;
import android.graphics.Color;
import android.location.Location;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class BuoySelectorTopActivity extends AppCompatActivity {
    private void setupActionBar() {
        getActionBar().setDisplayHomeAsUpEnabled(true);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is set before super.onCreate and setContentView so the inflated views pick it
        // up.
        if (MainActivity.bBlueMode)
            this.setTheme(R.style.themeBlueMode);
         else
             this.setTheme(R.style.AppTheme);

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_buoy_selector_top);

        if (!MainActivity.bBlueMode)
            findViewById(R.id.selectorTop).setBackgroundColor(Color.BLACK);

        Intent intent = getIntent();
        intent.getStringExtra("com.brirorex.oceantemperature.MESSAGE");

    }

    public void btnRegionClicked(View view) {
        int iRegion = -1;

        // Each button maps to the region number that BuoysInRegion receives under "Region"; any
        // other view sends -1.
        if (view.getId()==R.id.buttonUSPac) iRegion = 2;
        else if (view.getId()==R.id.buttonAlaska) iRegion = 3;
        else if (view.getId()==R.id.buttonHawaii) iRegion = 4;
        else if (view.getId()==R.id.buttonUsAtlantic) iRegion = 5;
        else if (view.getId()==R.id.buttonGulfOfMexico) iRegion = 6;

        else if (view.getId()==R.id.buttonCaribbean) iRegion = 8;
        else if (view.getId()==R.id.buttonChile) iRegion = 9;
        else if (view.getId()==R.id.buttonSouthAmAtl) iRegion = 10;
        else if (view.getId()==R.id.buttonUkIreland) iRegion = 11;
        else if (view.getId()==R.id.buttonGreatLakes) iRegion = 13;
        else if (view.getId()==R.id.buttonSpainPortugal) iRegion = 14;
        else if (view.getId()==R.id.buttonItaly) iRegion = 15;
        else if (view.getId()==R.id.buttonAustralia) iRegion = 16;
        else if (view.getId()==R.id.buttonFrance) iRegion = 17;

        Intent activityIntent = new Intent(this, BuoysInRegion.class);
        activityIntent.putExtra("Region",iRegion);
        startActivityForResult(activityIntent, 2);
    }

    public void butFavoritesClicked(View v) {
        Intent mIntent=new Intent(this, FavSortListView.class);

        startActivityForResult(mIntent,2);
    }

    public void butLocClicked(View v) {
        // Without a location or any loaded buoys there is nothing to measure, so the tap only
        // shows a toast or logs a message.
        if (MainActivity.mLastLocation==null) {
            Toast toast = Toast.makeText(getApplicationContext(), getString(R.string.location_not_available), Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            toast.show();
            return;
        }

        if (MainActivity.buoyMap.size() == 0) {
            System.out.println("strBuoyGPS not yet initialized...");
            return;
        }
        selectClosest();
    }

    public void butMapViewClicked(View v) {
        // The map still opens without a location; the toast is only a warning.
        if (MainActivity.mLastLocation == null) {
            Toast toast = Toast.makeText(getApplicationContext(), "Location not available", Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            toast.show();
        }

        Intent mIntent=new Intent(this, MapsActivity.class);
        startActivityForResult(mIntent,2);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id==android.R.id.home) {
            super.onBackPressed();
        }
        // Every item is reported as handled, not only home.
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //on a successful result pass it back to the caller and close, else stay here
        if (resultCode == RESULT_OK)
        {
            setResult(resultCode, data);
            finish();
        } else {
            System.out.println("Exited activity without a result. Continuing.");
        }
    }

    public void selectClosest()
    {
        Intent returnIntent = new Intent();
        // Calling onActivityResult with RESULT_CANCELED only logs, so execution continues past
        // this block.
        if (MainActivity.buoyMap.isEmpty()) {
            System.out.println("Error: Buoy GPS list is empty.");
            returnIntent.putExtra("BUOYID", MainActivity.curBuoyID);
            onActivityResult(2, RESULT_CANCELED, returnIntent);
        }
        float shortestDist = 99999;    //shortest distance from me found so far
        String indexShortest = "none";
        Location theLocation = new Location("loc1");

        // Rewrites distance in miles on each Buoy in MainActivity.buoyMap, so the map's objects
        // keep these values after this method returns; this needs mLastLocation to be non-null,
        // which butLocClicked checks.
        for (Map.Entry<String, Buoy> entry : MainActivity.buoyMap.entrySet()) {
            theLocation.setLatitude(entry.getValue().lat);
            theLocation.setLongitude(entry.getValue().lon);
            entry.getValue().distance = MainActivity.mLastLocation.distanceTo(theLocation)/1609.34f;

        }

        if (!MainActivity.gpsBtnAutoSel) {
            Intent intent = new Intent(this, ClosestActivity.class);
            startActivityForResult(intent, 2);
        } else {
            // HashMap.clone is shallow, so the copy holds the same Buoy objects and exists only so
            // the loop can remove entries without touching the shared map.
            HashMap<String, Buoy> tempHash = (HashMap<String, Buoy>) MainActivity.buoyMap.clone();
            Iterator ite = tempHash.entrySet().iterator();
            while (ite.hasNext()) {
                Map.Entry pair = (Map.Entry) ite.next();
                // Keeps a running minimum and removes any entry not closer than the best so far.
                // With distances 12, 5 and 8 in iteration order, 5 is picked and 8 is removed. The
                // 99999 starting value is larger than any distance between two points on Earth.
                if (((Buoy) pair.getValue()).distance < shortestDist) {
                    shortestDist = ((Buoy) pair.getValue()).distance;
                    indexShortest = (String) pair.getKey();
                } else {
                    ite.remove();
                }
            }
            returnIntent.putExtra("BUOYID", indexShortest);
            // Passing RESULT_OK sets the result and finishes this screen with the nearest buoy's
            // id.
            onActivityResult(2, RESULT_OK, returnIntent);
        }
    }


}
