/*
 * Checks the start screen against the stub server: the full list of 16 buoys, 46224 shown with
 * both readings, and a switch to the buoy an OK selector result names. A cancelled result and a
 * widget intent with an unknown id both leave 46224 current.
 */
package com.brirorex.oceantemperature;

import static com.brirorex.oceantemperature.TestApp.text;
import static com.brirorex.oceantemperature.TestApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The start: the server's current buoy on screen; a BUOYID result or a widget's intent switches it. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startShowsTheCurrentBuoyAndAChosenBuoyBecomesCurrent() {
        MainActivity main = TestApp.startMain().get();
        assertEquals(16, MainActivity.buoyMap.size());
        assertEquals("46224", MainActivity.curBuoyID);
        assertEquals("Oceanside Offshore, CA", text(main, R.id.textViewTitle));
        assertEquals("Water temperature: 61.3°F", text(main, R.id.textViewWtmp));
        assertEquals("Swell height: 3.9 ft", text(main, R.id.textViewWvht));

        main.findViewById(R.id.btnSelBuoy).performClick();
        Intent selector = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(BuoySelectorTopActivity.class.getName(), selector.getComponent().getClassName());
        // receiveResult delivers the result to onActivityResult as the selector would.
        shadowOf(main).receiveResult(selector, Activity.RESULT_OK, new Intent().putExtra("BUOYID", "OOUH1"));
        waitFor(() -> "OOUH1".equals(MainActivity.theBuoyData.id));
        assertEquals("Honolulu, HI", text(main, R.id.textViewTitle));
        // OOUH1 has no wave height, so its -1 leaves the value blank.
        assertEquals("a missing reading shows blank", "Swell height: ", text(main, R.id.textViewWvht));

        main.findViewById(R.id.btnShowChart).performClick();
        assertEquals(GraphActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anUnknownOrCancelledChoiceKeepsTheBuoyShown() {
        ActivityController<MainActivity> controller = TestApp.startMain();
        MainActivity main = controller.get();
        main.findViewById(R.id.btnSelBuoy).performClick();
        // Cancelled, so the 51201 it carries is ignored.
        shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivity(), Activity.RESULT_CANCELED,
                new Intent().putExtra("BUOYID", "51201"));
        assertEquals("46224", MainActivity.curBuoyID);

        // The widget's tap reaches a running MainActivity as a new intent.
        MainActivity.buoyMap.clear();
        controller.newIntent(new Intent().putExtra("BUOYID", "nope"));
        waitFor(() -> !MainActivity.buoyMap.isEmpty());
        // Runs any main-thread work still queued before the checks.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The 404 for nope made the detail null, so the current buoy and its title stay.
        assertEquals("46224", MainActivity.curBuoyID);
        assertEquals("46224", MainActivity.theBuoyData.id);
        assertEquals("Oceanside Offshore, CA", text(main, R.id.textViewTitle));
        // Empty text gives a Buoy with no tides list.
        assertNull(new Buoy("", null, "json").tides);
    }
}
