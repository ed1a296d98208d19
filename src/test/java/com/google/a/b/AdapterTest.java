/*
 * Robolectric tests that drive ad through banner, interstitial and native requests and check what
 * reaches the mediation listeners. rec makes listener proxies that record each call into log, and
 * req makes request proxies from name/value pairs. idle runs the tasks that the stub ads post to
 * the main looper, so each test requests, idles, then asserts on log. JUnit makes a new instance
 * for each test, so the fields start empty every time.
 */
package com.google.a.b;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;
import android.os.Looper;
import com.google.a.b.a.a;
import com.google.android.gms.ads.*;
import com.google.android.gms.ads.internal.client.zza;
import com.google.android.gms.ads.mediation.*;
import java.lang.reflect.Proxy;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdapterTest {
    final Context ctx = RuntimeEnvironment.getApplication();
    final a ad = new a();
    final List<Object> log = new ArrayList<>();
    final List<NativeAdMapper> maps = new ArrayList<>();
    final Bundle params = new Bundle();

    // Listener logging method name + 2nd arg (mapper as its class name).
    <T> T rec(Class<T> c) {
        return c.cast(Proxy.newProxyInstance(c.getClassLoader(), new Class<?>[]{c}, (p, m, x) -> {
            assertSame(ad, x[0]);
            // One-argument calls log the bare name, as in onAdLoaded; a second argument is
            // appended, so error code 3 gives onAdFailedToLoad3.
            Object v = x.length > 1 ? x[1] : "";
            if (v instanceof NativeAdMapper) {
                maps.add((NativeAdMapper) v);
                // A mapper is kept in maps for later checks and logged by class name, so a mapper
                // of class b logs onAdLoadedb.
                v = v.getClass().getSimpleName();
            }
            log.add(m.getName() + v);
            return null;
        }));
    }

    static NativeMediationAdRequest req(Object... kv) {
        Map<Object, Object> v = new HashMap<>();
        // Arguments alternate method name and return value; an odd count throws
        // ArrayIndexOutOfBoundsException.
        for (int i = 0; i < kv.length; i += 2) v.put(kv[i], kv[i + 1]);
        return (NativeMediationAdRequest) Proxy.newProxyInstance(AdapterTest.class.getClassLoader(),
                new Class<?>[]{NativeMediationAdRequest.class}, (p, m, x) -> {
                    Class<?> t = m.getReturnType();
                    // Unlisted methods answer 0, false or null by return type, so req() reports
                    // taggedForChildDirectedTreatment 0, which the MediationAdRequest stub reads
                    // as false.
                    return v.getOrDefault(m.getName(), t == int.class ? (Object) 0 : t == boolean.class ? false : null);
                });
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void bannerReturnsSizedAdViewAndReportsLoaded() {
        params.putString("pubid", "u");
        ad.requestBannerAd(ctx, rec(MediationBannerListener.class), params, new AdSize(320, 50), req(), null);
        AdView v = (AdView) ad.getBannerView();
        // Both specs are 0 (UNSPECIFIED), yet the stub AdView forces the 50 px height of its
        // AdSize.
        v.measure(0, 0);
        assertEquals(50, v.getMeasuredHeight());
        idle();
        assertEquals(List.of("onAdLoaded"), log);
    }

    @Test
    public void interstitialLoadsThenShowReportsOpenedClosed() {
        ad.a(ctx, rec(MediationInterstitialListener.class), params, req(), null);
        // The stub InterstitialAd sets its loaded flag and reports onAdLoaded only in a posted
        // task, and its show() does nothing until then, so idle comes before e().
        idle();
        ad.e();
        assertEquals(List.of("onAdLoaded", "onAdOpened", "onAdClosed"), log);
    }

    @Test
    public void nativeWrapsAskedFormat() {
        // Each request is idled before the next because the stub AdLoader posts its ad; app
        // install comes first, so maps.get(0) is expected to be a b and maps.get(1) a c.
        ad.requestNativeAd(ctx, rec(MediationNativeListener.class), params, req("isAppInstallAdRequested", true), null);
        idle();
        ad.requestNativeAd(ctx, rec(MediationNativeListener.class), params, req("isContentAdRequested", true), null);
        idle();
        assertEquals(List.of("onAdLoadedb", "onAdLoadedc"), log);
        assertNotNull(((b) maps.get(0)).ad);
        assertNotNull(((c) maps.get(1)).ad);
    }

    @Test
    public void listenersMapEvents() {
        // The three AdListener objects, built on ad with banner, interstitial and native recording
        // listeners, each get the same six calls; | ends each block.
        for (AdListener l : new AdListener[]{new d(ad, rec(MediationBannerListener.class)),
                new e(ad, rec(MediationInterstitialListener.class)), new f(ad, rec(MediationNativeListener.class))}) {
            l.onAdLoaded();
            l.onAdFailedToLoad(3);
            l.onAdClosed();
            l.onAdOpened();
            l.onAdLeftApplication();
            ((zza) l).e();
            log.add("|");
        }
        assertEquals(List.of(
                "onAdLoaded", "onAdFailedToLoad3", "onAdClosed", "onAdOpened", "onAdLeftApplication", "onAdClicked", "|",
                "onAdLoaded", "onAdFailedToLoad3", "onAdClosed", "onAdOpened", "onAdLeftApplication", "onAdClicked", "|",
                "onAdFailedToLoad3", "onAdClosed", "onAdOpened", "onAdLeftApplication", "onAdClicked", "|"), log);
    }

    @Test
    public void pauseResumeDestroyAndInfo() {
        ad.adView = new AdView(ctx) {
            public void resume() { log.add("resume"); }
            public void pause() { log.add("pause"); }
            public void destroy() { log.add("destroy"); }
        };
        ad.interstitialAd = new InterstitialAd(ctx);
        ad.onPause();
        ad.onResume();
        ad.onDestroy();
        // After onDestroy, further pause and resume calls are expected to log nothing, and the
        // banner view and interstitialAd are expected to be null.
        ad.onPause();
        ad.onResume();
        assertEquals(List.of("pause", "resume", "destroy"), log);
        assertNull(ad.getBannerView());
        assertNull(ad.interstitialAd);
        assertEquals(1, ad.f().getInt("capabilities"));
    }

    @Test
    public void requestCopiesPresentSettings() {
        Date dt = new Date(5);
        Location loc = new Location("x");
        Bundle x = new Bundle();
        a_2 ad = this.ad;
        AdRequest r = ad.buildAdRequest(ctx, req("getBirthday", dt, "getGender", 2, "getKeywords", Set.of("k"), "getLocation", loc,
                "taggedForChildDirectedTreatment", 1, "isTesting", true, "isDesignedForFamilies", true), x, params);
        assertEquals(dt, r.birthday);
        assertEquals(2, r.gender);
        assertEquals(Set.of("k"), r.keywords);
        assertSame(loc, r.location);
        assertNotNull(r.testDevice);
        assertTrue(r.childDirected && r.designedForFamilies);
        assertSame(x, r.extras.get(a.class));
        // With no settings and null extras, the flags stay false, no test device is set, and the
        // extras entry is an empty bundle rather than missing.
        r = ad.buildAdRequest(ctx, req(), null, params);
        assertFalse(r.childDirected || r.designedForFamilies);
        assertNull(r.testDevice);
        assertTrue(r.extras.get(a.class).isEmpty());
        // -1 means unset, so childDirected is expected to keep its null.
        assertNull(ad.buildAdRequest(ctx, req("taggedForChildDirectedTreatment", -1), null, params).childDirected);
    }
}
