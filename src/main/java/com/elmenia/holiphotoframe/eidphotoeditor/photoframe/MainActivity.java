/*
 * Shows the grid of frame drawables and loads an Audience Network banner and interstitial when
 * created. It also asks for storage and camera permission if write access is not yet granted.
 * Tapping a grid cell starts the edit activity and passes the tapped frame's drawable id in the
 * "image" extra. A denied permission opens one of two dialogs, chosen by whether the platform
 * suggests showing a rationale. Both ad objects made in onCreate are released in onDestroy, which
 * needs onCreate to have run to the end.
 */
package com.elmenia.holiphotoframe.eidphotoeditor.photoframe;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.elmenia.holiphotoeditor.eidmubarakphotoeditor.photo.editor.frame.R;

import unnamed.BannerAdListener;
import unnamed.FrameAdapter;
import unnamed.InterstitialAdListener;
import unnamed.OpenSettingsListener;
import unnamed.PermissionUtils;
import unnamed.StoragePermissionCancelListener;
import unnamed.StoragePermissionRetryListener;

public class MainActivity extends AppCompatActivity {

    /**
     * onRequestPermissionsResult checks only grantResults[0]; if this array is passed in order,
     * that entry is the write storage permission.
     */
    public static String[] storagePermissions = {"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.CAMERA"};

    public Activity activity=this;
    public GridView gridView;
    /**
     * Grid position i maps straight to frameImages[i]; the array holds 17 entries.
     */
    public int [] frameImages;

    public InterstitialAd interstitialAd;
    public AdView banneradView;

    /**
     * Fills the frame list before onCreate, so the adapter and the click listener read the same
     * array.
     */
    public MainActivity() {
        this.frameImages = new int[]{R.drawable.ho15, R.drawable.ho14, R.drawable.ho13, R.drawable.ho12, R.drawable.ho11, R.drawable.ho10,
                R.drawable.ho9, R.drawable.ho8, R.drawable.ho9, R.drawable.ho8, R.drawable.ho7, R.drawable.ho6, R.drawable.ho5, R.drawable.ho4, R.drawable.ho3, R.drawable.ho2,
                R.drawable.ho5};
    }


    @Override
    public void onBackPressed() {
        // Broadcasts a plain "ACTION_CLOSE" action before finishing; no receiver for it is
        // registered in this class.
        sendBroadcast(new Intent("ACTION_CLOSE"));
        finish();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);



        RelativeLayout adContainer = findViewById(R.id.ad_banner_50);

        // Uses the application context and the banner placement id from resources, and is added to
        // the container before the load is requested.
        banneradView = new AdView(getApplicationContext(), getResources().getString(R.string.banner_fb), AdSize.BANNER_HEIGHT_50);


        adContainer.addView(banneradView);


        AdListener bannerAdListener = new BannerAdListener(MainActivity.this);

        AdView.AdViewLoadConfigBuilder adViewLoadConfigBuilder=banneradView.buildLoadAdConfig();
        AdView.AdViewLoadConfig adViewLoadConfig= adViewLoadConfigBuilder.withAdListener(bannerAdListener).build();
        banneradView.loadAd(adViewLoadConfig);

        // The interstitial's load events go to InterstitialAdListener, which is given this
        // activity.
        interstitialAd = new InterstitialAd(getApplicationContext(), getResources().getString(R.string.interstitial_fb));
        InterstitialAdListener interstitialAdListener = new InterstitialAdListener(MainActivity.this);

        InterstitialAd.InterstitialLoadAdConfig interstitialLoadAdConfig =  interstitialAd.buildLoadAdConfig().withAdListener(interstitialAdListener).build();
        interstitialAd.loadAd(interstitialLoadAdConfig);

        // Any result but granted triggers the request; the grid below is set up either way.
        if (checkPermission("android.permission.WRITE_EXTERNAL_STORAGE", android.os.Process.myPid(), android.os.Process.myUid()) != PackageManager.PERMISSION_GRANTED) {
            // Request code 101 is not checked in onRequestPermissionsResult, so any permission
            // result that reaches this activity goes through the same dialog logic.
            PermissionUtils.requestPermissions(this, storagePermissions, 101);
        }

        this.gridView = findViewById(R.id.holi_elmenia_GridView);
        this.gridView.setAdapter(new FrameAdapter(getApplicationContext(), this.frameImages));

        this.gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
                Intent intent = new Intent(MainActivity.this, holi_elmenia_Edit_Activity.class);
                // Example: tapping the third cell (i = 2) sends R.drawable.ho13, which the edit
                // activity reads with getIntExtra("image", 0).
                intent.putExtra("image", frameImages[i]);
                startActivity(intent);
            }
        });

        // The wave-scale animation is attached to the grid and started at once, so the grid
        // animates as the screen first appears.
        Animation loadAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.layout_wave_scale);
        this.gridView.setAnimation(loadAnimation);
        loadAnimation.start();

    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        boolean showRationale = false;
        boolean hasResults = true;
        int length = grantResults.length;
        // An empty grantResults array skips both dialogs.
        if (length <= 0) {
            hasResults = false;
        }
        if (hasResults) {
            int result = grantResults[0];
            if (result != PackageManager.PERMISSION_GRANTED) {
                // Below Android 6.0 (M) showRationale stays false, so a denial there always leads to
                // the settings dialog.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    showRationale = shouldShowRequestPermissionRationale("android.permission.WRITE_EXTERNAL_STORAGE");
                }
                // True means the user can still be asked in the app, so Yes goes to
                // StoragePermissionRetryListener. False, on API 23 and up, leads to the dialog
                // that offers the system settings.
                if (showRationale) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
                    builder.setTitle(getString(R.string.permission_denied));
                    builder.setMessage(getString(R.string.permission_storage_save));
                    builder.setPositiveButton(getString(R.string.yes), new StoragePermissionRetryListener(MainActivity.this));
                    builder.setNegativeButton(getString(R.string.no), new StoragePermissionCancelListener(MainActivity.this));
                    builder.show();
                } else {
                    AlertDialog.Builder builder2 = new AlertDialog.Builder(MainActivity.this);
                    builder2.setTitle(getString(R.string.permission_denied));
                    builder2.setMessage(getString(R.string.permission_storage_save_settings));
                    builder2.setPositiveButton(getString(R.string.goToSettings), new OpenSettingsListener(MainActivity.this));
                    // A null listener makes Cancel just dismiss the dialog.
                    builder2.setNegativeButton(getString(R.string.cancel), null);
                    builder2.show();
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        // Both ad objects are assigned in onCreate and are released here before the activity is
        // torn down.
        banneradView.destroy();
        interstitialAd.destroy();
        super.onDestroy();
    }

}
