package com.brirorex.oceantemperature;

import M.b_2;

import android.app.Activity;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.c_2;
import com.android.billingclient.api.d_2;

import i0.e_2;
import i0.f_2;
import i0.g_2;
import i0.h_2;

import java.util.ArrayList;
import java.util.List;

public class MyBillingImpl implements g_2
{
    public Boolean billingConnected=false;
    private com.android.billingclient.api.a_2 billingClient;

    public Boolean tempProMode=false;

    public void initialize()
    {
        System.out.println("Context: " + MainActivity.mainContext);

        billingClient = com.android.billingclient.api.a_2.d(MainActivity.mainContext).c(this).b().a();

        billingClient.g(new i0.d_2()
        {
            @Override
            public void onBillingSetupFinished(d_2 billingResult)
            {
                if (billingResult.b() ==  0)
                {
                    billingConnected =true;

                    getAvailableProducts();
                    getActivePurchases();

                }
                else
                {
                    System.out.println("Error connecting to Google Play: " + billingResult.b());
                }

            }
            @Override
            public void onBillingServiceDisconnected()
            {
                billingConnected=false;
            }
        });
    }

    public void getAvailableProducts()
    {
        List<String> productIds = new ArrayList<String>();
        productIds.add("sub_annual_small");
        productIds.add("sub_annual_large");

        z1.d_2<com.android.billingclient.api.f_2.b_2> productList =
                z1.d_2.y(
                        com.android.billingclient.api.f_2.b_2.a()
                                .b("sub_annual_small")
                                .c("subs")
                                .a(),
                        com.android.billingclient.api.f_2.b_2.a()
                                .b("sub_annual_large")
                                .c("subs")
                                .a());

        com.android.billingclient.api.f_2 queryProductDetailsParams =
                com.android.billingclient.api.f_2.a()
                        .b(
                                productList)
                        .a();

        System.out.println("Billing: Updating available products...");
        billingClient.e(
                queryProductDetailsParams,
                new e_2()
                {

                    public void onProductDetailsResponse(d_2 billingResult, List<com.android.billingclient.api.e_2> productDetailsList)
                    {
                        if (billingResult.b() == 0)
                        {
                            // Put the product details in the global list
                            MainActivity.productDetailsList = productDetailsList;
                            System.out.println("Billing: Product list updated");
                        }
                        else
                        {
                            System.out.println("Billing Error: Unable to get product list from Google Play. " + billingResult.a());
                        }

                    }
                }
        );

    }


    private void getActivePurchases()
    {
        List<String> purchasedProducts = new ArrayList<String>();

        System.out.println("Billing: Getting active purchases...");
        billingClient.f(h_2.a().b("subs").a(),
                new f_2()
                {

                    @Override
                    public void onQueryPurchasesResponse(d_2 billingResult, List<Purchase> list)
                    {
                        int responseCode = billingResult.b();
                        String debugMessage = billingResult.a();

                        if (responseCode == 0)           // Successfully got purchase data from Google Play
                        {
                            for (int i = 0; i < list.size(); i++)
                            {
                                // Purchase states 1 and 2 are both counted as an active purchase
                                if (list.get(i).d() == 1 || list.get(i).d() == 2)
                                {
                                    purchasedProducts.addAll(list.get(i).c());
                                    System.out.println("Billing: Active purchases updated OK. Added purchase: " + list.get(i).c().toString());
                                }
                                else
                                {

                                    System.out.println("Billing Error: Purchase " + list.get(i).c() + " was not complete. Skipping");
                                }
                            }

                            if(!purchasedProducts.isEmpty())
                                System.out.println("Billing: Received active purchases: "+ purchasedProducts.get(0).toString());
                            else
                                System.out.println("Billing: Found no active purchases on Google Play");


                            String upgradeType = "none";

                            // Parse the purchasedProducts list; the last matching product ID decides the upgrade type
                            for (int i = 0; i < purchasedProducts.size(); i++)
                            {
                                String sProdID = purchasedProducts.get(i);

                                System.out.println("Found purchased Product ID: " + sProdID);

                                if (sProdID.equals("upgrade_large"))
                                {
                                    upgradeType = "large";
                                }
                                else if (sProdID.equals("upgrade_medium"))
                                {
                                    upgradeType = "medium";
                                }
                                else if (sProdID.equals("upgrade_small"))
                                {
                                    upgradeType = "small";
                                }
                                else if (sProdID.equals("sub_annual_large"))
                                {
                                    upgradeType = "large_subscription";
                                }
                                else if (sProdID.equals("sub_annual_small"))
                                {
                                    upgradeType = "small_subscription";
                                }
                            }

                            if (upgradeType.equalsIgnoreCase("none"))
                            {
                                MainActivity.bProMode = false;
                            }
                            else
                            {
                                MainActivity.bProMode = true;
                            }

                            System.out.println("Billing: Upgrade type: " + upgradeType);

                            SharedPreferences myPref = b_2.a(MainActivity.mainContext);
                            SharedPreferences.Editor e = myPref.edit();

                            e.putBoolean("bProMode", MainActivity.bProMode);
                            e.putString("upgradeType", upgradeType);
                            e.apply();

                        }
                        else
                        {
                            System.out.println("Error: Unable to get in-app purchase info from Google Play Cache. Response: " + responseCode);
                            MainActivity.bProMode = b_2.a(MainActivity.mainContext).getBoolean("bProMode", false);         // Fall back to the last stored Pro mode when the purchase info can't be read
                        }
                    }
                });
    }

