/*
 * Robolectric tests of the album screens. Pictures are written into the album folder on emulated
 * external storage, then the grid and full-view activities are built and driven by clicks. The
 * checks read the intents each activity starts, its toasts and broadcasts, and SharedPhotoState,
 * through which the grid hands the picked picture to the full view.
 */
package com.elmenia.holiphotoframe.eidphotoeditor.photoframe;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.GridView;

import com.elmenia.holiphotoeditor.eidmubarakphotoeditor.photo.editor.frame.R;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import unnamed.SharedPhotoState;

@RunWith(RobolectricTestRunner.class)
public class AlbumTest {

    /**
     * Writes an 8 by 8 PNG into the album folder under the given name and returns its file; mkdirs
     * does nothing when the folder already exists.
     */
    static File savePicture(String name) throws Exception {
        File folder = new File(Environment.getExternalStorageDirectory(), "Holi Photo Frame");
        folder.mkdirs();
        File file = new File(folder, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /**
     * Clicks the view with the given id and returns the intent of the next activity it started, or
     * null if it started none.
     */
    static Intent clickOn(android.app.Activity activity, int id) {
        activity.findViewById(id).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void gridListsSavedPicturesAndOpensOneInFullView() throws Exception {
        File first = savePicture("Cake 1.jpg");
        savePicture("Cake 2.jpg");
        holi_elmenia_MyAlbum_Gridview grid = Robolectric.buildActivity(holi_elmenia_MyAlbum_Gridview.class).setup().get();
        // Both pictures saved above are listed, so the empty-folder hint is hidden.
        assertEquals(2, grid.adapter.getCount());
        assertEquals(View.GONE, grid.saveHint.getVisibility());

        // The grid's order is not assumed, so the tile index of the first picture is looked up.
        int index = grid.imagePaths.indexOf(first.getAbsolutePath());
        // A tile built fresh, with no recycled view, must still open the full view when clicked.
        grid.adapter.getView(index, null, (GridView) grid.findViewById(R.id.holi_elmenia_picGridviews)).performClick();
        Intent open = shadowOf(grid).getNextStartedActivity();
        assertEquals(holi_elmenia_MyAlbum_FullView.class.getName(), open.getComponent().getClassName());
        assertEquals(first.getAbsolutePath(), SharedPhotoState.selectedPath);

        holi_elmenia_MyAlbum_FullView full = Robolectric.buildActivity(holi_elmenia_MyAlbum_FullView.class, open).setup().get();
        // assertSame checks that the full view shows the very Bitmap object the grid stored, not a
        // decoded copy.
        assertSame(SharedPhotoState.selectedBitmap, ((BitmapDrawable) full.fullImageView.getDrawable()).getBitmap());
        assertNotNull(SharedPhotoState.selectedBitmap);
    }

    @Test
    public void emptyFolderShowsSaveHint() {
        holi_elmenia_MyAlbum_Gridview grid = Robolectric.buildActivity(holi_elmenia_MyAlbum_Gridview.class).setup().get();
        assertEquals(0, grid.adapter.getCount());
        // With no pictures in the folder, the adapter is empty and the hint shows.
        assertEquals(View.VISIBLE, grid.saveHint.getVisibility());
    }

    @Test
    public void gridPromoAndBack() {
        holi_elmenia_MyAlbum_Gridview grid = Robolectric.buildActivity(holi_elmenia_MyAlbum_Gridview.class).setup().get();
        assertEquals("http://promo.example", clickOn(grid, R.id.holi_qrk).getDataString());
        clickOn(grid, R.id.holi_elmenia_back);
        // Index 0 is the first broadcast sent in this test; leaving the screen must also finish
        // the activity.
        assertEquals("ACTION_CLOSE", shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0).getAction());
        assertTrue(grid.isFinishing());
    }

    @Test
    public void fullViewSharesDeletesAndGoesBack() throws Exception {
        File picture = savePicture("Cake 3.jpg");
        SharedPhotoState.selectedPath = picture.getAbsolutePath();
        SharedPhotoState.selectedBitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        holi_elmenia_MyAlbum_FullView full = Robolectric.buildActivity(holi_elmenia_MyAlbum_FullView.class).setup().get();
        // AdEventLogger tags its logs with the listener's class name, so any entry here shows the
        // full view's interstitial listener received an event.
        assertFalse(ShadowLog.getLogsForTag("FullViewAdListener").isEmpty());

        Intent chooser = clickOn(full, R.id.holi_starunityy_picShares);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("image/*", share.getType());
        Uri stream = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", stream.getScheme());
        // The shared stream must be a readable content URI that decodes to an image.
        assertNotNull(BitmapFactory.decodeStream(full.getContentResolver().openInputStream(stream)));
        assertEquals("Share Image", ShadowToast.getTextOfLatestToast());

        clickOn(full, R.id.holi_elmenia_picdelete);
        // Deleting removes the picture's file from storage.
        assertFalse(picture.exists());
        assertEquals("Delet Image", ShadowToast.getTextOfLatestToast());

        assertEquals("http://promo.example", clickOn(full, R.id.holi_qrksd).getDataString());
        clickOn(full, R.id.holi_elmenia_back);
        assertEquals("ACTION_CLOSE", shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0).getAction());
        assertTrue(full.isFinishing());
    }

    @Test
    public void fullViewWithoutBitmapToasts() {
        SharedPhotoState.selectedBitmap = null;
        holi_elmenia_MyAlbum_FullView full = Robolectric.buildActivity(holi_elmenia_MyAlbum_FullView.class).setup().get();
        // With no bitmap in SharedPhotoState, the view stays empty and a toast reports it.
        assertNull(full.fullImageView.getDrawable());
        assertEquals("Image Not Loaded...", ShadowToast.getTextOfLatestToast());
    }
}
