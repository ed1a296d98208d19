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
            Object v = x.length > 1 ? x[1] : "";
            if (v instanceof NativeAdMapper) {
                maps.add((NativeAdMapper) v);
                v = v.getClass().getSimpleName();
            }
            log.add(m.getName() + v);
            return null;
        }));
    }

    static NativeMediationAdRequest req(Object... kv) {
        Map<Object, Object> v = new HashMap<>();
        for (int i = 0; i < kv.length; i += 2) v.put(kv[i], kv[i + 1]);
        return (NativeMediationAdRequest) Proxy.newProxyInstance(AdapterTest.class.getClassLoader(),
                new Class<?>[]{NativeMediationAdRequest.class}, (p, m, x) -> {
                    Class<?> t = m.getReturnType();
                    return v.getOrDefault(m.getName(), t == int.class ? (Object) 0 : t == boolean.class ? false : null);
                });
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void bannerReturnsSizedAdViewAndReportsLoaded() {
        params.putString("pubid", "u");
        ad.a(ctx, rec(MediationBannerListener.class), params, new AdSize(320, 50), req(), null);
        AdView v = (AdView) ad.d();
        v.measure(0, 0);
        assertEquals(50, v.getMeasuredHeight());
        idle();
        assertEquals(List.of("a"), log);
    }

    @Test
    public void interstitialLoadsThenShowReportsOpenedClosed() {
        ad.a(ctx, rec(MediationInterstitialListener.class), params, req(), null);
        idle();
        ad.e();
        assertEquals(List.of("a", "b", "c"), log);
    }

    @Test
    public void nativeWrapsAskedFormat() {
        ad.a(ctx, rec(MediationNativeListener.class), params, req("i", true), null);
        idle();
        ad.a(ctx, rec(MediationNativeListener.class), params, req("j", true), null);
        idle();
        assertEquals(List.of("ab", "ac"), log);
        assertNotNull(((b) maps.get(0)).a);
        assertNotNull(((c) maps.get(1)).a);
    }

    @Test
    public void listenersMapEvents() {
        for (AdListener l : new AdListener[]{new d(ad, rec(MediationBannerListener.class)),
                new e(ad, rec(MediationInterstitialListener.class)), new f(ad, rec(MediationNativeListener.class))}) {
            l.a();
            l.a(3);
            l.b();
            l.c();
            l.d();
            ((zza) l).e();
            log.add("|");
        }
        assertEquals(List.of("a", "a3", "c", "b", "d", "e", "|", "a", "a3", "c", "b", "d", "e", "|",
                "a3", "b", "a", "c", "d", "|"), log);
    }

    @Test
    public void pauseResumeDestroyAndInfo() {
        ad.a = new AdView(ctx) {
            public void b() { log.add("resume"); }
            public void c() { log.add("pause"); }
            public void d() { log.add("destroy"); }
        };
        ad.b = new InterstitialAd(ctx);
        ad.b();
        ad.c();
        ad.a();
        ad.b();
        ad.c();
        assertEquals(List.of("pause", "resume", "destroy"), log);
        assertNull(ad.d());
        assertNull(ad.b);
        assertEquals(1, ad.f().getInt("capabilities"));
    }

    @Test
    public void requestCopiesPresentSettings() {
        Date dt = new Date(5);
        Location loc = new Location("x");
        Bundle x = new Bundle();
        a_2 ad = this.ad;
        AdRequest r = ad.a(ctx, req("a", dt, "b", 2, "c", Set.of("k"), "d", loc, "e", 1, "f", true, "g", true), x, params);
        assertEquals(dt, r.date);
        assertEquals(2, r.value);
        assertEquals(Set.of("k"), r.strings);
        assertSame(loc, r.location);
        assertNotNull(r.deviceId);
        assertTrue(r.enabled && r.flag);
        assertSame(x, r.extras.get(a.class));
        r = ad.a(ctx, req(), null, params);
        assertFalse(r.enabled || r.flag);
        assertNull(r.deviceId);
        assertTrue(r.extras.get(a.class).isEmpty());
        assertNull(ad.a(ctx, req("e", -1), null, params).enabled);
    }
}
