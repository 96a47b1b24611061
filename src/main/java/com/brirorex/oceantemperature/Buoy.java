/*
 * Holds one buoy's latest readings, tides, sun times, and its distance and bearing from the user.
 * One parsing constructor reads a tag-based text format and the other reads JSON. Where data is
 * missing, both fill in -1 for most numbers and empty strings for text. Both translate server time
 * zone codes with timezoneLookup and turn the given location into miles and a 0 to 360 degree
 * bearing. The tag format is read with getTag, and getNextTide then picks the soonest future tide
 * from the parsed list.
 */
package com.brirorex.oceantemperature;

import android.location.Location;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONObject;

public class Buoy {
    public String id;
    public String name;
    public String areaName;
    /**
     * Only the JSON constructor sets the timestamps; the tag format leaves them null.
     */
    public Long timestamp;
    public Long timestampUtc;

    public Double lat, lon;

    /**
     * Distance in miles from the location passed to a parsing constructor; stays 0 when no
     * location was given, and BuoySelectorTopActivity.selectClosest overwrites it.
     */
    public float distance;
    /**
     * Degrees from the user to the buoy, kept in the 0 to 360 range.
     */
    public float bearingToBuoy;

    public String year, month, day, hour, minute;
    public String timeZone;
    public String timeZoneBuoy;

    public long sunrise, sunset;

    public String credit;

    /**
     * The parsing constructors use -1 for a reading that is missing or unparsable; ptdy and rhum
     * are left null instead, and only the JSON constructor ever sets rhum.
     */
    public Double wspd, pres, ptdy, wtmpf, gst, wtmpc, atmpf, atmpc, wvhtm, wvhtf, rhum, wvper;
    public String wavedir, winddir;

    /**
     * Kept in the order parsed; stays null if a parsing constructor returns early.
     */
    public ArrayList<Tide> tides;


    /**
     * Blank buoy with -1 and empty-string placeholders; numeric readings other than wvhtf stay
     * null, as does tides.
     */
    public Buoy() {
        id = "";
        name = "";
        year = ""; month = ""; day = ""; hour = ""; minute = "";
        timeZone = "";
        lat = -1.d; lon = -1.d;
        credit = "";
        wvhtf = -1.d;
        distance = -1;
        sunrise = -1;
        sunset = -1;
    }

    /**
     * Only id and name are set; every other reference field, tides included, stays null.
     */
    public Buoy(String id, String name) {
        this.id = id;
        this.name = name;
    }



