/*
 * Home screen for the app. It reads the paid flag from the "PaidSetting" preferences into
 * Config.isPurchase and sets up billing, and it loads an interstitial ad only for unpaid users.
 * The About and Silver Room buttons store a target in pendingTarget and either show the loaded ad
 * or open the screen at once; when the ad closes, its listener opens that stored screen. The
 * Chapters and Motivation buttons open only when the flag is set; otherwise they offer a
 * subscription purchase. A successful purchase writes the flag back to the same preferences, and
 * onResume reads it again.
 */
package com.velbezo.miracleofuniversepower;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.anjlab.android.iab.v3.BillingProcessor;
import com.anjlab.android.iab.v3.PurchaseState;
import com.anjlab.android.iab.v3.TransactionDetails;

public class MainActivity extends ActionBarActivity implements
        BillingProcessor.IBillingHandler {

    /**
     * Built in iabSetting and used later by purchaseSubscription, onActivityResult and
     * onProductPurchased, so iabSetting must run in onCreate before any of those.
     */
    private BillingProcessor billingProcessor;

    /**
     * Stays null for paid users, so both ad-gated buttons skip straight to openPendingScreen.
     */
    InterstitialAd interstitialAd;
    /**
     * Allows one retry per load cycle: the first failure raises it from 0 to 1 and requests again,
     * and a later failure finds 1 and stops retrying.
     */
    int adFailureCount = 0;
    /**
     * Chooses the screen for openPendingScreen: 0 opens DisplayContentActivity and 1 opens
     * SilverRoomActivity.
     */
    int pendingTarget = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_activity);

        SharedPreferences prefs = getSharedPreferences("PaidSetting",
                Context.MODE_PRIVATE);
        // Read before the ad check below, because that check depends on this flag.
        Config.isPurchase = prefs.getBoolean("PaidVersion", false);

        if (!Config.isPurchase) {
            loadInterstitial();
        }

        iabSetting();


        ActionBar bar = getSupportActionBar();
        bar.setBackgroundDrawable(getResources().getDrawable(R.drawable.action_bar));
        bar.setDisplayShowHomeEnabled(true);
        bar.setTitle(getResources().getString(R.string.final_app_name));
        // Cleared so that the first back press on this screen shows the rating prompt instead of
        // exiting.
        Config.isBack = false;

        Button but_about = (Button) findViewById(R.id.but_about);
        Button but_silver_room = (Button) findViewById(R.id.button2);
        Button but_chapters = (Button) findViewById(R.id.button3);

        Button but_motivation = (Button) findViewById(R.id.button4);


        but_about.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                pendingTarget = 0;

                // When the ad is shown, navigation waits for onAdClosed, which reads the
                // pendingTarget set just above.
                if (interstitialAd != null && interstitialAd.isLoaded()) {
                    interstitialAd.show();
                } else {
                    openPendingScreen();
                }
            }
        });
        but_silver_room.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                pendingTarget = 1;

                if (interstitialAd != null && interstitialAd.isLoaded()) {
                    interstitialAd.show();
                } else {
                    openPendingScreen();
                }
            }
        });
        but_chapters.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // tipsPos 0 selects the first background image and the first title in
                // MiddelTitleActivity.
                if (Config.isPurchase) {
                    Config.tipsPos = 0;
                    Intent intent = new Intent(MainActivity.this,
                            MiddelTitleActivity.class);
                    startActivity(intent);
                    overridePendingTransition(R.anim.right_in, R.anim.left_out);
                } else {
                    AlertDialog.Builder builder = new AlertDialog.Builder(
                            MainActivity.this);
                    builder.setTitle("Lock");
                    builder.setMessage("Do you want to unlock?");
                    builder.setPositiveButton("YES",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog,
                                                    int which) {
                                    purchaseSubscription();
                                }
                            });
                    builder.setNegativeButton("NO",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog,
                                                    int which) {
                                    dialog.cancel();
                                }
                            });
                    builder.show();
                }
            }
        });


        but_motivation.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (Config.isPurchase) {
                    Intent intent = new Intent(MainActivity.this,
                            MotivationActivity.class);
                    startActivity(intent);
                    overridePendingTransition(R.anim.right_in,
                            R.anim.left_out);
                } else {
                    AlertDialog.Builder builder = new AlertDialog.Builder(
                            MainActivity.this);
                    builder.setTitle("Lock");
                    builder.setMessage("Do you want to unlock?");
                    builder.setPositiveButton("YES",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog,
                                                    int which) {
                                    purchaseSubscription();
                                }
                            });
                    builder.setNegativeButton("NO",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog,
                                                    int which) {
                                    dialog.cancel();
                                }
                            });
                    builder.show();
                }
            }
        });

    }

    /**
     * Any value other than 0 or 1 opens nothing.
     */
    public void openPendingScreen() {
        switch (pendingTarget) {
            case 0:
                startActivity(new Intent(this, DisplayContentActivity.class));
                overridePendingTransition(R.anim.right_in, R.anim.left_out);
                break;
            case 1:
                startActivity(new Intent(this, SilverRoomActivity.class));
                overridePendingTransition(R.anim.right_in, R.anim.left_out);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        SharedPreferences prefs = getSharedPreferences("PaidSetting",
                Context.MODE_PRIVATE);
        // Read again on return, so a purchase made while this screen was hidden unlocks the gated
        // buttons.
        Config.isPurchase = prefs.getBoolean("PaidVersion", false);
    }

    @Override
    public void onBackPressed() {
        SharedPreferences preferences = getSharedPreferences("apprater", Context.MODE_PRIVATE);

        // Exits if the user opted out of rating or has already pressed back once; otherwise the
        // first press sets isBack and shows the rating prompt, and the second press exits.
        if (preferences.getBoolean("dontshowagain", false) || Config.isBack) {

            super.onBackPressed();
        } else {
            Config.isBack = true;

            AppRater.app_launched(this);
        }
    }

    public void iabSetting() {
        billingProcessor = new BillingProcessor(this,
                Config.base64EncodedPublicKey, this);
        billingProcessor = BillingProcessor.newBillingProcessor(this,
                Config.base64EncodedPublicKey, this);
        // The processor is initialized before owned purchases and subscriptions are requested from
        // it.
        billingProcessor.initialize();
        billingProcessor.loadOwnedPurchasesFromGoogle();
        billingProcessor.listOwnedSubscriptions();
    }

    private void purchaseSubscription() {

        // If the processor reports no subscription-update support, only a toast is shown and no
        // purchase starts.
        if (billingProcessor.isSubscriptionUpdateSupported()) {
            try {
                billingProcessor.purchase(MainActivity.this, Config.subId, "");

            } catch (Exception e) {
            }
        } else {
            Toast.makeText(this, "no subscription available",
                    Toast.LENGTH_LONG).show();

        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // handleActivityResult returns true when the result belongs to the billing flow; any other
        // result goes to the default handling.
        if (!billingProcessor.handleActivityResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onProductPurchased(@NonNull String productId,
                                   @Nullable TransactionDetails details) {
        billingProcessor.consumePurchase(Config.subId);

        // The purchase is saved only when the product matches Config.subId (case ignored) and its
        // state is PurchasedSuccessfully.
        if (productId.equalsIgnoreCase(Config.subId)
                && details.purchaseInfo.purchaseData.purchaseState == PurchaseState.PurchasedSuccessfully) {

            try {
                Toast.makeText(this, "Purchased", Toast.LENGTH_LONG)
                        .show();
                SharedPreferences settings = getSharedPreferences(
                        "PaidSetting", Context.MODE_PRIVATE);
                // commit writes synchronously, so the flag is already stored when onResume or
                // another screen reads it.
                settings.edit().putBoolean("PaidVersion", true).commit();

                Config.isPurchase = true;

            } catch (NullPointerException e) {

            } catch (Exception e) {

            }
        }

    }

    @Override
    public void onPurchaseHistoryRestored() {

        Log.d("Billing", "onBillingInitialized");
    }

    @Override
    public void onBillingError(int errorCode, @Nullable Throwable error) {

        // Every error code and cause produces the same message.
        Toast.makeText(this, "Failed to purchase full version. Please try again.", Toast.LENGTH_LONG).show();
       /*
        * Called when some error occurred.
		 */
    }

    @Override
    public void onBillingInitialized() {
		/*
		 * Called when BillingProcessor was initialized and it's ready to
		 * purchase
		 */
        Log.d("Billing", "onBillingInitialized");
    }

    /**
     * The null check keeps a second call from replacing an ad that is still loading or already
     * loaded.
     */
    public void loadInterstitial() {
		/* Show Ad */
        if (interstitialAd == null) {

            interstitialAd = new InterstitialAd(this);
            interstitialAd.setAdUnitId(getString(R.string.FullPage));
            AdRequest adRequest = new AdRequest.Builder().build();
            interstitialAd.loadAd(adRequest);


            interstitialAd.setAdListener(new AdListener() {

                public void onAdClosed() {
                    super.onAdClosed();
                    // Reset so the next ad cycle again gets its single retry.
                    adFailureCount = 0;
                    openPendingScreen();

                    // The reference is cleared first so the null check in loadInterstitial passes.
                    // For example, closing the ad opens the pending screen, sets the field to null
                    // and requests a fresh ad.
                    interstitialAd = null;
                    loadInterstitial();
                }

                public void onAdFailedToLoad(int errorCode) {

                    super.onAdFailedToLoad(errorCode);
                    // Trace: first failure, count 0 becomes 1 and a new ad is requested; second
                    // failure, count is 1, so no request is made and the unloaded ad stays, and
                    // the buttons then navigate directly.
                    if (adFailureCount == 0) {
                        adFailureCount++;
                        interstitialAd = null;
                        loadInterstitial();
                    }
                }
            });
        }
    }
}
