/*
 * Connects to Google Play Billing, loads details of two annual subscription products and works out
 * the app's Pro mode from Play purchases. initialize() builds the client with this object as
 * purchase listener; once setup reports 0 it runs getAvailableProducts() and getActivePurchases().
 * Results go to static fields of MainActivity (productDetailsList, bProMode) and to the default
 * SharedPreferences keys "bProMode" and "upgradeType". startPurchase() relies on
 * productDetailsList already being filled by the product query, and onPurchasesUpdated()
 * acknowledges new purchases and turns Pro mode on. Every Play call answers later through a
 * listener, so callers see changes only after those callbacks run.
 */
package com.brirorex.oceantemperature;


import android.app.Activity;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;

import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryPurchasesParams;

import java.util.ArrayList;
import java.util.List;

public class MyBillingImpl implements PurchasesUpdatedListener
{
    /**
     * Set to true only in the setup callback and back to false on disconnect; no code in this
     * class reconnects or reads this flag before making calls.
     */
    public Boolean billingConnected=false;
    /**
     * Created in initialize(); every other method here dereferences it, so initialize() must run
     * before any of them.
     */
    private com.android.billingclient.api.BillingClient billingClient;

    public Boolean tempProMode=false;

    public void initialize()
    {
        System.out.println("Context: " + MainActivity.mainContext);

        // The billing library requires enablePendingPurchases() before build();
        // MainActivity.mainContext must already be set or the builder has no context.
        billingClient = com.android.billingclient.api.BillingClient.newBuilder(MainActivity.mainContext).setListener(this).enablePendingPurchases().build();

        billingClient.startConnection(new com.android.billingclient.api.BillingClientStateListener()
        {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult)
            {
                // 0 is the library's OK response code; only then are the two queries started, so
                // after a failed setup MainActivity keeps whatever product list and Pro state it
                // had.
                if (billingResult.getResponseCode() ==  0)
                {
                    billingConnected =true;

                    // Both queries are asynchronous and independent, so their callbacks may finish
                    // in either order.
                    getAvailableProducts();
                    getActivePurchases();

                }
                else
                {
                    System.out.println("Error connecting to Google Play: " + billingResult.getResponseCode());
                }

            }
            @Override
            public void onBillingServiceDisconnected()
            {
                billingConnected=false;
            }
        });
    }

    /**
     * Asks Play for details of the two annual subscriptions and, on success, replaces
     * MainActivity.productDetailsList with the answer; on failure the previous list stays as it
     * was.
     */
    public void getAvailableProducts()
    {
        List<String> productIds = new ArrayList<String>();
        productIds.add("sub_annual_small");
        productIds.add("sub_annual_large");

        com.google.common.collect.ImmutableList<com.android.billingclient.api.QueryProductDetailsParams.Product> productList =
                com.google.common.collect.ImmutableList.of(
                        com.android.billingclient.api.QueryProductDetailsParams.Product.newBuilder()
                                .setProductId("sub_annual_small")
                                .setProductType("subs")
                                .build(),
                        com.android.billingclient.api.QueryProductDetailsParams.Product.newBuilder()
                                .setProductId("sub_annual_large")
                                .setProductType("subs")
                                .build());

        com.android.billingclient.api.QueryProductDetailsParams queryProductDetailsParams =
                com.android.billingclient.api.QueryProductDetailsParams.newBuilder()
                        .setProductList(
                                productList)
                        .build();

        System.out.println("Billing: Updating available products...");
        billingClient.queryProductDetailsAsync(
                queryProductDetailsParams,
                new ProductDetailsResponseListener()
                {

                    public void onProductDetailsResponse(BillingResult billingResult, List<com.android.billingclient.api.ProductDetails> productDetailsList)
                    {
                        if (billingResult.getResponseCode() == 0)
                        {
                            // Put the product details in the global list
                            MainActivity.productDetailsList = productDetailsList;
                            System.out.println("Billing: Product list updated");
                        }
                        else
                        {
                            System.out.println("Billing Error: Unable to get product list from Google Play. " + billingResult.getDebugMessage());
                        }

                    }
                }
        );

    }


    /**
     * Rebuilds Pro state from Play's subscription purchases and stores it, so the stored values
     * always reflect the last successful query.
     */
    private void getActivePurchases()
    {
        List<String> purchasedProducts = new ArrayList<String>();

        System.out.println("Billing: Getting active purchases...");
        billingClient.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType("subs").build(),
                new PurchasesResponseListener()
                {

                    @Override
                    public void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> list)
                    {
                        int responseCode = billingResult.getResponseCode();
                        String debugMessage = billingResult.getDebugMessage();

                        if (responseCode == 0)           // Successfully got purchase data from Google Play
                        {
                            // Each purchase can carry several product IDs; all of them are added
                            // for a purchase whose state is 1 or 2, and purchases in any other
                            // state add nothing.
                            for (int i = 0; i < list.size(); i++)
                            {
                                // Purchase states 1 and 2 are both counted as an active purchase
                                if (list.get(i).getPurchaseState() == 1 || list.get(i).getPurchaseState() == 2)
                                {
                                    purchasedProducts.addAll(list.get(i).getProducts());
                                    System.out.println("Billing: Active purchases updated OK. Added purchase: " + list.get(i).getProducts().toString());
                                }
                                else
                                {

                                    System.out.println("Billing Error: Purchase " + list.get(i).getProducts() + " was not complete. Skipping");
                                }
                            }

                            if(!purchasedProducts.isEmpty())
                                System.out.println("Billing: Received active purchases: "+ purchasedProducts.get(0).toString());
                            else
                                System.out.println("Billing: Found no active purchases on Google Play");


                            // Example: purchasedProducts ["sub_annual_large", "sub_annual_small"]
                            // ends as "small_subscription", while an ID matching none of the five
                            // leaves the value unchanged.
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

                            // Any recognised product ID turns Pro mode on; an empty list or only
                            // unknown IDs keeps upgradeType "none" and turns it off.
                            if (upgradeType.equalsIgnoreCase("none"))
                            {
                                MainActivity.bProMode = false;
                            }
                            else
                            {
                                MainActivity.bProMode = true;
                            }

                            System.out.println("Billing: Upgrade type: " + upgradeType);

                            // apply() writes in the background; these stored values are what the
                            // error branch below and later launches read back.
                            SharedPreferences myPref = PreferenceManager.getDefaultSharedPreferences(MainActivity.mainContext);
                            SharedPreferences.Editor e = myPref.edit();

                            e.putBoolean("bProMode", MainActivity.bProMode);
                            e.putString("upgradeType", upgradeType);
                            e.apply();

                        }
                        else
                        {
                            // upgradeType is not changed on this path, so the value from the last
                            // successful query remains in preferences.
                            System.out.println("Error: Unable to get in-app purchase info from Google Play Cache. Response: " + responseCode);
                            MainActivity.bProMode = PreferenceManager.getDefaultSharedPreferences(MainActivity.mainContext).getBoolean("bProMode", false);         // Fall back to the last stored Pro mode when the purchase info can't be read
                        }
                    }
                });
    }

    /**
     * Launches the Play purchase screen for productID and returns the library's response code for
     * the launch, not the purchase result, which arrives later in onPurchasesUpdated(). It reads
     * MainActivity.productDetailsList, so getAvailableProducts() must have succeeded first.
     */
    public int startPurchase(String productID, Activity activity)
    {
        List<com.android.billingclient.api.ProductDetails> prodDetailsList = MainActivity.productDetailsList;

        // Now put each of the products into an object
        ArrayList<BillingFlowParams.ProductDetailsParams> productDetailsParamsList = new ArrayList<BillingFlowParams.ProductDetailsParams>();

        for (com.android.billingclient.api.ProductDetails thisProdDetails : prodDetailsList)
        {
            // The unbraced if guards only the add() below, so only entries whose ID equals
            // productID are turned into flow parameters.
            if (thisProdDetails.getProductId().equals(productID))      // The product list contains all available products, so we need
                                                            // to get the right one

            productDetailsParamsList.add(
                    BillingFlowParams.ProductDetailsParams.newBuilder()
                            .setProductDetails(thisProdDetails)
                            .setOfferToken(thisProdDetails.getSubscriptionOfferDetails().get(0).getOfferToken())      // Always get the first subscription offer for this product ID (as there sometimes can be multiple deals available)
                            .build()
            );
        }

        // Now build the flow params object
        BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(productDetailsParamsList)
                .build();

        // Start the purchase flow
        BillingResult billingResult = billingClient.launchBillingFlow(activity, billingFlowParams);

        // The activity passed in hosts the Play purchase screen, so it must be the one currently
        // shown.
        System.out.println ("Billing result: " + billingResult.toString());

        // Check billingResult.getResponseCode() to make sure the purchase flow is OK before assuming it is!
        int iResponseCode =  billingResult.getResponseCode();

        System.out.println ("startPurchase() complete. Response code: " + iResponseCode);

        return iResponseCode;
    }

    /**
     * Closes the Play connection; billingConnected is not reset here, and billingClient is not
     * reopened by this class.
     */
    public void endConnection()
    {
        billingClient.endConnection();
    }


    /**
     * Library callback for purchase changes. It walks every purchase, acknowledges those in state
     * 1 that are not yet acknowledged, then turns on and stores Pro mode only when the overall
     * result is 0 and at least one purchase was in state 1. A failed or cancelled flow leaves Pro
     * state untouched.
     */
    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases)
    {
        System.out.println("Called onPurchasesUpdated...");

        boolean purchaseCompleted = false;

        // The library can pass null here, for example when the result is not OK, so the loop is
        // skipped and purchaseCompleted stays false.
        if (purchases != null)
        {
            for (int i = 0; i < purchases.size(); i++)
            {
                Purchase purchase = purchases.get(i);

                // Any single purchase in state 1 is enough; the flag is never cleared within the
                // loop.
                if (purchase.getPurchaseState() == 1)
                {
                    purchaseCompleted = true;
                }

                // Acknowledge if the purchase is in a PURCHASE state
                if (!purchase.isAcknowledged() && purchase.getPurchaseState() == 1)
                {
                    // The purchase token identifies which purchase Play should mark as
                    // acknowledged; the billing library expects this for every purchase that
                    // reaches state 1.
                    com.android.billingclient.api.AcknowledgePurchaseParams acknowledgePurchaseParams =
                            com.android.billingclient.api.AcknowledgePurchaseParams.newBuilder()
                                    .setPurchaseToken(purchase.getPurchaseToken())
                                    .build();

                    billingClient.acknowledgePurchase(acknowledgePurchaseParams,
                            new com.android.billingclient.api.AcknowledgePurchaseResponseListener()
                            {
                                @Override
                                public void onAcknowledgePurchaseResponse(BillingResult billingResult)
                                {
                                    // Results are only logged; a failed acknowledgement is not
                                    // retried here, although the purchase still counts toward Pro
                                    // mode below.
                                    if (billingResult.getResponseCode() == 0)
                                        System.out.println("Purchase acknowledged OK with result: " + billingResult.getResponseCode());
                                    else
                                        System.out.println("Purchase acknowledge ERROR with result: " + billingResult.getResponseCode());
                                }
                            });

                }

            }
        }

        // Only a successful purchase update unlocks Pro mode
        if (billingResult.getResponseCode() != 0 || !purchaseCompleted)
        {
            return;
        }

        // As long as purchase has occurred, set Pro status to true
        MainActivity.bProMode = true;

        // Only bProMode is stored; upgradeType keeps whatever getActivePurchases() last wrote
        // until that query runs again.
        SharedPreferences mPrefs = PreferenceManager.getDefaultSharedPreferences(MainActivity.mainContext);
        SharedPreferences.Editor e = mPrefs.edit();

        e.putBoolean("bProMode", true);
        e.apply();

    }
}
