/*
 * Shows a short animated title screen with a native ad. After a fixed delay it hands off to Splash
 * and removes itself from the back stack.
 */
package com.elmenia.holiphotoframe.eidphotoeditor.photoframe;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.elmenia.holiphotoeditor.eidmubarakphotoeditor.photo.editor.frame.R;

import unnamed.SplashNativeAdListener;

public class Splash_h extends Activity {
    public TextView titleText;

    public Handler handler;
    public NativeAdLayout nativeAdLayout;
    public NativeAd nativeAd;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.splash_j);

        nativeAdLayout = findViewById(R.id.native_ad_container);
        nativeAd = new NativeAd(Splash_h.this, getResources().getString(R.string.native_fb));
        // nativeAdLayout is found first, so it is set before any load callback reaches this
        // activity through SplashNativeAdListener.
        nativeAd.loadAd(nativeAd.buildLoadAdConfig().withAdListener(new SplashNativeAdListener(Splash_h.this)).build());

        titleText=findViewById(R.id.txtname_holi);

        Animation animation1 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.layout_wave_scale);
        titleText.setAnimation(animation1);
        animation1.start();

        // Created on the main thread, so the delayed Runnable also runs there, where starting an
        // activity is allowed.
        handler = new Handler();
        // After 3.5 seconds Splash starts and this activity finishes, so Back does not return
        // here. onDestroy removes the callback if the user leaves sooner.
        handler.postDelayed(new Runnable()


        {@Override
        public void run() {


                Intent intent = new Intent(Splash_h.this, Splash.class);
                Splash_h.this.startActivity(intent);
                Splash_h.this.finish();



        }}, 3500L);

    }

    @Override
    public void onDestroy() {
        // Passing null removes every pending callback and message on this handler, including the
        // navigation Runnable.
        handler.removeCallbacksAndMessages(null);
        nativeAd.destroy();
        super.onDestroy();
    }
}