    public int startPurchase(String productID, Activity activity)
    {
        List<com.android.billingclient.api.e_2> prodDetailsList = MainActivity.productDetailsList;

        // Now put each of the products into an object
        ArrayList<c_2.b_2> productDetailsParamsList = new ArrayList<c_2.b_2>();

        for (com.android.billingclient.api.e_2 thisProdDetails : prodDetailsList)
        {
            if (thisProdDetails.b().equals(productID))      // The product list contains all available products, so we need
                                                            // to get the right one

            productDetailsParamsList.add(
                    c_2.b_2.a()
                            .c(thisProdDetails)
                            .b(thisProdDetails.d().get(0).a())      // Always get the first subscription offer for this product ID (as there sometimes can be multiple deals available)
                            .a()
            );
        }

        // Now build the flow params object
        c_2 billingFlowParams = c_2.a()
                .b(productDetailsParamsList)
                .a();

        // Start the purchase flow
        d_2 billingResult = billingClient.c(activity, billingFlowParams);

        System.out.println ("Billing result: " + billingResult.toString());

        // Check billingResult.b() to make sure the purchase flow is OK before assuming it is!
        int iResponseCode =  billingResult.b();

        System.out.println ("startPurchase() complete. Response code: " + iResponseCode);

        return iResponseCode;
    }

    public void endConnection()
    {
        billingClient.b();
    }


    @Override
    public void onPurchasesUpdated(d_2 billingResult, List<Purchase> purchases)
    {
        System.out.println("Called onPurchasesUpdated...");

        boolean purchaseCompleted = false;

        if (purchases != null)
        {
            for (int i = 0; i < purchases.size(); i++)
            {
                Purchase purchase = purchases.get(i);

                if (purchase.d() == 1)
                {
                    purchaseCompleted = true;
                }

                // Acknowledge if the purchase is in a PURCHASE state
                if (!purchase.g() && purchase.d() == 1)
                {
                    i0.a_2 acknowledgePurchaseParams =
                            i0.a_2.b()
                                    .b(purchase.e())
                                    .a();

                    billingClient.a(acknowledgePurchaseParams,
                            new i0.b_2()
                            {
                                @Override
                                public void onAcknowledgePurchaseResponse(d_2 billingResult)
                                {
                                    if (billingResult.b() == 0)
                                        System.out.println("Purchase acknowledged OK with result: " + billingResult.b());
                                    else
                                        System.out.println("Purchase acknowledge ERROR with result: " + billingResult.b());
                                }
                            });

                }

            }
        }

        // Only a successful purchase update unlocks Pro mode
        if (billingResult.b() != 0 || !purchaseCompleted)
        {
            return;
        }

        // As long as purchase has occurred, set Pro status to true
        MainActivity.bProMode = true;

        SharedPreferences mPrefs = PreferenceManager.getDefaultSharedPreferences(MainActivity.mainContext);
        SharedPreferences.Editor e = mPrefs.edit();

        e.putBoolean("bProMode", true);
        e.apply();

    }
}
