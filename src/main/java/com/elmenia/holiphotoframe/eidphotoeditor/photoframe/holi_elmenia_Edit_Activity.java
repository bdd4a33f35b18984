/*
 * Places a chosen frame over a photo that the user can edit with the tools in toolRecycler, then
 * saves the combined view as a PNG. The frame's drawable id arrives in the "image" extra and is
 * set on mainImage. The photo underneath comes from the camera (request 52) or from a picked image
 * (request 53), and each replaces the source bitmap and clears the edits. Undo and redo move views
 * between PhotoEditor's addedViews and redoViews lists, and they shift drawing strokes between
 * DrawingView's undo and redo stacks. Saving renders photoContainer's drawing cache into a
 * timestamped file and asks the media scanner to index it. When it has loaded, an AppLovin MAX
 * interstitial is shown before picking an image and before saving.
 */
package com.elmenia.holiphotoframe.eidphotoeditor.photoframe;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.elmenia.holiphotoeditor.eidmubarakphotoeditor.photo.editor.frame.R;

import ja.burhanrashid52.photoeditor.PhotoEditorView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

import unnamed.ActionHandler;
import unnamed.BaseActivity;
import unnamed.DrawingView;
import unnamed.EditInterstitialListener;
import unnamed.EditorCallback;
import unnamed.PhotoEditor;
import unnamed.PhotoTouchListener;
import unnamed.StickerManager;
import unnamed.TextManager;
import unnamed.ToolAdapter;
import unnamed.ToolItemView;
import unnamed.ViewType;

public class holi_elmenia_Edit_Activity extends BaseActivity implements EditorCallback, View.OnClickListener, StickerManager.StickerListener, TextManager.TextListener, ToolAdapter.ToolListener {
	public int defaultSize = 1000;
	public EditText textInput;
	public StickerManager stickerManager;
	public TextManager textManager;
	public static final String TAG = holi_elmenia_Edit_Activity.class.getSimpleName();
	public PhotoEditor photoEditor;
	public PhotoEditorView photoEditorView;
	public TextView currentToolText;
	public RelativeLayout sortLayout;
	public ImageView mainImage;
	/**
	 * Created in a field initializer with this activity as listener, before onCreate runs; it is
	 * attached to toolRecycler only in onCreate.
	 */
	public ToolAdapter toolAdapter = new ToolAdapter(this);
	public RecyclerView toolRecycler;
	public Button actionButton;
	public ImageView saveButton;
	public Gallery frameGallery;
	public int selectedIndex = -1;
	public SeekBar opacitySeekBar;
	public MaxInterstitialAd interstitialAd;

	public int pendingRequest;

	public holi_elmenia_Edit_Activity() {
		// Fourteen font file names, kept exactly as written, mixed-case extensions included.
		this.fontFiles = new String[]{"f.ttf", "b.ttf", "c.ttf", "n.OTF", "o.TTF", "j.TTF", "e.TTF", "g.TTF", "h.TTF", "k.TTF", "m.TTF", "d.TTF", "l.TTF", "a.ttf"};
	}

	public ViewGroup photoContainer;

	public String[] fontFiles;

	/**
	 * EditorCallback hooks; both only log the view type and change no state.
	 */
	public void startViewChange(ViewType viewType) {
		Log.d(TAG, "onStartViewChangeListener() called with: viewType = [" + viewType + "]");
	}

