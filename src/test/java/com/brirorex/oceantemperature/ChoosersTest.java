/*
 * Drives each buoy chooser from MainActivity's select button under Robolectric, using the stub
 * server's sixteen buoys. returnThroughSelector checks the result chain: the chooser finishes, its
 * result goes to the selector, which finishes in turn, and MainActivity then downloads and shows
 * the chosen buoy. Other tests check the region and favourites rows in both unit systems,
 * favourite editing, the fifteen closest buoys, auto-select, and the map's marker colours and
 * cut-offs. Several tests change MainActivity's static fields directly, and some restore them in a
 * finally block.
 */
package com.brirorex.oceantemperature;

import static com.brirorex.oceantemperature.TestApp.handBack;
import static com.brirorex.oceantemperature.TestApp.next;
import static com.brirorex.oceantemperature.TestApp.text;
import static com.brirorex.oceantemperature.TestApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.location.Location;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;

/** Selector, region lists, favourites, closest buoys and map, reached from MainActivity's select button. */
@RunWith(RobolectricTestRunner.class)
public class ChoosersTest {

    private static BuoySelectorTopActivity openSelector(MainActivity main) {
        main.findViewById(R.id.btnSelBuoy).performClick();
        return next(main, BuoySelectorTopActivity.class);
    }

    private static String rowText(ListView list, int position, int id) {
        View row = list.getAdapter().getView(position, null, list);
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** The chooser's result goes through the selector to MainActivity, which shows that buoy. */
    private static void returnThroughSelector(MainActivity main, BuoySelectorTopActivity selector, Activity chooser, String id) {
        assertTrue(chooser.isFinishing());
        handBack(selector, chooser);
        assertTrue(selector.isFinishing());
        handBack(main, selector);
        // The download runs off the main thread, so the test polls until theBuoyData holds the
        // chosen id.
        waitFor(() -> id.equals(MainActivity.theBuoyData.id));
        // The title comes from the detail reading and the expected name from buoyMap, so both
        // server answers must agree.
        assertEquals(MainActivity.buoyMap.get(id).name, text(main, R.id.textViewTitle));
    }

    /** Each marker's title and colour, in the map's row order. */
    private static LinkedHashMap<String, Integer> markerColours(MapsActivity maps) {
        // In this layout R.id.map is a ListView. Each row stands for one marker, with its text as
        // the title and its text colour as the marker colour.
        ListView markers = maps.findViewById(R.id.map);
        LinkedHashMap<String, Integer> colours = new LinkedHashMap<String, Integer>();
        for (int i = 0; i < markers.getCount(); i++) {
            TextView title = markers.getAdapter().getView(i, null, markers).findViewById(android.R.id.text1);
            // Keyed by title, so markers sharing a title would count as one.
            colours.put(title.getText().toString(), title.getCurrentTextColor());
        }
        return colours;
    }

    private static void clickPopupItem() {
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        // Calls the listener the app set on the latest popup, passing its first item.
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().getItem(0));
    }

    @Test
    public void regionListShowsReadingsAddsFavouritesAndReturnsTheTappedBuoy() {
        MainActivity main = TestApp.startMain().get();
        BuoySelectorTopActivity selector = openSelector(main);
        selector.findViewById(R.id.buttonHawaii).performClick();
        BuoysInRegion region = next(selector, BuoysInRegion.class);
        ListView list = region.getListView();

        // The Hawaii region holds 8 of the stub's buoys; row 2 is Waimea Bay (51201).
        assertEquals(8, list.getCount());
        assertEquals("Waimea Bay, HI", rowText(list, 2, R.id.theTitle));
        assertEquals("77.0°F", rowText(list, 2, R.id.wtmp));
        assertEquals("6.1 ft", rowText(list, 2, R.id.swellHeight));
        assertEquals("-1 shows blank", "", rowText(list, 3, R.id.swellHeight));

        // The same buoy is added twice through the long-press menu; favList must keep one copy.
        for (int i = 0; i < 2; i++) {
            list.getOnItemLongClickListener().onItemLongClick(list, list.getAdapter().getView(2, null, list), 2, 0);
            clickPopupItem();
        }
        assertEquals("added once", Arrays.asList("51201"), MainActivity.favList);

        shadowOf(list).performItemClick(2);
        returnThroughSelector(main, selector, region, "51201");
    }

