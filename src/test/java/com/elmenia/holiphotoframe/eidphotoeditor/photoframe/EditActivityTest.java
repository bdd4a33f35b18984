/*
 * Robolectric tests of the editor activity, which is started with a frame drawable id in the
 * "image" extra. Helpers build multi-pointer touch events and draw brush strokes. The tests check
 * how strokes move between DrawingView's stacks and PhotoEditor's lists, how camera and gallery
 * results replace the photo, how saving composes and scans a picture, and how one and two fingers
 * move and scale the photo.
 */
package com.elmenia.holiphotoframe.eidphotoeditor.photoframe;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.view.MotionEvent;
import android.view.View;

import com.elmenia.holiphotoeditor.eidmubarakphotoeditor.photo.editor.frame.R;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import unnamed.DrawingView;
import unnamed.ToolItemView;

@RunWith(RobolectricTestRunner.class)
public class EditActivityTest {

    /**
     * Builds, starts and resumes the editor with the given frame id under the "image" extra.
     */
    static holi_elmenia_Edit_Activity start(int frame) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), holi_elmenia_Edit_Activity.class).putExtra("image", frame);
        return Robolectric.buildActivity(holi_elmenia_Edit_Activity.class, intent).setup().get();
    }

    /** A touch event with one pointer for each x, y pair. */
    static MotionEvent touch(int action, float... xy) {
        // Integer division drops an odd trailing value; touch(ACTION_MOVE, 30, 50, 230, 50) gives
        // two pointers with ids 0 and 1.
        int count = xy.length / 2;
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[count];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
        for (int i = 0; i < count; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
        }
        // Zero times, meta and button state, device, edge flags, source and flags; precision 1 in
        // x and y.
        return MotionEvent.obtain(0, 0, action, count, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    /**
     * Each stroke is a down, a move and an up. The up pushes one entry onto undoStack and makes
     * PhotoEditor append the brush view to addedViews, so n strokes give n of each.
     */
    static DrawingView drawStrokes(holi_elmenia_Edit_Activity editor, int strokes) {
        DrawingView brush = editor.photoEditorView.brushView;
        brush.setVisibility(View.VISIBLE);
        for (int i = 0; i < strokes; i++) {
            // The start y shifts with i, so each stroke's path differs.
            brush.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 10, 10 + i));
            brush.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 40, 50));
            brush.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, 60, 70));
        }
        return brush;
    }

    /**
     * Clicks the view and returns the next intent started for a result, with its request code.
     */
    static ShadowActivity.IntentForResult click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        return shadowOf(activity).getNextStartedActivityForResult();
    }

    static Bitmap photo(holi_elmenia_Edit_Activity editor) {
        return editor.photoEditorView.sourceView.getBitmap();
    }

    @Test
    public void chosenFrameShowsOverPhoto() {
        holi_elmenia_Edit_Activity editor = start(R.drawable.ho7);
        // The drawable's source resource id shows that the frame from the extra reached mainImage.
        assertEquals(R.drawable.ho7, shadowOf(editor.mainImage.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void cameraPhotoReplacesPhotoAndEdits() {
        holi_elmenia_Edit_Activity editor = start(R.drawable.ho7);
        drawStrokes(editor, 1);
        ShadowActivity.IntentForResult request = click(editor, R.id.holi_elmenia_Camera);
        assertEquals("android.media.action.IMAGE_CAPTURE", request.intent.getAction());
        assertEquals(52, request.requestCode);

        Bitmap shot = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        // A cancelled result must leave the photo unset and the stroke in place.
        shadowOf(editor).receiveResult(request.intent, Activity.RESULT_CANCELED, null);
        assertNull(photo(editor));
        assertEquals(1, editor.photoEditor.addedViews.size());

        // An OK result with a "data" bitmap shows that same bitmap and wipes both the added views
        // and the strokes.
        shadowOf(editor).receiveResult(request.intent, Activity.RESULT_OK, new Intent().putExtra("data", shot));
        assertSame(shot, photo(editor));
        assertTrue(editor.photoEditor.addedViews.isEmpty());
        assertTrue(editor.photoEditorView.brushView.undoStack.isEmpty());
    }

    @Test
    public void galleryPhotoReplacesPhotoAndEdits() {
        holi_elmenia_Edit_Activity editor = start(R.drawable.ho7);
        drawStrokes(editor, 1);
        ShadowActivity.IntentForResult request = click(editor, R.id.holi_elmenia_imgGallery);
        assertEquals(53, request.requestCode);
        // The started intent is a chooser wrapping the GET_CONTENT request in EXTRA_INTENT.
        Intent pick = request.intent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        assertEquals("image/*", pick.getType());

        Uri picked = Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "picked.png"));
        shadowOf(editor).receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(picked));
        // Robolectric's shadow bitmap describes where it was decoded from, so finding the URI in
        // the description shows the picked file was loaded.
        assertTrue(shadowOf(photo(editor)).getDescription().contains(picked.toString()));
        assertTrue(editor.photoEditor.redoViews.isEmpty() && editor.photoEditor.addedViews.isEmpty());
    }

    @Test
    public void undoAndRedoMoveStrokes() {
        holi_elmenia_Edit_Activity editor = start(R.drawable.ho7);
        // Undo and redo with nothing to move must not fail.
        editor.findViewById(R.id.holi_elmenia_back).performClick();
        editor.findViewById(R.id.holi_elmenia_forwad).performClick();
        DrawingView brush = drawStrokes(editor, 2);
        assertEquals(2, brush.undoStack.size());
        assertEquals(2, editor.photoEditor.addedViews.size());

        // Undo moves the newest stroke to redoStack and the brush view entry from addedViews to
        // redoViews; the redo below moves both back.
        editor.findViewById(R.id.holi_elmenia_back).performClick();
        assertEquals(1, brush.undoStack.size());
        assertEquals(1, brush.redoStack.size());
        assertEquals(1, editor.photoEditor.addedViews.size());
        assertEquals(1, editor.photoEditor.redoViews.size());

        editor.findViewById(R.id.holi_elmenia_forwad).performClick();
        assertEquals(2, brush.undoStack.size());
        assertEquals(0, brush.redoStack.size());
        assertEquals(2, editor.photoEditor.addedViews.size());
        assertEquals(0, editor.photoEditor.redoViews.size());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void saveWritesComposedPicture() {
        holi_elmenia_Edit_Activity editor = start(R.drawable.ho2);
        editor.saveButton.performClick();
        assertEquals("Save Successfully", ShadowToast.getTextOfLatestToast());

        File[] saved = new File(Environment.getExternalStorageDirectory(), "Holi Photo Frame").listFiles();
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName().matches("Cake \\d+\\.png"));
        Bitmap picture = BitmapFactory.decodeFile(saved[0].getPath());
        // The saved picture is as wide as photoContainer; the pixel at (2, 2) must match the
        // expected frame colour, and the centre must be white.
        assertEquals(editor.photoContainer.getWidth(), picture.getWidth());
        assertEquals(Color.parseColor("#E53935"), picture.getPixel(2, 2));
        assertEquals(Color.WHITE, picture.getPixel(picture.getWidth() / 2, picture.getHeight() / 2));

        Intent scan = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0);
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
        // The media-scan broadcast must carry the saved file's URI.
        assertEquals(Uri.fromFile(saved[0]), scan.getData());
    }

    @Test
    public void saveFailureShowsErrorAndScansNothing() throws Exception {
        holi_elmenia_Edit_Activity editor = start(R.drawable.ho2);
        // A plain file now sits where the album folder goes, so the save cannot write into it;
        // createNewFile returning true shows the path was free.
        assertTrue(new File(Environment.getExternalStorageDirectory(), "Holi Photo Frame").createNewFile());
        editor.saveButton.performClick();
        assertEquals("Save Failed", ShadowToast.getTextOfLatestToast());
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().isEmpty());
    }

    @Test
    public void closeGoesBack() {
        holi_elmenia_Edit_Activity editor = start(R.drawable.ho7);
        editor.findViewById(R.id.holi_elmenia_bandh).performClick();
        assertTrue(editor.isFinishing());
    }

    @Test
    public void backgroundTapHidesHandlesAndFrameGallery() {
        holi_elmenia_Edit_Activity editor = start(R.drawable.ho7);
        ToolItemView item = new ToolItemView(editor);
        editor.sortLayout.addView(item);
        // Tapping the background hides every part of a placed item as INVISIBLE, which keeps its
        // layout, and closes the frame gallery with GONE.
        editor.sortLayout.performClick();
        for (View part : new View[]{item.borderView, item.deleteHandle, item.rotateHandle, item.scaleHandle, item.flipHandle}) {
            assertEquals(View.INVISIBLE, part.getVisibility());
        }
        assertEquals(View.GONE, editor.frameGallery.getVisibility());
    }

    @Test
    public void oneFingerDragsAndTwoFingersPinchPhoto() {
        View photo = start(R.drawable.ho7).photoEditorView;
        photo.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 10, 10));
        photo.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 30, 50));
        // One finger moving from (10, 10) to (30, 50) shifts the photo by 20 and 40.
        assertEquals(20f, photo.getTranslationX(), 0.01f);
        assertEquals(40f, photo.getTranslationY(), 0.01f);

        // The second pointer is at index 1, encoded in the action's pointer-index bits; the two
        // fingers start 100 apart.
        photo.dispatchTouchEvent(touch(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 30, 50, 130, 50));
        photo.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 30, 50, 230, 50));
        // Spacing doubles from 100 to 200, so the scale goes from 1 to 2, and the two-finger move
        // leaves the translation at 20.
        assertEquals(2f, photo.getScaleX(), 0.01f);
        assertEquals(2f, photo.getScaleY(), 0.01f);
        assertEquals(20f, photo.getTranslationX(), 0.01f);
    }
}
