/*
 * Helpers that tidy and localise place-name text: simplifyString keeps only the space-separated
 * words that contain an ASCII letter, and translate swaps fixed English country and region names
 * for string resources from the given Context. Both return an empty string for null input.
 */
package com.brirorex.oceantemperature;

import android.content.Context;

public class MyTranslator
{
    /**
     * Example: "Costa - Blanca 2" becomes "Costa Blanca 2", splits into Costa, Blanca, 2, and
     * returns "Costa Blanca " with a trailing space. Empty fields from double spaces and words of
     * digits, symbols or only non-ASCII letters are dropped.
     */
    public static String simplifyString(String strIn)
    {
        String strOut="";

        if(strIn==null)
            return "";

        String fields[] = strIn.replace(" - "," ").split(" ");

        for(String s : fields)
        {

            boolean bStringContainsLetters=false;
            for (int i = 0; i < s.length(); i++)
            {
                // If the current character is a letter
                if ((s.charAt(i)  >= 'a' && s.charAt(i) <= 'z' )||(s.charAt(i)  >= 'A' && s.charAt(i) <= 'Z'))
                {
                    bStringContainsLetters = true;
                    break;
                }
            }

            if(bStringContainsLetters)
            {
                strOut=strOut.concat(s+" ");
            }
        }

        return strOut;
    }

    public static String translate(Context context,String strIn)
    {
        if(strIn==null)
        {
            return "";
        }

        // replace() is literal and case-sensitive and changes every occurrence; the steps run in
        // this order, so text produced by one replacement is seen by the later ones.
        strIn = strIn.replace("Spain", context.getString(R.string.spain));
        strIn = strIn.replace("Italy", context.getString(R.string.strItaly));
        strIn = strIn.replace("Portugal", context.getString(R.string.portugal));
        strIn = strIn.replace("England", context.getString(R.string.england));
        strIn = strIn.replace("Ireland", context.getString(R.string.ireland));
        strIn = strIn.replace("Canada", context.getString(R.string.canada));
        strIn = strIn.replace("Chile", context.getString(R.string.chile));
        strIn = strIn.replace("Australia", context.getString(R.string.australia));
        strIn = strIn.replace("Canary Islands", context.getString(R.string.canary_islands));

        return strIn;
    }

} // End main class