    @Test
    public void regionRowsConvertToMetric() {
        // Replaces buoyMap with a single hand-built buoy, since FavoritesAdapter takes only ids
        // and looks each one up in buoyMap.
        MainActivity.buoyMap = new HashMap<String, Buoy>();
        Buoy b = new Buoy("b1", "Somewhere, Spain");
        b.wtmpf = 68.0;
        b.wvhtf = 10.0;
        MainActivity.buoyMap.put("b1", b);
        MainActivity.stdUnits = false;
        try {
            Context region = RuntimeEnvironment.getApplication();
            ListView list = new ListView(region);
            list.setAdapter(new BuoyRegionAdapter(region, new ArrayList<Buoy>(Arrays.asList(b))));
            // 68°F is (68 - 32) * 5 / 9 = 20.0°C, and 10 ft is 3.048 m, shown as 3.0.
            assertEquals("20.0°C", rowText(list, 0, R.id.wtmp));
            assertEquals("3.0 m", rowText(list, 0, R.id.swellHeight));
            list.setAdapter(new FavoritesAdapter(region, new ArrayList<String>(Arrays.asList("b1"))));
            assertEquals("20.0°C", rowText(list, 0, R.id.wtmp));
            assertEquals("3.0 m", rowText(list, 0, R.id.swellHeight));
        } finally {
            MainActivity.stdUnits = true;
        }
    }

    @Test
    public void favouritesShowReadingsReorderRemoveAndReturnTheTappedBuoy() {
        MainActivity main = TestApp.startMain().get();
        MainActivity.favList.addAll(Arrays.asList("46224", "OOUH1", "46050"));
        BuoySelectorTopActivity selector = openSelector(main);
        selector.findViewById(R.id.favListButton).performClick();
        FavSortListView favs = next(selector, FavSortListView.class);
        ListView list = favs.getListView();

        assertEquals("Honolulu, HI", rowText(list, 1, R.id.theTitle));
        assertEquals("78.3°F", rowText(list, 1, R.id.wtmp));
        assertEquals("", rowText(list, 1, R.id.swellHeight));

        // Moving position 0 to 2 turns [46224, OOUH1, 46050] into [OOUH1, 46050, 46224], and the
        // move is written through to favList.
        favs.listView.moveItem(0, 2);
        assertEquals(Arrays.asList("OOUH1", "46050", "46224"), MainActivity.favList);

        // Removes the row at position 0, OOUH1, which leaves 46224 at position 1 for the tap
        // below.
        list.getOnItemLongClickListener().onItemLongClick(list, list.getAdapter().getView(0, null, list), 0, 0);
        clickPopupItem();
        assertEquals(Arrays.asList("46050", "46224"), MainActivity.favList);

        shadowOf(list).performItemClick(1);
        returnThroughSelector(main, selector, favs, "46224");
    }

    @Test
    public void closestListsTheFifteenNearestInOrderAndReturnsTheTappedBuoy() {
        MainActivity main = TestApp.startMain().get();
        BuoySelectorTopActivity selector = openSelector(main);
        selector.findViewById(R.id.gpsButton).performClick();
        // Before a location is set, the GPS button only shows this toast.
        assertEquals("Location not available", ShadowToast.getTextOfLatestToast());

        Location here = new Location("test");
        here.setLatitude(33.0);
        here.setLongitude(-117.3);
        MainActivity.mLastLocation = here;
        selector.findViewById(R.id.gpsButton).performClick();
        ClosestActivity closest = next(selector, ClosestActivity.class);
        RadioGroup group = closest.findViewById(R.id.favRG);
        ViewGroup distances = closest.findViewById(R.id.lastTempF);

        // Fifteen of the sixteen buoys, nearest first. Each button's tag is its buoy id, and the
        // parallel lastTempF group holds the distances, 7 mi for the nearest.
        assertEquals(15, group.getChildCount());
        assertEquals("46225", group.getChildAt(0).getTag());
        assertEquals("46224", group.getChildAt(1).getTag());
        assertEquals("farthest left out", "sp2342", group.getChildAt(14).getTag());
        assertEquals("Torrey Pines Outer, CA", ((RadioButton) group.getChildAt(0)).getText().toString());
        assertEquals("7 mi", ((TextView) distances.getChildAt(0)).getText().toString());

        group.getChildAt(1).performClick();
        returnThroughSelector(main, selector, closest, "46224");
    }

