/*
 * Charts the history of the current buoy's water temperature or wave height over a chosen number
 * of days, and shows the nearest reading when the chart is tapped. The data flows from onCreate or
 * a menu choice into downloadData, which reads the days from the days button's label and the type
 * from the type button's tag. It then starts SqlDownload to fetch JSON over HTTP in the
 * background. onPostExecute passes the result to updateChart, which fills entries and rebuilds the
 * chart. graphTapped later searches that same entries list. The type field is shared by all three
 * steps, so the units they show stay consistent.
 */
package com.brirorex.oceantemperature;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.listener.ChartTouchListener;
import com.github.mikephil.charting.listener.OnChartGestureListener;
import com.github.mikephil.charting.utils.MPPointD;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

public class GraphActivity extends AppCompatActivity {

    String baseURL = "https://buoy-data.example/buoysql?";
    /**
     * The buoy is taken from MainActivity.curBuoyID once, when the activity object is created.
     */
    String curBuoy = MainActivity.curBuoyID;
    String type = "wtmpf";
    String days = "7";

    final int MAXDATAPOINTS = 1000;
    LineChart chart;
    List<Entry> entries;

    private void downloadData() {
        findViewById(R.id.highlightText).setVisibility(View.GONE);
        // The day count is taken from the button label by substring match, and the "2 years"
        // label asks for 730 days; if the label matches none of these, the previous value stays.
        String days = ((Button)findViewById(R.id.buttonGraphDays)).getText().toString();
        if (days.contains("7"))
            this.days = "7";
        else if (days.contains("30"))
            this.days = "30";
        else if (days.contains("180"))
            this.days = "180";
        else if (days.contains("365"))
            this.days = "365";
        else if (days.contains(getString(R.string.years)))
            this.days = "730";

        // The type key, "wtmpf" or "wvhtf", lives in the button's tag. The type popup sets the
        // tag, and the button text holds only the display title.
        Button btnType = findViewById(R.id.buttonGraphType);
        type = (String)btnType.getTag();

        // The arguments must stay in this order because doInBackground reads them by position as
        // base URL, buoy, type and days.
        new SqlDownload().execute(baseURL, curBuoy, type, this.days);
    }