    //constructor to load from xml data
    public Buoy(String strData, Location theLocation) {


        // An empty response leaves every field at its Java default, including a null tides list.
        if (strData.length()<1) {
            System.out.println("Server not found");
            return;
        }

        id = getTag(strData,"<ID>");
        name = getTag(strData,"<NAME>");

        // A failure on either coordinate resets both to 0, so a half-parsed position is never
        // kept.
        try {
            lat = Double.parseDouble(getTag(strData,"<LAT>"));
            lon = Double.parseDouble(getTag(strData,"<LON>"));
        }
        catch (Exception exception)
        {
            lat=0.d; lon=0.d;
        }

        // As with the position, a failure on either sun time resets both to -1.
        try{
            sunrise=Long.parseLong(getTag(strData,"<SRISE>"));
            sunset=Long.parseLong(getTag(strData,"<SSET>"));
        }
        catch (Exception exception)
        {
            sunrise=-1;
            sunset=-1;
        }

        credit = getTag(strData,"<CREDIT>");

        year=getTag(strData,"<YEAR>");
        month=getTag(strData,"<MONTH>");
        day=getTag(strData,"<DAY>");
        hour=getTag(strData,"<HOUR>");
        minute=getTag(strData,"<MINUTE>");

        timeZone = getTag(strData,"<TIMEZONE>");
        if (timeZone == null) {
            //default to GMT in case none is found, so any null timezones would be an error
            timeZone = "GMT";
        }

        //get tides
        tides = new ArrayList<Tide>();
        String tidelist = getTag(strData,"<TIDELIST>");
        // Each pass takes the last tide entry, because getTag keeps the last tags it finds, and
        // parses it as "time,highLow,magnitude". For example
        // "<TIDE>1000,H,1.5</TIDE><TIDE>2000,L,0.2</TIDE>" gives the 2000 tide first and the 1000
        // tide on the next pass.
        String nexttide = getTag(tidelist,"<TIDE>");
        while (nexttide.length()>0) {
            String[] parts = nexttide.split(",");
            try {
                // An unparsable time or magnitude drops the entry; with fewer than three parts the
                // tide is kept and its remaining fields stay as Tide's constructor left them.
                Tide t = new Tide(Long.parseLong(parts[0]));
                if (parts.length>1) t.highLow = parts[1];
                if (parts.length>2) t.magnitude = Float.parseFloat(parts[2]);
                tides.add(t);
            }
            catch(Exception exception) {System.out.println("Unable to add tide: " + nexttide);}
            // Deleting the entry from the text lets the next getTag call reach the previous one;
            // String.replace removes every identical copy, so a repeated entry is added only once.
            tidelist = tidelist.replace("<TIDE>" + nexttide + "</TIDE>", "");
            nexttide = getTag(tidelist,"<TIDE>");
        }

        if (timeZone!=null)
            timeZone = timezoneLookup(timeZone);

        // This format never reads timeZoneBuoy, so it stays null and is skipped here.
        if (timeZoneBuoy!=null)
            timeZoneBuoy = timezoneLookup(timeZoneBuoy);

        // getTag returns "" instead of throwing, so a missing direction gives an empty string.
        try{winddir = getTag(strData,"<WDIR>");}
        catch(Exception e){winddir = "";}

        try{wavedir = getTag(strData,"<WAVEDIR>");}
        catch(Exception e){wavedir = "";}

        try{wspd = Double.parseDouble(getTag(strData,"<WSPD>"));}
        catch(Exception exception) {wspd = -1.d;}

        try{gst = Double.parseDouble(getTag(strData,"<GST>"));}
        catch(Exception exception) {gst = -1.d;}

        try{pres = Double.parseDouble(getTag(strData,"<PRES>"));}
        catch(Exception exception) {pres = -1.d;}

        // Unlike the other readings, ptdy falls back to null rather than -1.
        try{ptdy = Double.parseDouble(getTag(strData,"<PTDY>"));}
        catch(Exception exception) {ptdy = null;}


        try{wvper = Double.parseDouble(getTag(strData,"<DPD>"));}
        catch(Exception exception) {wvper = -1.d;}

        // Both heights share one try, so if the metre value fails, the feet value already parsed
        // is reset to -1 as well; the two temperature pairs below behave the same way.
        try{
            wvhtf = Double.parseDouble(getTag(strData,"<WVHTF>"));
            wvhtm = Double.parseDouble(getTag(strData,"<WVHTM>"));
        }
        catch(Exception exception) {wvhtf = -1.d; wvhtm = -1.d;}


        try {
            wtmpf = Double.parseDouble(getTag(strData, "<TEMPF>"));
            wtmpc = Double.parseDouble(getTag(strData, "<TEMPC>"));
        }
        catch(Exception exception)
        {wtmpf=-1.d; wtmpc= -1.d;}

        try {
            atmpf = Double.parseDouble(getTag(strData, "<ATEMPF>"));
            atmpc = Double.parseDouble(getTag(strData, "<ATEMPC>"));
        } catch (Exception exception)
        {atmpf=-1.d; atmpc=-1.d;}

        // The provider string is only a label; this Location just carries the buoy's coordinates
        // for the distance and bearing calls.
        Location myLocation = new Location("theProvider");
        myLocation.setLatitude(lat);
        myLocation.setLongitude(lon);

        if (theLocation!=null) {
            distance = theLocation.distanceTo(myLocation);
            // distanceTo gives metres, so dividing by 1609.34 gives miles: 16093.4 m becomes 10.0.
            distance /= 1609.34f;

            bearingToBuoy = theLocation.bearingTo(myLocation);
            // bearingTo returns -180 to 180, so -90 becomes 270.
            if (bearingToBuoy < 0) bearingToBuoy += 360.0f;
        }
    }

    /**
     * Scans every position for the opening tag and the closing tag built from it ("<ID>" gives
     * "</ID>"), keeping the last index of each, and returns the text between them. Example:
     * "<ID>42</ID>" puts the content start at 4 and the closing tag at 6, giving "42". Returns ""
     * when either tag is missing, when they are out of order, or when an argument is null.
     */
    private String getTag(String strXML,String tagStart) {
        String strReturn = null;
        try{
            int tagLen = tagStart.length();
            String tagEnd = "</"+tagStart.substring(1,tagLen);
            int startIndex=0, endIndex=0;
            String strTest;
            int d=0;

            // The bound stops one character early so the closing-tag substring, one longer than
            // the opening tag, never runs past the end.
            for(int c=0; c<strXML.length()-tagLen; c++) {
                strTest = strXML.substring(c,c+tagLen);
                d = c + tagLen;
                if (strTest.equals(tagStart))
                    startIndex=d;
                strTest = strXML.substring(c,c+1+tagLen);
                if (strTest.equals(tagEnd))
                    endIndex=c;
            }

            // A startIndex of 0 also means no opening tag was found.
            if (startIndex>0 && endIndex>startIndex)
                strReturn=strXML.substring(startIndex,endIndex);
        }

        catch(Exception exception)
        {
            System.out.println("Exception in getTag: " + exception.getMessage());
            return "";
        }

        if (strReturn==null) strReturn="";

        return strReturn;
    }

