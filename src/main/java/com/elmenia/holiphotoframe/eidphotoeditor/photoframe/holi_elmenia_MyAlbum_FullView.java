/*
 * Shows one album photo full screen, using the bitmap and file path in SharedPhotoState that the
 * grid screen sets just before it starts this activity. onCreate loads an interstitial ad, wires
 * the buttons and shows the bitmap, and onDestroy releases the ad. Share sends the file at the
 * shared path through a FileProvider content URI, and delete removes that file. Back, from the key
 * or the back image, broadcasts a close action and then finishes.
 */
package com.elmenia.holiphotoframe.eidphotoeditor.photoframe;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.facebook.ads.InterstitialAd;
import com.elmenia.holiphotoeditor.eidmubarakphotoeditor.photo.editor.frame.R;

import java.io.File;
import java.io.IOException;

import unnamed.SharedPhotoState;
import unnamed.FullViewAdListener;

public class holi_elmenia_MyAlbum_FullView extends Activity {

	public ImageView fullImageView, qrkView;
	public Button shareButton, deleteButton;
	public ImageView backView;
	public TextView blinkingText;

	public InterstitialAd interstitialAd;

	@Override
	public void onBackPressed() {
		// Any receiver registered for the "ACTION_CLOSE" action is notified before this screen
		// finishes.
		this.sendBroadcast(new Intent("ACTION_CLOSE"));
		finish();
		return;
	}

	@SuppressLint("NewApi")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.myalbum_full_elmenia_holi);

		// The ad unit id comes from string resources, so it can change without code edits.
		interstitialAd = new InterstitialAd(getApplicationContext(), getResources().getString(R.string.interstitial_fb));

		FullViewAdListener adlistener = new FullViewAdListener(holi_elmenia_MyAlbum_FullView.this);

		InterstitialAd.InterstitialLoadAdConfig loadAdConfig = interstitialAd.buildLoadAdConfig().withAdListener(adlistener)
				.build();

		// Loading starts as soon as the screen is created, and the ad is released in onDestroy.
		interstitialAd.loadAd(loadAdConfig);

		qrkView = findViewById(R.id.holi_qrksd);
		qrkView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Uri uri = Uri.parse("http://promo.example");
				Intent intent = new Intent(Intent.ACTION_VIEW, uri);
				startActivity(intent);
			}
		});

		fullImageView = findViewById(R.id.holi_elmenia_efullview);
		shareButton = findViewById(R.id.holi_starunityy_picShares);
		deleteButton = findViewById(R.id.holi_elmenia_picdelete);
		backView = findViewById(R.id.holi_elmenia_back);
		backView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				onBackPressed();
			}
		});

		blinkingText = findViewById(R.id.text2);
		Animation startAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.blink_holi);

		// The blink animation is attached and started at once, and so is the bounce on the image
		// below.
		blinkingText.setAnimation(startAnimation);
		startAnimation.start();

		Animation startAnimations = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.bounce_holi);

		fullImageView.setAnimation(startAnimations);
		startAnimations.start();

		// A null bitmap means no grid cell set one before this screen opened, so the view stays
		// empty and only a toast is shown.
		Bitmap selectedBitmap = SharedPhotoState.selectedBitmap;
		if (selectedBitmap != null) {

			fullImageView.setImageBitmap(selectedBitmap);
		} else {
			Toast.makeText(getApplicationContext(), "Image Not Loaded...", Toast.LENGTH_SHORT).show();
		}

		shareButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {

				Intent intent = new Intent();
				intent.setAction(Intent.ACTION_SEND);
				// Other apps can't read a file path in this app's storage; the FileProvider in the
				// manifest hands them a content URI with read access.
				Uri uri = FileProvider.getUriForFile(holi_elmenia_MyAlbum_FullView.this, getPackageName() + ".fileprovider", new File(SharedPhotoState.selectedPath));
				// The receiving app gets the URI together with read permission for it, so it can
				// open the stream.
				intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
				intent.setType("image/*");
				intent.putExtra(Intent.EXTRA_TEXT, "Holi Photo Frame" + " Create By : " + "https://play.google.com/store/apps/details?id=com.example.photoframe");
				intent.putExtra(Intent.EXTRA_STREAM, uri);

				// The chooser lets the user pick a target app each time instead of a remembered
				// default.
				Intent shareIntent = Intent.createChooser(intent, "Share Image using");

				Toast.makeText(getApplicationContext(), "Share Image", Toast.LENGTH_SHORT).show();
				startActivity(shareIntent);
			}
		});

		deleteButton.setOnClickListener(new View.OnClickListener() {

			@Override

			public void onClick(View arg0) {

				// Deletion escalates: a plain delete, then a delete through the canonical path,
				// which resolves links and relative parts, and finally Context.deleteFile, which
				// only looks for that name in the app's private files folder.
				File f = new File(SharedPhotoState.selectedPath);
				f.delete();
				if (f.exists()) {
					try {
						f.getCanonicalFile().delete();
					} catch (IOException e) {
						e.printStackTrace();
					}
					if (f.exists()) {
						getApplicationContext().deleteFile(f.getName());
					}
				}

				Toast.makeText(getApplicationContext(), "Delet Image", Toast.LENGTH_SHORT).show();
			}
		});

	}

	@Override
	public void onDestroy() {
		// The ad is destroyed before the activity teardown so it holds no reference to this screen
		// afterwards.
		interstitialAd.destroy();
		super.onDestroy();
	}

}
