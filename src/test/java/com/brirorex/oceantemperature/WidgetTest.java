package com.brirorex.oceantemperature;

import static com.brirorex.oceantemperature.TestApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Locale;
import java.util.TimeZone;

/** The home-screen widget: update, tap, delete, disable and enable, as Android sends them. */
@RunWith(RobolectricTestRunner.class)
public class WidgetTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private ShadowAppWidgetManager widgets;

    @Before
    public void noWidgetsYet() {
        DataWidget.buoyIds = null;
        DataWidget.stdUnits = true;
        widgets = shadowOf(AppWidgetManager.getInstance(app));
    }

    private static String text(View widget, int id) {
        return ((TextView) widget.findViewById(id)).getText().toString();
    }

    private void send(String action, int widgetId) {
        new DataWidget().onReceive(app, new Intent(action).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId));
    }

    @Test
    public void updateShowsTheServersBuoyAndATapOpensMainActivityOnIt() throws Exception {
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("defaultBuoy", "OOUH1").commit();
        // As a host rebuilding its views does: the tap must come with the data's views too.
        widgets.setAlwaysRecreateViewsDuringUpdate(true);
        int id = widgets.createWidget(DataWidget.class, R.layout.data_widget);
        waitFor(() -> text(widgets.getViewFor(id), R.id.widgetTxtName).length() > 0);
        View widget = widgets.getViewFor(id);

        assertEquals("Honolulu, HI ", text(widget, R.id.widgetTxtName));
        assertEquals("78.3°F", text(widget, R.id.widgetTxtTemp));
        assertEquals("a missing reading shows blank", "", text(widget, R.id.widgetTxtSurf));
        assertEquals("High tide:", text(widget, R.id.widgetTideType));
        // The next tide is 3.1 hours from now, shown in Honolulu's time.
        SimpleDateFormat shown = new SimpleDateFormat("h:mm a", Locale.getDefault());
        shown.setTimeZone(TimeZone.getTimeZone("Pacific/Honolulu"));
        long tide = shown.parse(text(widget, R.id.widgetTideTime)).getTime() % 86400000;
        long expected = (System.currentTimeMillis() + 11160000) % 86400000;
        assertTrue(text(widget, R.id.widgetTideTime), Math.abs(tide - expected) < 120000 || Math.abs(tide - expected) > 86400000 - 120000);

        PreferenceManager.getDefaultSharedPreferences(app).edit().remove("defaultBuoy").commit();
        widget.findViewById(R.id.widget_top).performClick();
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent start = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), start.getComponent().getClassName());
        MainActivity.theBuoyData = null;
        MainActivity main = Robolectric.buildActivity(MainActivity.class, start).setup().get();
        waitFor(() -> MainActivity.theBuoyData != null);
        assertEquals("OOUH1", MainActivity.curBuoyID);
        assertEquals("Honolulu, HI", TestApp.text(main, R.id.textViewTitle));
    }

    // With the app's classes instrumented, their clock is Robolectric's, which stands still, so
    // both widgets are updated within the same millisecond.
    @Test
    @org.robolectric.annotation.Config(instrumentedPackages = "com.brirorex.oceantemperature")
    public void widgetsUpdatedTogetherEachOpenTheirOwnBuoy() {
        int[] ids = widgets.createWidgets(DataWidget.class, R.layout.data_widget, 2);
        DataWidget.buoyIds.put(String.valueOf(ids[1]), "51201");
        new DataWidget().onUpdate(app, AppWidgetManager.getInstance(app), ids);
        widgets.getViewFor(ids[0]).findViewById(R.id.widget_top).performClick();
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        assertEquals("46224", shadowOf(app).getNextStartedActivity().getStringExtra("BUOYID"));
    }

    @Test
    public void deleteDropsTheDeletedWidgetsAndDisableClearsTheSavedMap() {
        int first = widgets.createWidget(DataWidget.class, R.layout.data_widget);
        int second = widgets.createWidget(DataWidget.class, R.layout.data_widget);
        assertEquals(2, new DataWidget().restoreWidgetMap(app).size());

        send(AppWidgetManager.ACTION_APPWIDGET_DELETED, first);
        HashMap<String, String> saved = new DataWidget().restoreWidgetMap(app);
        assertEquals(1, saved.size());
        assertEquals("46224", saved.get(String.valueOf(second)));

        new DataWidget().onReceive(app, new Intent(AppWidgetManager.ACTION_APPWIDGET_DISABLED));
        assertEquals("", new DataWidget().restoreWidgetMap(app).get(""));
    }

    @Test
    public void savedMapRoundTripsAndEnableReadsTheUnits() {
        DataWidget.buoyIds = new HashMap<String, String>();
        DataWidget.buoyIds.put("12", "46224");
        DataWidget.buoyIds.put("34", "51201");
        new DataWidget().saveWidgetMap(app);
        assertEquals(DataWidget.buoyIds, new DataWidget().restoreWidgetMap(app));

        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("prefStdUnits", "0").commit();
        new DataWidget().onReceive(app, new Intent(AppWidgetManager.ACTION_APPWIDGET_ENABLED));
        assertFalse(DataWidget.stdUnits);
        Buoy b = new Buoy("{\"id\":\"51201\",\"lat\":0,\"lon\":0,\"wtmpf\":77,\"wvhtf\":10}", null, "json");
        int id = widgets.createWidget(DataWidget.class, R.layout.data_widget);
        DataWidget.buoyIds.put(String.valueOf(id), "51201");
        assertTrue(new DataWidget().updateDataWindow(app, b));
        assertEquals("25.0°C", text(widgets.getViewFor(id), R.id.widgetTxtTemp));
        assertEquals("3.0 m", text(widgets.getViewFor(id), R.id.widgetTxtSurf));
        assertFalse("an empty answer is no update", new DataWidget().updateDataWindow(app, new Buoy("", null, "json")));
    }
}