    //constructor for json data
    public Buoy(String strResponse, Location location, String format) {
        // Any format other than "json" (in any case), or an empty response, leaves every field at
        // its Java default and tides null.
        if (!format.equalsIgnoreCase("json")) {
            System.out.println("Error: Data not in json format.");
            return;
        }
        else if (strResponse.length()<1) {
            System.out.println("Server not found");
            return;
        }

        // Placeholders go in first so that a missing key, or a failure partway through, leaves -1
        // or "" rather than null.
        wtmpc=-1.d; wtmpf=-1.d; atmpc=-1.d; atmpf=-1.d; wvhtf=-1.d; wvhtm=-1.d; wvper=-1.d; wspd=-1.d; gst=-1.d; pres=-1.d;
        winddir = ""; wavedir = "";

        try {
            JSONObject jsonObject;

            jsonObject = new JSONObject(strResponse);
            if (jsonObject.has("id")) id = jsonObject.getString("id"); //<ID>
            if (jsonObject.has("name")) name = jsonObject.getString("name");
            else name = "";
            if (jsonObject.has("areaName")) areaName = jsonObject.getString("areaName");
            if (jsonObject.has("timestamp")) timestamp = jsonObject.getLong("timestamp");
            if (jsonObject.has("timestampUtc")) timestampUtc = jsonObject.getLong("timestampUtc");
            if (jsonObject.has("year")) year = jsonObject.getString("year");
            if (jsonObject.has("month")) month = jsonObject.getString("month");
            if (jsonObject.has("day")) day = jsonObject.getString("day");
            if (jsonObject.has("hour")) hour = jsonObject.getString("hour");
            if (jsonObject.has("minute")) minute = jsonObject.getString("minute");
            if (jsonObject.has("timeZone")) timeZone = jsonObject.getString("timeZone");
            else timeZone = "GMT";
            if (jsonObject.has("timeZoneBuoy")) timeZoneBuoy = jsonObject.getString("timeZoneBuoy");
            else timeZoneBuoy = "GMT";
            if (jsonObject.has("lat")) lat = jsonObject.getDouble("lat"); //<LAT>
            if (jsonObject.has("lon")) lon = jsonObject.getDouble("lon");
            if (jsonObject.has("credit")) credit = jsonObject.getString("credit");
            if (jsonObject.has("wvhtf")) wvhtf = jsonObject.getDouble("wvhtf");
            if (jsonObject.has("wvhtm")) wvhtm = jsonObject.getDouble("wvhtm"); //<WVHTM>
            if (jsonObject.has("wdir")) winddir = jsonObject.getString("wdir");
            // "winddir" is read after "wdir", so it wins when both keys are present.
            if (jsonObject.has("winddir")) winddir = jsonObject.getString("winddir"); //<WDIR>
            if (jsonObject.has("wspd")) wspd = jsonObject.getDouble("wspd");
            if (jsonObject.has("gst")) gst = jsonObject.getDouble("gst"); //<GST>
            if (jsonObject.has("pres")) pres = jsonObject.getDouble("pres"); //<PRES>
            if (jsonObject.has("ptdy")) ptdy = jsonObject.getDouble("ptdy"); //<PTDY>
            if (jsonObject.has("rhum")) rhum = jsonObject.getDouble("rhum");
            if (jsonObject.has("wvper")) wvper = jsonObject.getDouble("wvper");
            if (jsonObject.has("wavedir")) wavedir = jsonObject.getString("wavedir"); //<WAVEDIR>
            if (jsonObject.has("wtmpf")) wtmpf = jsonObject.getDouble("wtmpf");
            if (jsonObject.has("wtmpc")) wtmpc = jsonObject.getDouble("wtmpc"); //<TEMPC>
            if (jsonObject.has("atmpf")) atmpf = jsonObject.getDouble("atmpf"); //<ATEMPF>
            if (jsonObject.has("atmpc")) atmpc = jsonObject.getDouble("atmpc"); //<ATEMPC>
            if (jsonObject.has("sunrise")) sunrise = jsonObject.getLong("sunrise"); //<SRISE>
            if (jsonObject.has("sunset")) sunset = jsonObject.getLong("sunset");
        }
        catch (Exception e) {
            System.out.println("Error: Unable to parse JSON");
            lat = 0.d;
            lon = 0.d;
            sunrise=-1;
            sunset=-1;
        }


        // Tides are parsed from a new JSONObject in a separate try, so a failure above does not
        // stop them. A tide missing time, highLow or magnitude ends the loop, and the tides added
        // before it are kept.
        tides = new ArrayList<Tide>();
        try {
            JSONObject jsonObject = new JSONObject(strResponse);
            if (jsonObject.has("tides")) {
                JSONArray myTides = jsonObject.getJSONArray("tides");
                for (int i = 0; i < myTides.length(); i++) {
                    JSONObject tide = myTides.getJSONObject(i);
                    Tide t = new Tide(tide.getLong("time"));
                    t.highLow = tide.getString("highLow");
                    t.magnitude = (float) (tide.getDouble("magnitude"));
                    tides.add(t);
                }
            }
        }
        catch (Exception e) {
            System.out.println("Error: Unable to parse tides");
        }


        if (timeZone!=null) {
            timeZone = timezoneLookup(timeZone);
        }

        if (timeZoneBuoy!=null) {
            timeZoneBuoy = timezoneLookup(timeZoneBuoy);
        }


        Location myLocation = new Location("theProvider");
        myLocation.setLatitude(lat);
        myLocation.setLongitude(lon);

        if (location!=null) {
            distance = location.distanceTo(myLocation);
            distance /= 1609.34f;

            bearingToBuoy = location.bearingTo(myLocation);
            if (bearingToBuoy < 0) bearingToBuoy += 360.0f;
        }
    }

