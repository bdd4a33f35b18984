/*
 * Robolectric tests of the two opening screens. Splash_h is the launch screen: after a 3.5 s delay
 * it opens Splash, unless it is destroyed first. Splash is the menu: its buttons open activities,
 * store and web links and a share chooser, and it also holds an ad banner and an info panel. The
 * tests also cover the network check, which shows a toast instead of navigating, and a stored
 * "show" preference that hides the panel. The helpers next and click return the intent a screen
 * started, or null when it started nothing.
 */
package com.elmenia.holiphotoframe.eidphotoeditor.photoframe;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;

import com.facebook.ads.AdView;
import com.elmenia.holiphotoeditor.eidmubarakphotoeditor.photo.editor.frame.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    static Intent next(Splash splash) {
        return shadowOf(splash).getNextStartedActivity();
    }

    static Intent click(Splash splash, int id) {
        splash.findViewById(id).performClick();
        return next(splash);
    }

    @Test
    public void launchScreenOpensMenuAfterThreeAndAHalfSeconds() {
        Splash_h launch = Robolectric.buildActivity(Splash_h.class).setup().get();
        // Only checks that the native-ad listener logged something under its tag, not what it
        // logged.
        assertFalse(ShadowLog.getLogsForTag("SplashNativeAdListener").isEmpty());

        // After 2000 ms nothing has started; another 1500 ms (3.5 s in all) brings the switch to
        // Splash.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertNull(shadowOf(launch).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertEquals(Splash.class.getName(), shadowOf(launch).getNextStartedActivity().getComponent().getClassName());
        assertTrue(launch.isFinishing());
    }

    @Test
    public void launchScreenLeftEarlyOpensNothing() {
        // Destroyed before the delay ends, so the pending timer must start nothing even after the
        // full 3.5 s.
        Splash_h launch = Robolectric.buildActivity(Splash_h.class).setup().pause().stop().destroy().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3500));
        assertNull(shadowOf(launch).getNextStartedActivity());
    }

    @Test
    public void menuButtonsOpenScreensAndLinks() {
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        // The banner container's first child must be the ad view that was added in code.
        assertTrue(((android.view.ViewGroup) splash.findViewById(R.id.ad_banner_50)).getChildAt(0) instanceof AdView);
        assertFalse(ShadowLog.getLogsForTag("MaxInterstitialListener").isEmpty());

        assertEquals(MainActivity.class.getName(), click(splash, R.id.holi_elmenia_start).getComponent().getClassName());
        assertEquals(holi_elmenia_MyAlbum_Gridview.class.getName(), click(splash, R.id.holi_elmenia_myalbum).getComponent().getClassName());

        Intent share = click(splash, R.id.holi_elmenia_linkshare);
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        // The chooser wraps the actual share intent, which carries the store link as text.
        Intent sent = share.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("https://play.google.com/store/apps/details?id=com.example.photoframe", sent.getStringExtra(Intent.EXTRA_TEXT));

        assertEquals("https://play.google.com/store/apps/details?id=com.example.photoframe", click(splash, R.id.holi_elmenia_review).getDataString());
        assertEquals("https://privacy.example", click(splash, R.id.holi_privacy).getDataString());
        assertEquals("http://games.example", click(splash, R.id.holi_qrk_ga).getDataString());
        // Two different buttons lead to the same games URL.
        assertEquals("http://games.example", click(splash, R.id.amb_info).getDataString());

        // The info panel starts visible when no preference is stored, and the cancel button sets
        // it to GONE.
        assertEquals(View.VISIBLE, splash.infoLayout.getVisibility());
        splash.cancelButton.performClick();
        assertEquals(View.GONE, splash.infoLayout.getVisibility());
    }

    @Test
    public void withoutNetworkStartAndAlbumOnlyToast() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the app see no connection.
        shadowOf(cm).setActiveNetworkInfo(null);
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();

        // Neither button starts anything offline; each shows its own toast message instead.
        assertNull(click(splash, R.id.holi_elmenia_start));
        assertEquals("इंटरनेट चालू कीजे!", ShadowToast.getTextOfLatestToast());
        assertNull(click(splash, R.id.holi_elmenia_myalbum));
        assertEquals("Please on your network connection...!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void savedShowPreferenceHidesInfoPanel() {
        // commit writes the value synchronously, so it is stored before onCreate reads the
        // "Splash" preferences (mode 0, MODE_PRIVATE).
        RuntimeEnvironment.getApplication().getSharedPreferences("Splash", 0).edit().putBoolean("show", true).commit();
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        assertEquals(View.GONE, splash.infoLayout.getVisibility());
    }
}
