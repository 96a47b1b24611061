/*
 * Builds Buoy from its two text forms: JSON through the three-argument constructor with "json",
 * and tagged text through the two-argument one. The tests check the parsed readings, -1 or null
 * for missing ones, and the mapping of zone codes to time zone ids. They also check that
 * getNextTide chooses the earliest tide after now, and check distance and bearing from a given
 * Location. The last test covers MyTranslator's name helpers.
 */
package com.brirorex.oceantemperature;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.location.Location;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Date;
import java.util.TimeZone;

/** Readings parsing (both forms), time zones, next tide, distance and bearing; names. */
@RunWith(RobolectricTestRunner.class)
public class BuoyTest {
    /**
     * Tide times are built relative to this one instant, so which tides lie in the future does not
     * depend on when the test runs.
     */
    private final long now = System.currentTimeMillis();

    private static Location at(double lat, double lon) {
        Location l = new Location("test");
        l.setLatitude(lat);
        l.setLongitude(lon);
        return l;
    }

    @Test
    public void jsonFormReadsReadingsNextTideDistanceAndHawaiiZone() {
        // The tides are out of order and one is past; getNextTide must pick now + 2 h (7200000)
        // over now + 2.5 h (9000000).
        String json = "{\"id\":\"51201\",\"name\":\"Waimea Bay, HI\",\"timeZone\":\"HAST\",\"lat\":21.671,"
                + "\"lon\":-158.117,\"wtmpf\":77.0,\"tides\":["
                + "{\"time\":" + (now - 3600000) + ",\"highLow\":\"H\",\"magnitude\":1.8},"
                + "{\"time\":" + (now + 9000000) + ",\"highLow\":\"H\",\"magnitude\":1.9},"
                + "{\"time\":" + (now + 7200000) + ",\"highLow\":\"L\",\"magnitude\":0.2}]}";
        // Half a degree of longitude east of the buoy.
        Buoy b = new Buoy(json, at(21.671, -157.617), "json");

        assertEquals("51201", b.id);
        assertEquals(77.0, b.wtmpf, 0);
        assertEquals("a missing reading is -1", -1, b.wvhtf, 0);
        assertNull(b.ptdy);
        assertEquals("Pacific/Honolulu", b.timeZone);
        assertEquals("Pacific/Honolulu", TimeZone.getTimeZone(b.timeZone).getID());
        assertEquals(3, b.tides.size());
        assertEquals("the earliest tide after now", now + 7200000, b.getNextTide().time);
        // About 32.1 miles: half a degree of longitude is 0.5 × 69.17 miles, shrunk by
        // cos(21.671°) ≈ 0.929 at this latitude.
        assertEquals(0.5 * 69.17 * Math.cos(Math.toRadians(21.671)), b.distance, 0.3);
        // The buoy lies due west of the location, so the bearing is about 270.
        assertEquals(270, b.bearingToBuoy, 1);
    }

    @Test
    public void tagFormReadsPairsTidesAndZone() {
        String text = "<ID>46224</ID><NAME>Oceanside Offshore, CA</NAME><LAT>33.179</LAT><LON>-117.471</LON>"
                + "<TIMEZONE>PDT</TIMEZONE><TEMPF>61.3</TEMPF><TEMPC>16.3</TEMPC><WVHTF>3.9</WVHTF>"
                + "<TIDELIST><TIDE>" + (now - 1000) + ",L,0.4</TIDE><TIDE>" + (now + 5000) + ",H,5.1</TIDE></TIDELIST>";
        // The cast picks the Buoy(String, Location) constructor, since a bare null would also fit
        // Buoy(String, String).
        Buoy b = new Buoy(text, (Location) null);

        assertEquals("46224", b.id);
        assertEquals("Oceanside Offshore, CA", b.name);
        assertEquals(33.179, b.lat, 0);
        assertEquals(61.3, b.wtmpf, 0);
        assertEquals("wave height without metres is not read", -1, b.wvhtf, 0);
        assertEquals("America/Los_Angeles", b.timeZone);
        assertEquals(2, b.tides.size());
        assertEquals("H", b.getNextTide().highLow);
    }

    @Test
    public void daylightCodesGetZonesThatKeepDaylightTime() {
        Date july = new Date(1783000000000L);
        for (String code : new String[] {"ADT", "HADT"}) {
            Buoy b = new Buoy("{\"id\":\"x\",\"lat\":0,\"lon\":0,\"timeZone\":\"" + code + "\"}", null, "json");
            assertTrue(code, TimeZone.getTimeZone(b.timeZone).inDaylightTime(july));
        }
    }

    @Test
    public void noTideAfterNowGivesNone() {
        Buoy b = new Buoy("{\"id\":\"x\",\"lat\":0,\"lon\":0,\"tides\":[{\"time\":" + (now - 1000) + ",\"highLow\":\"H\",\"magnitude\":1}]}", null, "json");
        // A buoy without a timeZone gets Etc/GMT+0.
        assertEquals("Etc/GMT+0", b.timeZone);
        assertNull(b.getNextTide());
    }

    @Test
    public void namesAreSimplifiedForTheWidgetAndTranslatedForLists() {
        // The example drops the " - 64" part and leaves a trailing space. translate returns this
        // name unchanged, and returns null as an empty string.
        assertEquals("Virginia Beach, VA NM Offshore ", MyTranslator.simplifyString("Virginia Beach, VA - 64 NM Offshore"));
        assertEquals("", MyTranslator.simplifyString(null));
        assertEquals("Dublin, Ireland", MyTranslator.translate(RuntimeEnvironment.getApplication(), "Dublin, Ireland"));
        assertEquals("", MyTranslator.translate(RuntimeEnvironment.getApplication(), null));
    }
}