    /**
     * Maps server codes to zone IDs for TimeZone.getTimeZone, and returns unknown values
     * unchanged. A daylight code maps to a region that keeps daylight time. AST and HAST, which
     * places without daylight time use all year, map to such a place; the other standard codes
     * share their daylight code's region, so the region's rules decide whether it applies.
     */
    private String timezoneLookup(String inTimeZone) {
        String strReturn = inTimeZone;

        //Convert the time zone codes that come from the server to ones Java recognizes
        switch (strReturn) {
            case "GMT":
                strReturn = "Etc/GMT+0";
                break;
            case "ADT": //Atlantic daylight saving time
                strReturn = "America/Halifax";
                break;
            case "AST": //Atlantic standard time

                strReturn = "America/St_Lucia";
                break;
            case "Europe/Lisbon": //Portugal
            case "Europe/Madrid": //Spain
                //kept as is
                break;
            case "US/Eastern":
            case "EST":
            case "EDT":
                strReturn = "US/Eastern";
                break;


            case "CDT":
            case "CST":
                strReturn = "America/Chicago";
                break;

            case "MST": //Mountain standard time
            case "MDT": //Mountain daylight time
                strReturn = "America/Denver";
                break;

            case "PST": //Pacific standard time
            case "PDT": //Pacific daylight time
            case "America/Los_Angeles": //Pacific time
                strReturn = "America/Los_Angeles";
                break;

            case "AKST": //Alaska Time Zone
            case "AKDT":
                strReturn = "America/Juneau";
                break;

            case "Australia/Sydney":
            case "GMT+10":
                strReturn = "Australia/Sydney";
                break;


            case "HAST": //Hawaii-Aleutian Time Zone
                strReturn = "Pacific/Honolulu";
                break;
            case "HADT":
                strReturn = "America/Adak";
                break;
            default:
                System.out.println("TimeZone not recognized: " + inTimeZone + " for buoy " + id);
        }

        return strReturn;
    }

    /**
     * Returns the tide with the smallest positive gap to now, so a tide at or before the current
     * millisecond never qualifies. Returns null when no tide lies in the future. It needs tides to
     * be non-null.
     */
    public Tide getNextTide() {
        //Get the time right now
        Calendar rightNow = new GregorianCalendar(TimeZone.getDefault());

        //Set up a calendar holder to hold the next tide we find
        Calendar rightThen = new GregorianCalendar();
        // The comparison uses absolute milliseconds, so neither calendar's time zone changes which
        // tide is chosen.
        rightThen.setTimeZone(TimeZone.getTimeZone(timeZone));

        long timeDiffClosestTide = -1;
        Tide closestTide = null;
        for (Tide t : tides) {
            rightThen.setTimeInMillis(t.time);

            long timeDiff = rightThen.getTimeInMillis() - rightNow.getTimeInMillis(); //milliseconds
            // A negative timeDiffClosestTide means nothing has been found yet; with tides 30 and
            // 10 minutes ahead, the 10-minute one wins.
            if (timeDiff>0 && (timeDiffClosestTide<0 || timeDiff<timeDiffClosestTide)) {
                timeDiffClosestTide = timeDiff;
                closestTide = t;
            }
        }
        return closestTide;
    }

}
