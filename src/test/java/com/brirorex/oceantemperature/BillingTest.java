/*
 * Starts MyBillingImpl with the real Play Billing library under Robolectric, where it cannot
 * connect, then feeds onPurchasesUpdated hand-built purchases. Only a purchase in state 0 with
 * response code 0 (OK) sets MainActivity.bProMode and saves it to the default preferences. State
 * 4, labelled pending, and response code 1 (user cancelled) leave it off.
 */
package com.brirorex.oceantemperature;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.preference.PreferenceManager;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/** Billing with the real Play Billing library: no Play Store here, so the app stays unpaid. */
@RunWith(RobolectricTestRunner.class)
public class BillingTest {

    private static Purchase purchase(int state) throws Exception {
        return new Purchase("{\"productId\":\"sub_annual_small\",\"purchaseToken\":\"t1\",\"purchaseState\":" + state
                + ",\"acknowledged\":false}", "signature");
    }

    private static BillingResult result(int code) {
        return BillingResult.newBuilder().setResponseCode(code).build();
    }

    @Test
    public void startIsUnpaidAndOnlyACompletedPurchaseMakesItPaid() throws Exception {
        // startMain sets MainActivity.mainContext, whose preferences the saved flag is read from
        // below.
        TestApp.startMain();
        MyBillingImpl billing = new MyBillingImpl();
        billing.initialize();
        assertFalse(billing.billingConnected);
        assertFalse(MainActivity.bProMode);

        billing.onPurchasesUpdated(result(0), Arrays.asList(purchase(4)));
        assertFalse("a pending purchase", MainActivity.bProMode);
        billing.onPurchasesUpdated(result(1), Arrays.asList(purchase(0)));
        assertFalse("a cancelled update", MainActivity.bProMode);

        billing.onPurchasesUpdated(result(0), Arrays.asList(purchase(0)));
        assertTrue(MainActivity.bProMode);
        assertTrue(PreferenceManager.getDefaultSharedPreferences(MainActivity.mainContext).getBoolean("bProMode", false));
        // The static flag outlives this test, so it is reset for the others.
        MainActivity.bProMode = false;
    }
}
