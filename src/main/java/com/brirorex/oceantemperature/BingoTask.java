/*
 * Sends one form-encoded string to a fixed server address as an HTTP POST on a background thread,
 * reads the first response byte, and then disconnects. Any failure is only printed, and the task
 * reports "ok" either way, so the caller cannot tell whether the post arrived.
 */
package com.brirorex.oceantemperature;

import android.os.AsyncTask;

import java.io.InputStream;
import java.io.PrintWriter;
import java.net.HttpURLConnection;
import java.net.URL;

public class BingoTask extends AsyncTask<String, String, String> {

    @Override
    protected String doInBackground(String... postData) {
        try {
            //Do bingo post to server
            URL bingoURL = new URL("http://buoyserver.example/cgi-bin/ana_rest.py/bingo");
            HttpURLConnection bingoCon = (HttpURLConnection) bingoURL.openConnection();

            //prep post
            bingoCon.setDoOutput(true);
            bingoCon.setRequestMethod("POST");
            bingoCon.setConnectTimeout(3500);  //if no response from server after 3.5sec throw exception
            bingoCon.setReadTimeout(3500);
            bingoCon.setRequestProperty("Content-Type" , "application/x-www-form-urlencoded");
            // The declared length counts bytes in the default charset, the same charset
            // PrintWriter uses here, so the body written below matches it.
            bingoCon.setFixedLengthStreamingMode(postData[0].getBytes().length);

            //send post
            PrintWriter ou = new PrintWriter(bingoCon.getOutputStream());
            ou.print(postData[0]);
            ou.close();

            //we need to read something to trigger POST bingoCon
            InputStream irs = bingoCon.getInputStream();
            irs.read();
            irs.close();
            bingoCon.disconnect();
        }
        catch (Exception exception) {
            System.out.println("BingoTask Exception: "+exception.getMessage());
        }

        return "ok";
    }

    @Override
    protected void onPostExecute(String theData) {
        super.onPostExecute(theData);
    }
}
