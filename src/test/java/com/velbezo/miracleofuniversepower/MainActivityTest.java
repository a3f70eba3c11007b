/*
 * Robolectric tests that drive the app's screens end to end: each builds a screen, clicks a view,
 * and builds the screen named by the intent it started. Purchases are handed straight to
 * MainActivity.onProductPurchased, except where the billing stub or a forged result is used to
 * make buying fail. The unlock is read back from the PaidSetting preferences and
 * Config.isPurchase. Dialogs and toasts are read from Robolectric's records of the latest one
 * shown.
 */
package com.velbezo.miracleofuniversepower;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActionBar;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.android.vending.billing.InAppBillingService;
import com.anjlab.android.iab.v3.PurchaseInfo;
import com.anjlab.android.iab.v3.TransactionDetails;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	// the screen that `from` starts next, waiting out a splash thread where there is one
	@SuppressWarnings("unchecked")
	private static Activity next(Activity from) throws Exception {
		Intent intent = null;
		// Polls up to 50 times with 100 ms sleeps, about five seconds, running queued main-thread
		// work each round. This is needed because a splash screen may start its next screen from
		// another thread after a delay.
		for (int i = 0; i < 50 && intent == null; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			intent = shadowOf(from).getNextStartedActivity();
			if (intent == null) {
				Thread.sleep(100);
			}
		}
		// If nothing started in time, intent is still null and this line throws
		// NullPointerException. The class is rebuilt from its name and given the same intent, so
		// any extras reach it.
		Class<? extends Activity> screen = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	private static Activity click(Activity activity, int id) throws Exception {
		activity.findViewById(id).performClick();
		return next(activity);
	}

	private static String text(Activity activity) {
		return ((TextView) activity.findViewById(R.id.txt_display)).getText().toString();
	}

	private static MainActivity main() {
		return Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	/**
	 * Calls the purchase callback directly with a hand-built record: product id, purchaseState 0,
	 * a token and an empty signature. This skips the billing service entirely.
	 */
	private static void buy(MainActivity main, String productId) {
		main.onProductPurchased(productId, new TransactionDetails(new PurchaseInfo(
				"{\"productId\":\"" + productId + "\",\"purchaseState\":0,\"purchaseToken\":\"token\"}", "")));
	}

	/**
	 * Reads the flag that a successful unlock saves.
	 */
	private static boolean paid() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("PaidSetting", 0).getBoolean("PaidVersion", false);
	}

	private static AlertDialog dialog() {
		return (AlertDialog) ShadowAlertDialog.getLatestDialog();
	}

	/**
	 * Clicks a button of the latest dialog, then runs the main looper so work the click posts,
	 * such as a toast, happens before the asserts.
	 */
	private static void press(int button) {
		dialog().getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void startShowsTheSplashThenTheMainMenu() throws Exception {
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		Activity main = next(splash);
		assertTrue(main instanceof MainActivity);
		assertTrue(splash.isFinishing());
		assertEquals("Miracle of Universe Power", main.getActionBar().getTitle());
	}

	@Test
	public void aboutOpensTheIntroductionWithoutAnAd() throws Exception {
		Activity about = click(main(), R.id.but_about);
		assertTrue(about instanceof DisplayContentActivity);
		// justified to the screen's width, where each paragraph fits on its line
		assertEquals(about.getString(R.string.about) + "\n", text(about));
		assertEquals(View.GONE, about.findViewById(R.id.adview).getVisibility());
	}

	@Test
	public void silverRoomLeadsToMiraclesAndHidesTheUnfilledBanner() throws Exception {
		Activity silver = click(main(), R.id.button2);
		assertEquals(silver.getString(R.string.tips), text(silver));
		// The banner is read through a static field of SilverRoomActivity. next() has already
		// idled the main looper, so the stub's no-fill answer has been delivered.
		assertEquals(View.GONE, SilverRoomActivity.mAdView.getVisibility());

		Activity miracle = click(silver, R.id.but_example);
		assertTrue(miracle instanceof MiracleActivity);
		assertEquals(miracle.getString(R.string.miracles), text(miracle));
	}

	@Test
	public void upArrowGoesBackWithTheSlide() throws Exception {
		Activity silver = click(main(), R.id.button2);
		assertTrue((silver.getActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
		shadowOf(silver).clickMenuItem(android.R.id.home);
		assertTrue(silver.isFinishing());
		// A left_in enter animation shows that Up went through the Back path with its slide.
		assertEquals(R.anim.left_in, shadowOf(silver).getPendingTransitionEnterAnimationResourceId());
	}

	@Test
	public void paidChaptersRunFromTitleToTextToTheNextChapter() throws Exception {
		MainActivity main = main();
		// Buying first makes button3 open the chapter title screen rather than the Lock dialog.
		buy(main, Config.subId);
		Activity title = click(main, R.id.button3);
		assertTrue(title instanceof MiddelTitleActivity);
		assertEquals("Good Morning", text(title));

		// The title screen starts the chapter without a click, and next() waits for that.
		Activity tips = next(title);
		assertTrue(tips instanceof Tips);
		assertEquals("Good Morning", tips.getActionBar().getTitle());
		assertEquals(tips.getResources().getStringArray(R.array.chapters)[0], text(tips));

		Activity second = click(tips, R.id.but_example);
		assertTrue(tips.isFinishing());
		assertEquals("Good Day", text(second));

		// Jumps to the last chapter through the static tipsPos. Tips then finds no chapter after
		// it and leaves Next hidden.
		Config.tipsPos = 5;
		Activity last = Robolectric.buildActivity(Tips.class).setup().get();
		assertEquals(View.GONE, last.findViewById(R.id.but_example).getVisibility());
	}

	@Test
	public void paidAffirmationIsRepeatedTwentyTimes() throws Exception {
		MainActivity main = main();
		buy(main, Config.subId);
		Activity motivation = click(main, R.id.button4);
		ListView list = (ListView) motivation.findViewById(R.id.listView1);
		assertEquals(20, list.getAdapter().getCount());
		// Row 19 is the last of 20, and it still shows the first Repeted_Line entry.
		View row = list.getAdapter().getView(19, null, list);
		assertEquals(motivation.getResources().getStringArray(R.array.Repeted_Line)[0],
				((TextView) row.findViewById(R.id.txt_shop)).getText().toString());
	}

	@Test
	public void lockedScreensAskToUnlockAndTheStoreRefusesTheBuy() {
		// Binds the billing library to the stub service, which reports billing supported but
		// refuses every buy.
		shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
				new ComponentName("com.android.vending", InAppBillingService.class.getName()),
				new InAppBillingService());
		MainActivity main = main();
		main.findViewById(R.id.button3).performClick();
		assertEquals("Lock", shadowOf(dialog()).getTitle());
		// The negative button closes the Lock dialog without buying.
		press(DialogInterface.BUTTON_NEGATIVE);
		assertFalse(dialog().isShowing());

		main.findViewById(R.id.button4).performClick();
		// The positive button on the next Lock dialog tries to buy, which the stub refuses.
		press(DialogInterface.BUTTON_POSITIVE);
		assertEquals("Failed to purchase full version. Please try again.", ShadowToast.getTextOfLatestToast());
		assertFalse(paid());
	}

	@Test
	public void aForgedBuyResultIsRefused() {
		MainActivity main = main();
		Intent forged = new Intent()
				.putExtra("RESPONSE_CODE", 0)
				.putExtra("INAPP_PURCHASE_DATA", "{\"productId\":\"" + Config.subId + "\",\"purchaseState\":0,\"purchaseToken\":\"token\"}")
				.putExtra("INAPP_DATA_SIGNATURE", "forged");
		// The result carries success codes but a signature that does not verify against the
		// licence key. The library refuses it, and the app stays locked.
		main.onActivityResult(32459, Activity.RESULT_OK, forged);
		assertEquals("Failed to purchase full version. Please try again.", ShadowToast.getTextOfLatestToast());
		assertFalse(paid());
		main.findViewById(R.id.button4).performClick();
		assertEquals("Lock", shadowOf(dialog()).getTitle());
	}

	@Test
	public void onlyTheAppsOwnProductUnlocks() throws Exception {
		MainActivity main = main();
		// A purchase of any product id other than Config.subId leaves the app locked.
		buy(main, "another.product");
		assertFalse(paid());

		buy(main, Config.subId);
		assertEquals("Purchased", ShadowToast.getTextOfLatestToast());
		assertTrue(paid());
		assertTrue(Config.isPurchase);
		assertTrue(click(main, R.id.button4) instanceof MotivationActivity);
	}

	@Test
	public void firstBackAsksForARatingAndTheSecondLeaves() {
		MainActivity main = main();
		main.onBackPressed();
		assertTrue(dialog().isShowing());
		assertFalse(main.isFinishing());
		main.onBackPressed();
		assertTrue(main.isFinishing());
	}

	@Test
	public void rateOpensTheStorePageAndIsNotAskedAgain() {
		MainActivity main = main();
		main.onBackPressed();
		press(DialogInterface.BUTTON_POSITIVE);
		Intent store = shadowOf(main).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals("market://details?id=com.velbezo.miracleofuniversepower", store.getDataString());

		// A fresh MainActivity reads the saved dontshowagain flag, so its first Back leaves
		// without a prompt.
		main = main();
		main.onBackPressed();
		assertTrue(main.isFinishing());
	}

	@Test
	public void rateWithoutAStoreIsNotAskedAgain() {
		// With activity checks on, Robolectric throws ActivityNotFoundException for the store
		// intent, as a device without a store would. AppRater catches it and still saves the flag.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		MainActivity main = main();
		main.onBackPressed();
		press(DialogInterface.BUTTON_POSITIVE);

		main = main();
		main.onBackPressed();
		assertTrue(main.isFinishing());
	}

	@Test
	public void manageSpaceClosesAtOnce() throws Exception {
		// The class is loaded by the name the manifest declares, so the test follows whatever
		// screen is named there.
		String name = RuntimeEnvironment.getApplication().getApplicationInfo().manageSpaceActivityName;
		Activity manageSpace = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class)).setup().get();
		assertTrue(manageSpace.isFinishing());
	}
}
