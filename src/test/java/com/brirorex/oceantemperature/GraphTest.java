/*
 * Opens GraphActivity through MainActivity's chart button once startMain has loaded theBuoyData,
 * and treats the progress bar going to GONE as the end of each download. choose taps a button and
 * picks a popup item by id. tapBetween turns a point between two entries into a pixel column,
 * sends a down and up touch there, and returns the highlight text. The tests check the chart's
 * title and entries, the nearest reading a tap shows, the reloads that range and type choices
 * start, and an empty chart after a server error.
 */
package com.brirorex.oceantemperature;

import static com.brirorex.oceantemperature.TestApp.next;
import static com.brirorex.oceantemperature.TestApp.text;
import static com.brirorex.oceantemperature.TestApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupMenu;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPopupMenu;

/** The chart of the current buoy's history, opened from MainActivity's chart button. */
@RunWith(RobolectricTestRunner.class)
public class GraphTest {

    private static GraphActivity openChart() {
        MainActivity main = TestApp.startMain().get();
        main.findViewById(R.id.btnShowChart).performClick();
        GraphActivity graph = next(main, GraphActivity.class);
        waitForDownload(graph);
        return graph;
    }

    private static void waitForDownload(GraphActivity graph) {
        waitFor(() -> graph.findViewById(R.id.graphProgressBar).getVisibility() == View.GONE);
    }

    private static LineDataSet series(GraphActivity graph) {
        return ((LineChart) graph.findViewById(R.id.chart)).getLineData().getDataSetByIndex(0);
    }

    private static void choose(GraphActivity graph, int button, int item) {
        graph.findViewById(button).performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(item));
        waitForDownload(graph);
    }

    /** Taps the chart at the given share of the way from entry a to entry b. */
    private static String tapBetween(GraphActivity graph, int a, int b, float share) {
        LineChart chart = graph.findViewById(R.id.chart);
        LineDataSet set = series(graph);
        // x lies share of the way from entry a to entry b; 0.6 puts it 60% of the way along.
        float x = set.getEntryForIndex(a).getX() + share * (set.getEntryForIndex(b).getX() - set.getEntryForIndex(a).getX());
        // Maps x linearly onto the chart's full width, from the data set's smallest x at pixel 0
        // to its largest at the right edge.
        float px = (x - set.getXMin()) / (set.getXMax() - set.getXMin()) * chart.getWidth();
        long t = SystemClock.uptimeMillis();
        chart.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, px, 10, 0));
        chart.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, px, 10, 0));
        return text(graph, R.id.highlightText);
    }

    @Test
    public void chartHoldsTheServersWeekAndATapShowsTheNearestReading() {
        GraphActivity graph = openChart();
        assertEquals("Oceanside Offshore, CA", text(graph, R.id.strChartTitle));
        assertEquals("Water Temperature (°F)", text(graph, R.id.strChartTitle2));
        LineDataSet set = series(graph);
        assertEquals(5, set.getEntryCount());
        assertEquals(61.3f, set.getEntryForIndex(4).getY(), 0.001);

        // 0.6 of the way is nearer entry 4, so its 61.3 is shown; 0.4 is nearer entry 3 and shows
        // 61.0.
        String shown = tapBetween(graph, 3, 4, 0.6f);
        assertEquals(View.VISIBLE, graph.findViewById(R.id.highlightText).getVisibility());
        // A four-digit year, a three-letter month and the day, then the time, a newline and the
        // reading.
        assertTrue(shown, shown.matches("\\d{4}-\\w{3}-\\d\\d \\d\\d:\\d\\d\n61.3°F"));
        assertTrue(tapBetween(graph, 3, 4, 0.4f).endsWith("\n61.0°F"));
        assertTrue("a tap on the newest reading shows it", tapBetween(graph, 3, 4, 1f).endsWith("\n61.3°F"));
    }

    @Test
    public void rangeAndTypeChoicesDownloadAgain() {
        GraphActivity graph = openChart();
        // 30 days gives 6 entries and 730 gives 11, and each choice starts a new download.
        choose(graph, R.id.buttonGraphDays, R.id.item30days);
        assertEquals(6, series(graph).getEntryCount());
        choose(graph, R.id.buttonGraphDays, R.id.item730days);
        assertEquals("2 years", text(graph, R.id.buttonGraphDays));
        assertEquals(11, series(graph).getEntryCount());

        MainActivity.stdUnits = false;
        try {
            choose(graph, R.id.buttonGraphType, R.id.itemWaveHeight);
            assertEquals("Wave Height (m)", text(graph, R.id.strChartTitle2));
            Entry latest = series(graph).getEntryForIndex(10);
            // The chart divides feet by 3.281: 3.9 / 3.281 ≈ 1.189 m, shown as 1.2 m on a tap near
            // the newest entry.
            assertEquals(3.9f / 3.281f, latest.getY(), 0.001);
            assertTrue(tapBetween(graph, 9, 10, 0.9f).endsWith("\n1.2 m"));
        } finally {
            MainActivity.stdUnits = true;
        }
        // The same day ranges also sit in the options menu, which reloads through
        // onOptionsItemSelected.
        graph.onOptionsItemSelected(shadowOf(graph).getOptionsMenu().findItem(R.id.item30days));
        waitForDownload(graph);
        assertEquals("the options menu's day items reload too", 6, series(graph).getEntryCount());
    }

    @Test
    public void aServerErrorLeavesTheChartEmpty() {
        TestApp.startMain();
        // An unknown id makes the server answer 404, so the chart never receives data.
        MainActivity.curBuoyID = "nope";
        // Built directly, because the chart button only opens the chart once theBuoyData is set.
        GraphActivity graph = org.robolectric.Robolectric.buildActivity(GraphActivity.class).setup().get();
        waitForDownload(graph);
        assertNull(((LineChart) graph.findViewById(R.id.chart)).getLineData());
    }
}