    private void updateChart(JSONObject jsonObject) {
        try {
            // getString throws if "name" or "timezone" is missing, so such a response skips the
            // whole chart update and goes to the catch below.
            jsonObject.getString("name");
            jsonObject.getString("timezone");
            JSONArray data = jsonObject.getJSONArray("data");

            chart = findViewById(R.id.chart);

            entries = new ArrayList<Entry>();

            for(int i=0; i<data.length(); i++) {
                JSONObject dataPoint = data.getJSONObject(i);

                // tstamp is Unix seconds and is also used directly as the x value of each entry.
                // Date needs milliseconds, so it is multiplied by 1000.
                long tstamp = dataPoint.getLong("tstamp");
                Date date = new Date(tstamp*1000L);
                if(i==0)
                    System.out.println("First date: " + date.toString());
                if(type.equalsIgnoreCase("wtmpf")) {
                    // Points that lack the requested field are skipped, so entries can be shorter
                    // than data.
                    if (dataPoint.has("wtmpf")) {
                        float wtmpf = (float) dataPoint.getDouble("wtmpf");
                        if(MainActivity.stdUnits)
                            entries.add(new Entry(tstamp, wtmpf));
                        else
                            entries.add(new Entry(tstamp, (wtmpf - 32f) * 0.5555556f));
                    }
                } else if(type.equalsIgnoreCase("wvhtf")) {
                    if (dataPoint.has("wvhtf")) {
                        float wvhtf = (float) dataPoint.getDouble("wvhtf");
                        if(MainActivity.stdUnits)
                            entries.add(new Entry(tstamp, wvhtf));
                        else
                            entries.add(new Entry(tstamp, wvhtf/3.281f));
                    }
                }
            }
            System.out.println("New graph size: " + entries.size());

            // The dataset label is never shown because the legend is disabled below. The visible
            // title is set in strChartTitle2 at the end of this method.
            LineDataSet dataSet = new LineDataSet(entries, "Water Temperature (\u00B0F)"); // add entries to dataset
            dataSet.setColor(Color.WHITE);
            dataSet.setValueTextColor(Color.RED);
            dataSet.setDrawCircles(false);
            dataSet.setDrawValues(false);
            dataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);
            dataSet.setCubicIntensity(0.002f);
            dataSet.setDrawIcons(true);

            LineData lineData = new LineData(dataSet);

            chart.getAxis(YAxis.AxisDependency.LEFT).setTextColor(Color.WHITE);
            chart.getAxis(YAxis.AxisDependency.RIGHT).setTextColor(Color.WHITE);
            chart.getXAxis().setTextColor(Color.WHITE);
            chart.getXAxis().setTypeface(Typeface.DEFAULT);

            chart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
            // The x values are Unix seconds held as floats. The formatter turns them back into
            // milliseconds and shows the day and the short month name. If formatting fails, it
            // falls back to the raw number.
            chart.getXAxis().setValueFormatter(new ValueFormatter() {
                @Override
                public String getFormattedValue(float value) {
                    try {
                        SimpleDateFormat sdf = new SimpleDateFormat("dd MMM", Locale.US);
                        return sdf.format(new Date((long)value * 1000));
                    } catch(Exception e) {
                        return "" + value;
                    }
                }
            });
            chart.getXAxis().setLabelCount(4);
            Description des = new Description();
            des.setText("");
            chart.setDescription(des);
            chart.setDrawMarkers(true);
            chart.setMaxVisibleValueCount(100);
            chart.setScaleYEnabled(false);
            chart.setMaxHighlightDistance(100f);
            chart.setNoDataText("...");
            chart.setTouchEnabled(true);
            chart.setDoubleTapToZoomEnabled(true);
            // Both the end of a gesture and a single tap call graphTapped, so dragging across the
            // chart also updates the highlighted reading.
            chart.setOnChartGestureListener(new OnChartGestureListener() {
                @Override
                public void onChartGestureStart(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) { }
                @Override
                public void onChartGestureEnd(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {
                    graphTapped(me);
                }
                @Override
                public void onChartLongPressed(MotionEvent me) { }
                @Override
                public void onChartDoubleTapped(MotionEvent me) { }
                @Override
                public void onChartSingleTapped(MotionEvent me) {
                    System.out.println("Chart has been tapped!" + me.toString());
                    graphTapped(me);
                }
                @Override
                public void onChartFling(MotionEvent me1, MotionEvent me2, float velocityX, float velocityY) { }
                @Override
                public void onChartScale(MotionEvent me, float scaleX, float scaleY) { }
                @Override
                public void onChartTranslate(MotionEvent me, float dX, float dY) { }
            });

            lineData.setDrawValues(false);
            // Highlighting stays off until the first tap, and graphTapped turns it on.
            lineData.setHighlightEnabled(false);

            Legend legend = chart.getLegend();
            legend.setTextColor(Color.WHITE);
            legend.setEnabled(false);

            // setData replaces any chart drawn by an earlier download, so switching the type or
            // the days always shows only the newest series.
            chart.setData(lineData); // set the data and list of lables into chart
            chart.invalidate();
            chart.notifyDataSetChanged();

            String strTitle2 = "";
            String strTitleUnits = "";
            TextView strChartTitle2 = findViewById(R.id.strChartTitle2);
            // The title and its units follow the same type and stdUnits checks as the values
            // plotted above.
            if(type.equalsIgnoreCase("wtmpf")) {
                strTitle2 = getString(R.string.water_temperature);
                strTitleUnits = MainActivity.stdUnits? "(\u00B0F)" : "(\u00B0C)";
            } else if(type.equalsIgnoreCase("wvhtf")) {
                strTitle2 = getString(R.string.wave_height);
                strTitleUnits = MainActivity.stdUnits? "(ft)" : "(m)";
            }

            strChartTitle2.setText(strTitle2 + " " + strTitleUnits);
        } catch (Exception e) {
            System.out.println("Exception: Unable to parse SQL data");
        }
        findViewById(R.id.graphProgressBar).setVisibility(View.GONE);
    }

