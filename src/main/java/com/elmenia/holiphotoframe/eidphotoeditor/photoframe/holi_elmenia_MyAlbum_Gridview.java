/*
 * Shows every entry of the "Holi Photo Frame" folder in external storage as a grid of thumbnails,
 * with a banner ad above it. onCreate sets the adapter, then fills imagePaths once from the folder
 * listing, and the adapter reads that list by position. Tapping a thumbnail stores its bitmap and
 * path in SharedPhotoState and opens the full view screen with a custom animation. A hint image
 * appears only when the folder has no entries.
 */
package com.elmenia.holiphotoframe.eidphotoeditor.photoframe;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.elmenia.holiphotoeditor.eidmubarakphotoeditor.photo.editor.frame.R;

import java.io.File;
import java.util.ArrayList;

import unnamed.SharedPhotoState;
import unnamed.GridViewAdListener;

public class holi_elmenia_MyAlbum_Gridview extends Activity {
	public TextView titleText;
	public ImageView backView, qrkView;
	public ImageView saveHint;

	public GridImageAdapter adapter;
	/**
	 * Filled once in onCreate; its order is whatever File.listFiles returns, which is not sorted.
	 */
	public ArrayList<String> imagePaths = new ArrayList<String>();
	public AdView adView;
	
	@Override
	public void onBackPressed() {
		this.sendBroadcast(new Intent("ACTION_CLOSE"));
		finish();
		return;
	}
	
	@SuppressLint("NewApi")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.myalbum_grid_elmenia_holi);

		
		// The banner view is placed in its container before loading, so it shows as soon as an ad
		// arrives.
		RelativeLayout bannerLayout = findViewById(R.id.ad_banner_50);
		adView = new AdView(getApplicationContext(), getResources().getString(R.string.banner_fb), AdSize.BANNER_HEIGHT_50);
		bannerLayout.addView(adView);
		
		GridViewAdListener adlistener = new GridViewAdListener(holi_elmenia_MyAlbum_Gridview.this);
		
		AdView.AdViewLoadConfig loadAdConfig = adView.buildLoadAdConfig().withAdListener(adlistener)
				.build();
		
		adView.loadAd(loadAdConfig);
		
		
		qrkView = findViewById(R.id.holi_qrk);
		qrkView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Uri uri = Uri.parse("http://promo.example");
				Intent intent = new Intent(Intent.ACTION_VIEW, uri);
				startActivity(intent);
			}
		});

		
		backView =findViewById(R.id.holi_elmenia_back);
		backView.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				onBackPressed();
			}
		});
		
		titleText = findViewById(R.id.text_holi);

		Animation startAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoom_in_holi);
		titleText.setAnimation(startAnimation);
		startAnimation.start();
		GridView gridView = findViewById(R.id.holi_elmenia_picGridviews);
		saveHint = findViewById(R.id.holi_elmenia_picSave);

		adapter = new GridImageAdapter(holi_elmenia_MyAlbum_Gridview.this);
		gridView.setAdapter(adapter);

		// Item clicks do nothing here; each cell gets its own click listener in getView instead.
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

			}
		});

		String fileDepthPath = Environment.getExternalStorageDirectory().toString();
		File dir = new File(fileDepthPath + "/Holi Photo Frame");
		// Creates the folder if it is missing; when it already exists mkdirs returns false, which
		// is ignored.
		dir.mkdirs();

		String filepaths = Environment.getExternalStorageDirectory().getAbsolutePath();
		File directory = new File(filepaths + "/Holi Photo Frame");

		File[] files = directory.listFiles();

		// listFiles() returns null when the folder cannot be read
		if (files != null) {
			// Every entry is added, whatever its type, so the grid shows one cell per folder
			// entry.
			for (File file : files)
				imagePaths.add(file.getAbsolutePath());
		}

		// For example, an empty folder gives an empty list, so the hint is shown and the grid has
		// no cells.
		if (!imagePaths.isEmpty()) {
			saveHint.setVisibility(View.GONE);
		} else {
			saveHint.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onDestroy() {
		// The banner is destroyed when the screen is destroyed so it does not outlive the
		// activity.
		adView.destroy();
		super.onDestroy();
	}

	/**
	 * Only positions matter to this adapter: getItem returns null and getItemId returns 0, and
	 * getCount follows imagePaths.
	 */
	public class GridImageAdapter extends BaseAdapter {

		public Context context;

		public GridImageAdapter(Context context) {
			this.context = context;
		}

		public int getCount() {
			return imagePaths.size();
		}

		public Object getItem(int position) {
			return null;
		}

		public long getItemId(int position) {
			return 0;
		}

		@SuppressLint("InlinedApi")
		public View getView(final int position, View convertView, ViewGroup parent) {

			ImageView imageView;
			// Recycled cells are reused as they are; new cells get a fixed height of 300 pixels,
			// center-crop scaling and 8 pixels of padding on each side.
			if (convertView == null) {
				imageView = new ImageView(context);
				imageView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.WRAP_CONTENT, 300));
				imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
				imageView.setPadding(8, 8, 8, 8);

			} else {
				imageView = (ImageView) convertView;
			}

			// The file is decoded again each time a cell is bound; if it cannot be decoded the
			// result is null and the cell shows no image.
			final Bitmap bitmap = BitmapFactory.decodeFile(imagePaths.get(position));
			imageView.setImageBitmap(bitmap);
			
				
			// A new listener is set on every bind, so a recycled cell opens the photo at its
			// current position, not its earlier one.
			imageView.setOnClickListener(new View.OnClickListener() {
				@SuppressLint("NewApi")
				@Override
				public void onClick(View arg0) {
					final Intent intent = new Intent(getApplicationContext(), holi_elmenia_MyAlbum_FullView.class);
					// Both fields must be set before startActivity, because the full view reads
					// them in its onCreate.
					SharedPhotoState.selectedBitmap = bitmap;
					SharedPhotoState.selectedPath = imagePaths.get(position);
					
					// The same animation resource is used for the enter and the exit transitions.
					Bundle bndlanimation = ActivityOptions.makeCustomAnimation(getApplicationContext(), R.anim.said_holi, R.anim.said_holi).toBundle();
					startActivity(intent, bndlanimation);
				}
			});
			return imageView;
		}
	}
}