	public void stopViewChange(ViewType viewType) {
		Log.d(TAG, "onStopViewChangeListener() called with: viewType = [" + viewType + "]");
	}


	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Cancelled picks leave the current photo and edits in place.
		if (resultCode == RESULT_OK) {

			// The "data" extra holds the bitmap the camera app returns for the request started by
			// the camera button.
			if (requestCode == 52) {

				// Edits are cleared before the new bitmap is set, so added views are never left
				// over a different photo.
				photoEditor.clearAll();
				Bundle extras = data.getExtras();
				Bitmap imageBitmap = (Bitmap) extras.get("data");
				photoEditorView.getSource().setImageBitmap(imageBitmap);

			}
			// Request 53 comes from the image chooser started by the gallery button.
			if (requestCode == 53) {
				try {


					Uri imageUri = data.getData();
					// Decodes the whole picked image in memory; an IOException keeps the previous
					// photo and its edits.
					Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), imageUri);
					photoEditor.clearAll();
					photoEditorView.getSource().setImageBitmap(bitmap);

				} catch (IOException e) {
					e.printStackTrace();
					Toast.makeText(getApplicationContext(), "Image Not Loaded...", Toast.LENGTH_SHORT).show();
				}


			}
		}
	}

	@Override
	public void onClick(View view) {
		// Dispatches on view id. The save button is also registered with this listener, but its
		// later anonymous listener replaces it, so no case here handles it.
		switch (view.getId()) {
			case R.id.holi_elmenia_Camera :
				// No EXTRA_OUTPUT is set, so the camera app returns only a small bitmap in the
				// result's "data" extra.
				Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
				startActivityForResult(intent, 52);
				break;

			case R.id.holi_elmenia_back:
				// Undo works on the newest entry of addedViews and does nothing when the list is
				// empty.
				if (photoEditor.addedViews.size() > 0) {
					List<View> list = photoEditor.addedViews;
					View localView = list.get(list.size() - 1);
					// A drawing is undone one stroke at a time. The latest stroke moves from
					// undoStack to redoStack and the canvas redraws. Then, through the drawing
					// view's handler, that editor's newest added view moves to redoViews.
					if (localView instanceof DrawingView) {
						DrawingView drawingView = photoEditor.drawingView;
						if (drawingView != null) {
							if (!drawingView.undoStack.empty()) {
								drawingView.redoStack.push(drawingView.undoStack.pop());
								drawingView.invalidate();
							}
							ActionHandler actionHandler = drawingView.actionHandler;
							if (actionHandler != null) {
								PhotoEditor handlerEditor = (PhotoEditor) actionHandler;
								if (handlerEditor.addedViews.size() > 0) {
									List<View> handlerViews = handlerEditor.addedViews;
									View removedView = handlerViews.remove(handlerViews.size() - 1);
									// A DrawingView stays attached to its parent and only its list
									// entry moves, so any remaining strokes stay visible.
									if (!(removedView instanceof DrawingView)) {
										handlerEditor.parentView.removeView(removedView);
									}
									handlerEditor.redoViews.add(removedView);
								}
							}
						}
						// Leaves the switch so the plain-view removal below is skipped for
						// drawings.
						break;
					}
					// Any other view is detached and kept in redoViews, so redo can re-attach the
					// same instance.
					list.remove(list.size() - 1);
					photoEditor.parentView.removeView(localView);
					photoEditor.redoViews.add(localView);
				}
				break;

			case R.id.holi_elmenia_bandh:
				onBackPressed();
				break;

			case R.id.holi_elmenia_forwad:
				// Redo mirrors undo and reads the newest entry of redoViews.
				if (photoEditor.redoViews.size() > 0) {
					List<View> list = photoEditor.redoViews;
					View localView = list.get(list.size() - 1);
					if (localView instanceof DrawingView) {
						DrawingView drawingView1 = photoEditor.drawingView;
						if (drawingView1 != null) {
							if (!drawingView1.redoStack.empty()) {
								drawingView1.undoStack.push(drawingView1.redoStack.pop());
								drawingView1.invalidate();
							}
							ActionHandler actionHandler = drawingView1.actionHandler;
							if (actionHandler != null) {
								((PhotoEditor) actionHandler).onDrawingViewAdded(drawingView1);
							}
						}
						break;
					}
					// Other views leave redoViews and are attached again as the last child of
					// parentView, which draws on top.
					list.remove(list.size() - 1);
					photoEditor.parentView.addView(localView);
					photoEditor.addedViews.add(localView);
				}
				break;
			case R.id.holi_elmenia_imgGallery:
				// The ad is shown if it has loaded, and the chooser starts right away without
				// waiting for the ad to close.
				if (interstitialAd.isReady()) {
					interstitialAd.showAd();
				}
				Intent intent2 = new Intent();
				intent2.setType("image/*");
				intent2.setAction("android.intent.action.GET_CONTENT");
				// The result comes back to onActivityResult under request code 53.
				startActivityForResult(Intent.createChooser(intent2, "Select Picture"), 53);
				break;
		}

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_edit_elmenia_holi);

		interstitialAd = new MaxInterstitialAd( getResources().getString(R.string.max_interstitial), this );
		interstitialAd.setListener( new EditInterstitialListener(holi_elmenia_Edit_Activity.this) );
		interstitialAd.loadAd();

		mainImage=findViewById(R.id.holi_elmenia_Image);
		Intent in=getIntent();
		// MainActivity's grid puts the tapped frame's drawable id here; if the extra is missing, 0
		// is used.
		int drawable=in.getIntExtra("image",0);
		mainImage.setImageResource(drawable);

		opacitySeekBar=findViewById(R.id.holi_elmenia_opacity);

		photoEditorView = findViewById(R.id.holi_elmenia_photoEditorView);
		currentToolText = findViewById(R.id.holi_elmenia_CurrentTool);
		toolRecycler = findViewById(R.id.holi_elmenia_ConstraintTool);

		findViewById(R.id.holi_elmenia_back).setOnClickListener(this);

		findViewById(R.id.holi_elmenia_forwad).setOnClickListener(this);

		findViewById(R.id.holi_elmenia_Camera).setOnClickListener(this);

		findViewById(R.id.holi_elmenia_imgGallery).setOnClickListener(this);

		findViewById(R.id.holi_elmenia_Save).setOnClickListener(this);

		findViewById(R.id.holi_elmenia_bandh).setOnClickListener(this);


		this.sortLayout = findViewById(R.id.holi_elmenia_PhotoSortr);
		this.frameGallery = findViewById(R.id.holi_elmenia_GrideView);
		photoContainer = findViewById(R.id.main_relative);
		saveButton = findViewById(R.id.holi_elmenia_Save);

		Animation animation1 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.blink_holi);
		saveButton.setAnimation(animation1);
		animation1.start();

		saveButton.setOnClickListener(new View.OnClickListener() {


			@Override
			public void onClick(View v)
			{

				if (interstitialAd.isReady()) {
					interstitialAd.showAd();
				}

				try{

					// The drawing cache renders photoContainer, with everything drawn inside it,
					// into a bitmap of the container's size on screen.
					photoContainer.setDrawingCacheEnabled(true);
					Bitmap b = photoContainer.getDrawingCache();

					String save = Environment.getExternalStorageDirectory().toString();
					// The folder sits under the external storage root; the result of mkdirs is not
					// checked, so a folder that cannot be made only shows up when the stream below
					// fails and "Save Failed" appears.
					File parentFile = new File(save + "/Holi Photo Frame");
					parentFile.mkdirs();
					// The name comes from the current time in milliseconds ("Cake <millis>.png"),
					// so saves made in different milliseconds never share a file.
					File saveFile = new File(parentFile, "Cake " + System.currentTimeMillis()
							+ ".png");
					String file = saveFile.getPath();
					// A clash is only possible within the same millisecond; the older file is then
					// deleted and replaced.
					if (saveFile.exists()) {
						saveFile.delete();
					}
					try {
						if (!saveFile.exists()) {
							saveFile.createNewFile();
						}
						FileOutputStream fos = new FileOutputStream(saveFile);
						// PNG is lossless and ignores the quality value 10.
						b.compress(Bitmap.CompressFormat.PNG, 10, fos);
						fos.close();
						photoContainer.setDrawingCacheEnabled(false);
						Toast.makeText(getApplicationContext(), "Save Successfully", Toast.LENGTH_LONG).show();
					} catch (Exception e) {
						e.printStackTrace();
						Toast.makeText(getApplicationContext(), "Save Failed", Toast.LENGTH_SHORT).show();
						// Returning here skips the media scan for a file that may not have been
						// written.
						return;
					}
					// Tells the media scanner about the file so gallery apps list it.
					Intent intentScanner = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
					Uri uri = Uri.fromFile(new File(file));
					intentScanner.setData(uri);
					sendBroadcast(intentScanner);

				}
				catch (OutOfMemoryError e){
					Toast.makeText(getApplicationContext(), "Out Of Memory", Toast.LENGTH_SHORT).show();
				}

				// Runs after a successful save or an out-of-memory error; the early return on a
				// write failure skips it.
				photoContainer.setDrawingCacheEnabled(true);
				photoContainer.getDrawingCache();

			}
		});



		// Both managers report back to this activity through their listener fields, which are set
		// right after creation.
		this.stickerManager = new StickerManager();
		textManager = new TextManager();
		textManager.listener = this;
		this.stickerManager.listener = this;


		LinearLayoutManager toolLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
		this.toolRecycler.setLayoutManager(toolLayoutManager);
		this.toolRecycler.setAdapter(this.toolAdapter);

		// The builder is bound to photoEditorView, and zoomable is set before PhotoEditor is built
		// from it.
		PhotoEditor.Builder builder = new PhotoEditor.Builder(this, this.photoEditorView);
		builder.zoomable = true;

		this.photoEditor = new PhotoEditor(builder);
		this.photoEditorView.setOnTouchListener(new PhotoTouchListener());

		// Tapping the background deselects every ToolItemView child by hiding its border and its
		// four handles, then hides the frame gallery.
		this.sortLayout.setOnClickListener(new View.OnClickListener() {
			                                    @Override
			                                    public void onClick(View view) {
				                                    for (int i = 0; i < sortLayout.getChildCount(); i++) {
					                                    if ((sortLayout.getChildAt(i) instanceof ToolItemView)) {

						                                    ToolItemView toolItemView = (ToolItemView) sortLayout.getChildAt(i);

						                                    toolItemView.borderView.setVisibility(View.INVISIBLE);
						                                    toolItemView.deleteHandle.setVisibility(View.INVISIBLE);
						                                    toolItemView.rotateHandle.setVisibility(View.INVISIBLE);
						                                    toolItemView.scaleHandle.setVisibility(View.INVISIBLE);
						                                    toolItemView.flipHandle.setVisibility(View.INVISIBLE);
					                                    }
				                                    }
				                                    frameGallery.setVisibility(View.GONE);
			                                    }
		                                    }
		);

	}

	@Override
	public void onResume() {
		super.onResume();
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {

			}
		}, 2000);
	}

	@Override
	public void onDestroy() {
		// Releases the interstitial created in onCreate.
		interstitialAd.destroy();
		super.onDestroy();
	}

}
