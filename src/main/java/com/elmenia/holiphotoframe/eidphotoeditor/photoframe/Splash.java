/*
 * Serves as the home screen. It loads a native ad, a banner ad and an AppLovin MAX interstitial,
 * and it wires buttons that open links, share the app, open its store page, or go to the frame
 * grid or the album. The start and album buttons first show the interstitial if it has loaded,
 * then start their target only when a network is available; offline, the ad can still show while
 * no screen opens. An info panel is hidden or shown according to the "show" flag in the "Splash"
 * preferences, and the cancel button can hide it. onDestroy releases all three ad objects created
 * in onCreate.
 */
package com.elmenia.holiphotoframe.eidphotoeditor.photoframe;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.elmenia.holiphotoeditor.eidmubarakphotoeditor.photo.editor.frame.R;

import unnamed.MaxInterstitialListener;
import unnamed.NativeAdListener;
import unnamed.SplashBannerAdListener;

public class Splash extends Activity {
    public ImageView startButton,qurekaButton,privacyButton,reviewButton,cancelButton,albumButton,shareButton;
    public RelativeLayout infoLayout;
    public MaxInterstitialAd maxInterstitialAd;
    public NativeAdLayout nativeAdLayout;
    public NativeAd nativeAd;
    public AdView banneradView;
    /**
     * Holds the "show" preference read at the end of onCreate; true hides the info panel.
     */
    public boolean infoShown;
    public int counter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        setContentView(R.layout.splash);


        nativeAdLayout = findViewById(R.id.native_ad_container);
        nativeAd = new NativeAd(Splash.this,  getResources().getString(R.string.native_fb));
        // nativeAdLayout is looked up before the load starts, so it is already set when any load
        // callback runs against this activity.
        nativeAd.loadAd(nativeAd.buildLoadAdConfig().withAdListener(new NativeAdListener(Splash.this)).build());

        RelativeLayout adContainer = findViewById(R.id.ad_banner_50);

        banneradView = new AdView(getApplicationContext(), getResources().getString(R.string.banner_fb), AdSize.BANNER_HEIGHT_50);


        adContainer.addView(banneradView);

        AdListener bannerAdListener = new SplashBannerAdListener(Splash.this);

        AdView.AdViewLoadConfigBuilder adViewLoadConfigBuilder=banneradView.buildLoadAdConfig();
        AdView.AdViewLoadConfig adViewLoadConfig= adViewLoadConfigBuilder.withAdListener(bannerAdListener).build();
        banneradView.loadAd(adViewLoadConfig);

        // Audience Network is initialized here, after the native and banner loads have already
        // been requested.
        AudienceNetworkAds.initialize(Splash.this);

        maxInterstitialAd = new MaxInterstitialAd( getResources().getString(R.string.max_interstitial), this );
        maxInterstitialAd.setListener( new MaxInterstitialListener(Splash.this) );
        // Loaded once; the start and album buttons both check isReady on this same instance.
        maxInterstitialAd.loadAd();

        infoLayout=findViewById(R.id.amb_info);
        cancelButton=findViewById(R.id.amb_cancel);

        // Taps on the panel outside the cancel button, which has its own listener, open the URL in
        // whichever app handles ACTION_VIEW.
        infoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Uri uri = Uri.parse("http://games.example");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);

            }
        });

        qurekaButton=findViewById(R.id.holi_qrk_ga);
        // Opens the same URL as the info panel.
        qurekaButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Uri uri = Uri.parse("http://games.example");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }
        });

        privacyButton=findViewById(R.id.holi_privacy);
        privacyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Opens the privacy page in whichever app handles ACTION_VIEW.
                Uri uri = Uri.parse("https://privacy.example");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }
        });

        // The blink animation is attached and started at once, so the button blinks for as long as
        // the screen is shown.
        Animation animation1 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.blink_holi);
        qurekaButton.setAnimation(animation1);
        animation1.start();

        shareButton=findViewById(R.id.holi_elmenia_linkshare);
        startButton = findViewById(R.id.holi_elmenia_start);
        albumButton=findViewById(R.id.holi_elmenia_myalbum);
        reviewButton=findViewById(R.id.holi_elmenia_review);
        startButton.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v)
            {

                // Showing the ad does not wait for it to close; the network check and
                // startActivity run right after in the same click.
                if (maxInterstitialAd.isReady()) {
                    maxInterstitialAd.showAd();
                }

                // Navigation happens only when isNetworkConnected is true; otherwise only a toast
                // is shown.
                if(isNetworkConnected()){

                    startActivity(new Intent(Splash.this, MainActivity.class));
                }
                else {
                    Toast.makeText(Splash.this, "इंटरनेट चालू कीजे!", Toast.LENGTH_LONG).show();
                }

            }
        });


        // Each of the two bounce buttons gets its own Animation instance from the same resource.
        Animation animation2 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.bounce_holi);
        startButton.setAnimation(animation2);
        animation2.start();

        albumButton.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v)
            {

                if (maxInterstitialAd.isReady()) {
                    maxInterstitialAd.showAd();
                }

                if(isNetworkConnected()){
                    // Same pattern as the start button, but the target is the album grid and the
                    // offline message is in English.
                    startActivity(new Intent(Splash.this, holi_elmenia_MyAlbum_Gridview.class));
                }
                else {
                    Toast.makeText(Splash.this, "Please on your network connection...!", Toast.LENGTH_LONG).show();
                }




            }
        });


        Animation animation3 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.bounce_holi);
        albumButton.setAnimation(animation3);
        animation3.start();

        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // A text/plain ACTION_SEND inside a chooser lets the user pick the sharing app.
                // The subject is empty and the text is the store listing link.
                Intent sendIntent= new Intent(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, "");
                sendIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.example.photoframe");
                startActivity(Intent.createChooser(sendIntent, "Share..."));

            }
        });


        reviewButton.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v)
            {
                // Opens the store page through ACTION_VIEW; if no app can handle it, startActivity
                // throws ActivityNotFoundException.
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.example.photoframe"));
                startActivity(intent);
            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only hides the panel for the current screen.
                infoLayout.setVisibility(RelativeLayout.GONE);
            }
        });

        // Nothing in this class writes "show", so unless it is set
        // elsewhere the info panel shows on every launch.
        SharedPreferences settings = getSharedPreferences("Splash", MODE_PRIVATE);
        infoShown = settings.getBoolean("show", false);

        if(infoShown){
            infoLayout.setVisibility(RelativeLayout.GONE);
        }
        else{
            infoLayout.setVisibility(RelativeLayout.VISIBLE);
        }


    }

    /**
     * Returns false when there is no active network; a network that is still connecting already
     * counts as connected.
     */
    public boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo ni = cm.getActiveNetworkInfo();
        return ni != null && ni.isConnectedOrConnecting();
    }

    @Override
    public void onDestroy() {
        // Destroys each of the three ad objects made in onCreate; all three are non-null only if
        // onCreate ran to the end.
        nativeAd.destroy();
        banneradView.destroy();
        maxInterstitialAd.destroy();
        super.onDestroy();
    }
}