    @Test
    public void autoSelectReturnsTheNearestAtOnce() {
        MainActivity main = TestApp.startMain().get();
        Location here = new Location("test");
        here.setLatitude(21.3);
        here.setLongitude(-157.9);
        MainActivity.mLastLocation = here;
        // With gpsBtnAutoSel on, the GPS button skips the list and finishes the selector at once
        // with the buoy nearest a point near Honolulu, OOUH1.
        MainActivity.gpsBtnAutoSel = true;
        BuoySelectorTopActivity selector = openSelector(main);
        selector.findViewById(R.id.gpsButton).performClick();
        assertTrue(selector.isFinishing());
        assertEquals("OOUH1", shadowOf(selector).getResultIntent().getStringExtra("BUOYID"));
    }

    @Test
    public void mapMarksFreshBuoysAndStaleOnesInOrangeAndReturnsTheTappedBuoy() {
        MainActivity main = TestApp.startMain().get();
        BuoySelectorTopActivity selector = openSelector(main);
        selector.findViewById(R.id.mapButton).performClick();
        MapsActivity maps = next(selector, MapsActivity.class);
        LinkedHashMap<String, Integer> colours = markerColours(maps);

        // Of the 16 buoys, 12 get white markers, 2 get orange ones and 2 get none.
        assertEquals("12 fresh and 2 stale of 16", 14, colours.size());
        // Orange is hue 30 at full saturation and value.
        int orange = Color.HSVToColor(new float[] {30f, 1f, 1f});
        for (String title : colours.keySet()) {
            boolean stale = title.equals("Seal Rocks, AK") || title.equals("San Juan, Puerto Rico");
            assertEquals(title, stale ? orange : Color.WHITE, (int) colours.get(title));
        }
        ListView markers = maps.findViewById(R.id.map);
        // The row index of a title is its marker's position in the list.
        shadowOf(markers).performItemClick(new ArrayList<String>(colours.keySet()).indexOf("Newport, OR"));
        returnThroughSelector(main, selector, maps, "46050");
    }

    @Test
    public void markerCutOffsAreOneAndFourDays() {
        // Seconds, since timestampUtc holds seconds since the epoch; each age in hours is
        // multiplied by 3600.
        long now = System.currentTimeMillis() / 1000;
        MainActivity.buoyMap = new HashMap<String, Buoy>();
        // Ages in hours sit on both sides of 24 and 96. 23 is white, 25 and 95 are not, and 97
        // gets no marker. The buoy without a timestamp gets none either, which leaves 3 markers.
        long[] ages = {23, 25, 95, 97};
        for (int i = 0; i < ages.length; i++) {
            Buoy b = new Buoy("h" + ages[i], "age " + ages[i]);
            b.lat = 0.;
            b.lon = 0.;
            b.timestampUtc = now - ages[i] * 3600;
            MainActivity.buoyMap.put(b.id, b);
        }
        MainActivity.buoyMap.put("none", new Buoy("none", "no time"));
        MapsActivity maps = Robolectric.buildActivity(MapsActivity.class).setup().get();
        LinkedHashMap<String, Integer> colours = markerColours(maps);
        assertEquals(3, colours.size());
        assertEquals(Color.WHITE, (int) colours.get("age 23"));
        assertTrue(colours.get("age 25") != Color.WHITE);
        assertTrue(colours.get("age 95") != Color.WHITE);
    }
}