    public void graphTapped(MotionEvent me) {
        // Converts the touch position in pixels into chart values on the left axis, so v.x is in
        // the same Unix-second units as the entries.
        MPPointD v = chart.getValuesByTouchPoint(me.getX(), me.getY(), YAxis.AxisDependency.LEFT);
        System.out.println("mpd: " + v.x + "  " + v.y);
        // Pick whichever of the two entries around the touched x value is closer
        int i=1;
        // The loop finds the first entry to the right of the touch and then steps back one if the
        // left neighbour is as close or closer. With x values 100, 200 and 300 and a touch at 240,
        // it stops at 300, but 60 is not less than 40, so 200 is chosen. A tie goes to the earlier
        // entry.
        while(i<entries.size()) {
            if (entries.get(i).getX() > v.x) {
                if (!(Math.abs(entries.get(i).getX() - v.x) < Math.abs(entries.get(i-1).getX() - v.x))) {
                    i--;
                }
                break;
            }
            i++;
        }
        // A touch past the last entry ends the loop at size, which is clamped to the last index. A
        // single entry gives index 0. An empty list gives −1, and the get below then throws and is
        // caught.
        i = (i<0)? 0 : (i>=entries.size()? (entries.size()-1):i);
        Entry e = null;
        try {
            e = entries.get(i);
        } catch(Exception e2) {
            System.out.println("Exception: Unable to get tapped entry from graph. Ignoring.");
            return;
        }
        System.out.println("Match: " + e.getX() + " , " + e.getY() + "  Index: " + i);
        TextView tv = findViewById(R.id.highlightText);
        String msg = "";
        // The float x value is turned back into milliseconds to show the reading's date and time.
        Date d = new Date((long)e.getX() * 1000L);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MMM-dd HH:mm", Locale.US);
        msg += sdf.format(d) + "\n";
        DecimalFormat df = new DecimalFormat("#0.0");
        System.out.println(df.format(4.));
        // The value is rounded to one decimal, and the unit is picked by the same type and
        // stdUnits checks that updateChart used to plot it.
        String value = df.format(e.getY());

        if(type.equalsIgnoreCase("wtmpf")) {
            if(MainActivity.stdUnits)
                msg += value + "\u00B0F";
            else
                msg += value + "\u00B0C";
        } else if(type.equalsIgnoreCase("wvhtf")) {
            if(MainActivity.stdUnits)
                msg += value + " ft";
            else
                msg += value + " m";
        }
        tv.setText(msg);

        tv.setVisibility(View.VISIBLE);
        // Enabling highlights here, after updateChart disabled them, makes the tapped point
        // visible from the first tap on.
        chart.getLineData().setHighlightEnabled(true);
        chart.setHighlightPerTapEnabled(true);
        chart.invalidate();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        final GraphActivity thisActivity = this;
        // The theme is set before super.onCreate so that the views inflated by setContentView use
        // it.
        if (MainActivity.bBlueMode) {
            setTheme(R.style.themeBlueMode);
        } else {
            setTheme(R.style.AppTheme);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_graph);
        if(!MainActivity.bBlueMode)
            findViewById(R.id.graphTop).setBackgroundColor(Color.BLACK);
        TextView tvTitle = findViewById(R.id.strChartTitle);
        // The title comes from MainActivity.theBuoyData, which must already be set when this
        // screen opens.
        tvTitle.setText(MainActivity.theBuoyData.name);

        final Button btnDays = findViewById(R.id.buttonGraphDays);
        final Button btnType = findViewById(R.id.buttonGraphType);
        // The first label uses the default days value, so the first download asks for 7 days.
        btnDays.setText(days + " " + getString(R.string.days));
        btnDays.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PopupMenu popup = new PopupMenu(thisActivity, btnDays);
                popup.getMenuInflater().inflate(R.menu.menu_graph_days, popup.getMenu());
                // The popup titles are built from the same number and string resources that
                // downloadData searches for. The chosen title therefore maps back to the right day
                // count.
                popup.getMenu().findItem(R.id.item7days).setTitle("7 " + getString(R.string.days));
                popup.getMenu().findItem(R.id.item30days).setTitle("30 " + getString(R.string.days));
                popup.getMenu().findItem(R.id.item180days).setTitle("180 " + getString(R.string.days));
                popup.getMenu().findItem(R.id.item365days).setTitle("365 " + getString(R.string.days));
                popup.getMenu().findItem(R.id.item730days).setTitle("2 " + getString(R.string.years));
                popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    public boolean onMenuItemClick(MenuItem item) {
                        // The chosen title becomes the button text because downloadData reads the
                        // day count from that text, not from the menu item.
                        btnDays.setText(item.getTitle());
                        downloadData();
                        // The progress bar is hidden again by updateChart, or by onPostExecute
                        // when the download fails.
                        findViewById(R.id.graphProgressBar).setVisibility(View.VISIBLE);
                        return true;
                    }
                });
                popup.show();
            }
        });

        btnType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PopupMenu popup = new PopupMenu(thisActivity, btnType);
                popup.getMenuInflater().inflate(R.menu.menu_graph_type, popup.getMenu());
                popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    public boolean onMenuItemClick(MenuItem item) {
                        // Any other item keeps the previous tag, so only the button text changes
                        // while the same type is downloaded again.
                        if(item.getItemId() == R.id.itemWaterTemp)
                            btnType.setTag("wtmpf");
                        else if(item.getItemId() == R.id.itemWaveHeight)
                            btnType.setTag("wvhtf");
                        btnType.setText(item.getTitle());
                        downloadData();
                        findViewById(R.id.graphProgressBar).setVisibility(View.VISIBLE);
                        return true;
                    }
                });
                popup.show();
            }
        });

        // Starts the first download with the default day label and the type button's initial tag.
        downloadData();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        // The action bar gets the same day items as the days popup, with titles in the same form
        // so that downloadData can parse them.
        getMenuInflater().inflate(R.menu.menu_graph_days, menu);
        MenuItem item7days = menu.findItem(R.id.item7days);
        MenuItem item30days = menu.findItem(R.id.item30days);
        MenuItem item180days = menu.findItem(R.id.item180days);
        MenuItem item365days = menu.findItem(R.id.item365days);
        item7days.setTitle("7 " + getString(R.string.days));
        item30days.setTitle("30 " + getString(R.string.days));
        item180days.setTitle("180 " + getString(R.string.days));
        item365days.setTitle("365 " + getString(R.string.days));
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // Home acts as back; a day item reloads the chart as the days popup does. Every item is
        // reported as handled.
        if (item.getItemId() == android.R.id.home)
            super.onBackPressed();
        else {
            ((Button)findViewById(R.id.buttonGraphDays)).setText(item.getTitle());
            downloadData();
            findViewById(R.id.graphProgressBar).setVisibility(View.VISIBLE);
        }

        return true;
    }

    /**
     * Runs the HTTP request on a background thread and hands the parsed JSON back to the UI
     * thread. null stands for every kind of failure.
     */
    private class SqlDownload extends AsyncTask<String, Void, JSONObject> {
        String theBaseUrl;
        String theBuoy;
        String theType;
        String theDays;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected JSONObject doInBackground(String... args) { // args: baseURL, buoy, type, days
            try {

                // Fewer than four arguments is treated as a failure and produces no request.
                if(args.length < 4) {
                    return null;
                }

                theBaseUrl = args[0];
                theBuoy = args[1];
                theType = args[2];
                theDays = args[3];

                // The request is a GET with the query parameters bid, type and days appended to
                // the base URL.
                URL url = new URL(theBaseUrl + "bid=" + theBuoy + "&type="+theType+"&days=" + theDays);
                HttpURLConnection theHttpURLConnection = (HttpURLConnection) url.openConnection();
                theHttpURLConnection.setRequestMethod("GET");
                // The connect and read timeouts are 10 seconds each, so a stalled server ends in
                // the catch and returns null instead of hanging.
                theHttpURLConnection.setConnectTimeout(10000);
                theHttpURLConnection.setReadTimeout(10000);
                InputStream input = theHttpURLConnection.getInputStream();
                InputStreamReader theInputStreamReader = new InputStreamReader(input);
                BufferedReader reader = new BufferedReader(theInputStreamReader);
                // Only the first line of the body is read, so the whole JSON object must come on
                // one line. An empty body makes readLine return null, and trim then throws into
                // the catch.
                String sout = reader.readLine();
                sout = sout.trim();
                input.close();

                theHttpURLConnection.disconnect();
                return new JSONObject(sout);
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }

        @Override
        protected void onPostExecute(JSONObject result) {
            // onPostExecute runs on the UI thread, which lets updateChart touch the views. On
            // null, only the progress bar is hidden and the old chart stays.
            if(result != null)
                updateChart(result);
            else {
                System.out.println("Error: Null result in SqlDownload");
                findViewById(R.id.graphProgressBar).setVisibility(View.GONE);
            }
        }
    }
}
