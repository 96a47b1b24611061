/*
 * Calls the generated BuoyApi client against the stub server and checks that each call's data
 * text, parsed as JSON, matches what the server computes for its arguments. It also checks that an
 * unknown buoy fails with HTTP 404. The last test posts through BingoTask and reads the server's
 * stored posts back to see which arguments were sent.
 */
package com.brirorex.oceantemperature;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.brirorex.oceantemperature.backend.buoyApi.BuoyApi;
import com.brirorex.oceantemperature.backend.buoyApi.BuoyApiRequestInitializer;
import com.google.api.client.http.HttpResponseException;
import com.google.api.client.http.javanet.NetHttpTransport;
import com.google.api.client.json.gson.GsonFactory;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** BuoyApi's four calls and BingoTask's post, against the stub server. */
@RunWith(RobolectricTestRunner.class)
public class BackendTest {
    /**
     * Shared by the tests. The request initializer puts key1 on every request, which the last
     * assertion of the first test reads back.
     */
    private final BuoyApi api = new BuoyApi.Builder(new NetHttpTransport(), GsonFactory.getDefaultInstance(), null)
            .setBuoyApiRequestInitializer(new BuoyApiRequestInitializer("key1")).build();

    @Test
    public void eachCallReturnsWhatTheServerComputedForItsArguments() throws Exception {
        JSONArray all = new JSONArray(api.getGpsJson().execute().getData());
        assertEquals(16, all.length());
        assertEquals("46224", all.getJSONObject(0).getString("id"));

        JSONObject detail = new JSONObject(api.getBuoyDetailWeb("51201").execute().getData());
        assertEquals("Waimea Bay, HI", detail.getString("name"));
        assertEquals("only tides after now", 1, detail.getJSONArray("tides").length());

        // getTable takes a buoy id, a number of days and a field. Here 7 days gives 5 rows and 730
        // days gives 11, and the newest wave height, 3.9, is the one the start screen shows.
        JSONArray week = new JSONObject(api.getTable("46224", 7, "wvhtf").execute().getData()).getJSONArray("data");
        assertEquals(5, week.length());
        assertEquals(3.9, week.getJSONObject(4).getDouble("wvhtf"), 0);
        assertEquals(11, new JSONObject(api.getTable("46224", 730, "wtmpf").execute().getData()).getJSONArray("data").length());

        assertEquals("Hi, Ana", api.sayHi("Ana").execute().getData());
        assertEquals("the request initializer sets the key", "key1", api.getGpsJson().getKey());
    }

    @Test
    public void anUnknownBuoyIsNotFound() throws Exception {
        try {
            // This 404 is the failure that BuoyDownload catches for an unknown id.
            api.getBuoyDetailWeb("nope").execute();
            fail();
        } catch (HttpResponseException e) {
            assertEquals(404, e.getStatusCode());
        }
    }

    @Test
    public void bingoPostsOnlyItsFirstArgument() throws Exception {
        // nanoTime makes the body unique, so a post kept from an earlier run cannot pass the
        // contains check.
        String body = "user=" + System.nanoTime();
        assertEquals("ok", new BingoTask().execute(body, "second").get());
        try (InputStream in = new URL("http://buoyserver.example/cgi-bin/ana_rest.py/bingo").openStream()) {
            String kept = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            assertTrue(kept, kept.contains(body));
            assertTrue(kept, !kept.contains("second"));
        }
    }
}
