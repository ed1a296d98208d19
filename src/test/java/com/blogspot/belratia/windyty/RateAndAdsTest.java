/*
 * Tests the rate prompt and the ads. restart() writes the start counter and the time the window
 * opened into the WindytyData preferences, then builds a new MainActivity, so each call is one
 * more app start. The prompt it returns leads to the store, the web store page or a dialog. The ad
 * tests check how the banner sizes the layout, how AdStateListener handles errors, and that the
 * interstitial behind the share item's delay shows at most once every three minutes.
 */
package com.blogspot.belratia.windyty;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import java.time.Duration;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

public class RateAndAdsTest extends AppTest {
    SharedPreferences prefs() {
        return activity.getSharedPreferences("WindytyData", 0);
    }

    /** Starts the app again after `number` starts, the window opened `days` ago; gives its prompt. */
    AlertDialog restart(int number, int days) {
        // A day is 86,400,000 ms. The L makes the product a long, since in int arithmetic 25 days
        // (2,160,000,000) would already pass 2,147,483,647. With days 11, rateTimer is 950,400,000
        // ms before now.
        prefs().edit().putInt("rateNumber", number).putLong("rateTimer", System.currentTimeMillis() - days * 86400000L).commit();
        // This mirrors what AppTest.start does before building an activity. reset() drops earlier
        // dialogs, so a null result means no prompt.
        WebViewFragment.instance = null;
        ShadowAlertDialog.reset();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    void finishDelay() {
        activity.onNavigationItemSelected(navItem(R.id.nav_share));
        // Share starts a delay, and 7 s of looper time lets the delayed interstitial step run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));
    }

    @Test
    public void eleventhStartAfterTenDaysAsksAndRateOpensStore() {
        // Ten stored starts plus this one, with a window 11 days old, bring up the prompt. Its
        // positive button opens the market details page for the app's package and sets rateDone.
        restart(10, 11).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("market://details?id=" + activity.getPackageName(), shadowOf(activity).getNextStartedActivity().getDataString());
        assertTrue(prefs().getBoolean("rateDone", false));
    }

    @Test
    public void promptNeedsTenStartsAndTenDaysOnceAndLaterDoesNothing() {
        // Nine stored starts, or a window only 9 days old, give no prompt.
        assertNull(restart(9, 11));
        assertNull(restart(10, 9));
        // Declining starts nothing, leaves rateDone false and resets the counter to 0, so counting
        // begins again.
        restart(10, 11).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(prefs().getBoolean("rateDone", true));
        assertEquals(0, prefs().getInt("rateNumber", -1));
        // Once rateDone is true, even a start that meets both limits gives no prompt.
        prefs().edit().putBoolean("rateDone", true).commit();
        assertNull(restart(10, 11));
    }

    @Test
    public void rateFallsBackToWebThenDialog() {
        // With checkActivities on, starting an intent that no activity resolves fails instead of
        // being recorded.
        shadowOf(activity.getApplication()).checkActivities(true);
        String web = "http://play.google.com/store/apps/details?id=" + activity.getPackageName();
        Intent webIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(web));
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new android.content.pm.ActivityInfo();
        info.activityInfo.packageName = "store";
        info.activityInfo.name = "Store";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(webIntent, info);
        // The market intent resolves to nothing, so rateApp falls back to the web store page
        // registered above.
        activity.rateApp();
        assertEquals(web, shadowOf(activity).getNextStartedActivity().getDataString());
        shadowOf(activity.getPackageManager()).removeResolveInfosForIntent(webIntent, "store");
        activity.rateApp();
        // With neither intent resolved, nothing starts and a dialog is shown instead.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }

    @Test
    public void bannerLoadSizesLayoutAndClosedInterstitialIsRequestedAgain() {
        // The banner loaded during setup. Its height sets the container's bottom margin and the
        // adLayout height, while adLayout itself stays hidden.
        int height = activity.adView.getHeight();
        assertTrue(height > 0);
        assertEquals(View.VISIBLE, activity.adView.getVisibility());
        assertEquals(View.GONE, activity.adLayout.getVisibility());
        assertEquals(height, ((ViewGroup.MarginLayoutParams) activity.findViewById(R.id.containerBound).getLayoutParams()).bottomMargin);
        assertEquals(height, activity.adLayout.getLayoutParams().height);
        finishDelay();
        // Closing the shown interstitial is logged, and a new one has been loaded.
        assertTrue(ShadowLog.getLogsForTag("Windyty").stream().anyMatch(l -> l.msg.equals("onAdClosed")));
        assertTrue(activity.interstitialAd.isLoaded());
    }

    @Test
    public void interstitialShowsAtMostOncePerThreeMinutes() {
        finishDelay();
        // A second show within three minutes leaves lastTime as it was.
        long shown = activity.lastTime;
        finishDelay();
        assertEquals(shown, activity.lastTime);
        // 180,001 ms is three minutes (180,000) plus 1 ms, just past the limit, so the next delay
        // shows the ad again.
        activity.lastTime = shown - 180001;
        finishDelay();
        assertTrue(activity.lastTime >= shown);
    }

    @Test
    public void adErrorCodes() {
        String[] text = {"Internal error", "Invalid request", "Network Error", "No fill", ""};
        // Codes 0 to 3 have texts, and any other code gives an empty string.
        for (int i = 0; i < 5; i++) assertEquals(text[i], activity.errorMessage(i));
        AdStateListener banner = new AdStateListener(activity);
        // Code 2 shows adLayout. After a load, codes 0, 1 and 9 keep it hidden and the banner
        // visible, while code 3 hides the banner and shows adLayout.
        banner.onAdFailedToLoad(2);
        assertEquals(View.VISIBLE, activity.adLayout.getVisibility());
        banner.onAdLoaded();
        for (int code : new int[] {0, 1, 9}) {
            banner.onAdFailedToLoad(code);
            assertEquals(View.GONE, activity.adLayout.getVisibility());
            assertEquals(View.VISIBLE, activity.adView.getVisibility());
        }
        banner.onAdFailedToLoad(3);
        assertEquals(View.VISIBLE, activity.adLayout.getVisibility());
        assertEquals(View.GONE, activity.adView.getVisibility());
        // The five failures each logged one message matching the pattern, whose texts differ in
        // case from what errorMessage returns.
        assertEquals(5, ShadowLog.getLogsForTag("Windyty").stream().filter(l -> l.msg.matches("internal error|Invalid request|Network error|No fill|Unknown error")).count());
    }
}
