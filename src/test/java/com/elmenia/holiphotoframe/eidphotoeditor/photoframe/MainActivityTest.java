/*
 * Robolectric tests of MainActivity: the frame grid's contents and order, the editor launch on a
 * tap, the back-key broadcast, and the storage-permission flow with its two denial dialogs. Each
 * test builds a fresh activity through start, which decides whether permissions are granted before
 * onCreate runs. The denial tests then feed a fake permission result through deny and read the
 * dialog it leaves behind. Clicks on that dialog go through press, so work posted to the main
 * thread has run before anything is asserted.
 */
package com.elmenia.holiphotoframe.eidphotoeditor.photoframe;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.widget.ImageView;
import android.widget.ListAdapter;

import com.elmenia.holiphotoeditor.eidmubarakphotoeditor.photo.editor.frame.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * The rationale flag is set only for this permission, the one deny marks as refused.
     */
    static final String WRITE = "android.permission.WRITE_EXTERNAL_STORAGE";

    static MainActivity start(boolean granted) {
        if (granted) {
            // Granting has to happen before the activity is built, because onCreate is where it
            // decides whether to ask for permissions.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(MainActivity.storagePermissions);
        }
        // setup drives the activity through create, start, resume and visible, so its views and
        // adapter exist on return.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    static AlertDialog deny(MainActivity activity, boolean rationale) {
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(WRITE, rationale);
        // 101 is the request code the activity uses, as the permission test asserts; in the grant
        // array -1 is PERMISSION_DENIED and 0 is PERMISSION_GRANTED, so only the first permission
        // counts as refused.
        activity.onRequestPermissionsResult(101, MainActivity.storagePermissions, new int[]{-1, 0, 0});
        // Returns the most recently shown dialog, or null if none was shown.
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    static void press(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        // Runs the main-thread tasks queued by the click, such as the dismissal, before the caller
        // asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void gridShowsFramesInOrderAndTapOpensEditorWithFrame() {
        MainActivity activity = start(true);
        // The expected sequence repeats ho9, ho8 and ho5, and the test pins those repeats as well;
        // the 17 entries match the count checked below.
        int[] frames = {R.drawable.ho15, R.drawable.ho14, R.drawable.ho13, R.drawable.ho12, R.drawable.ho11, R.drawable.ho10,
                R.drawable.ho9, R.drawable.ho8, R.drawable.ho9, R.drawable.ho8, R.drawable.ho7, R.drawable.ho6, R.drawable.ho5,
                R.drawable.ho4, R.drawable.ho3, R.drawable.ho2, R.drawable.ho5};
        ListAdapter adapter = activity.gridView.getAdapter();
        assertEquals(17, adapter.getCount());
        for (int i = 0; i < frames.length; i++) {
            // A null convertView makes the adapter build a new tile, whose drawable records the
            // resource id it was loaded from.
            ImageView tile = (ImageView) adapter.getView(i, null, activity.gridView);
            assertEquals(frames[i], shadowOf(tile.getDrawable()).getCreatedFromResId());
        }

        // Position 2 maps to frames[2], which is ho13, the id expected in the "image" extra.
        activity.gridView.performItemClick(null, 2, 2);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(holi_elmenia_Edit_Activity.class.getName(), intent.getComponent().getClassName());
        assertEquals(R.drawable.ho13, intent.getIntExtra("image", 0));
    }

    @Test
    public void backSendsCloseBroadcastAndFinishes() {
        MainActivity activity = start(true);
        activity.onBackPressed();
        // Index 0 is the first broadcast sent since the application was set up for this test.
        assertEquals("ACTION_CLOSE", shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0).getAction());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void storagePermissionsAreRequestedOnlyWhenNotGranted() {
        ShadowActivity.PermissionsRequest request = shadowOf(start(false)).getLastRequestedPermission();
        assertEquals(101, request.requestCode);
        assertArrayEquals(MainActivity.storagePermissions, request.requestedPermissions);
        // A fresh activity that already holds the permissions records no request at all.
        assertNull(shadowOf(start(true)).getLastRequestedPermission());
    }

    @Test
    public void denialWithRationaleOffersRetry() {
        // Permissions start granted, so the only request recorded later is the retry made by the
        // dialog's positive button.
        MainActivity activity = start(true);
        AlertDialog dialog = deny(activity, true);
        assertEquals(activity.getString(R.string.permission_storage_save), shadowOf(dialog).getMessage());
        press(dialog, DialogInterface.BUTTON_POSITIVE);
        assertEquals(101, shadowOf(activity).getLastRequestedPermission().requestCode);

        // A second denial shows a new dialog, and its negative button only closes it.
        dialog = deny(activity, true);
        press(dialog, DialogInterface.BUTTON_NEGATIVE);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void denialWithoutRationaleOpensAppSettings() {
        MainActivity activity = start(true);
        AlertDialog dialog = deny(activity, false);
        assertEquals(activity.getString(R.string.permission_storage_save_settings), shadowOf(dialog).getMessage());
        press(dialog, DialogInterface.BUTTON_POSITIVE);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, intent.getAction());
        // The "package:" URI points the details screen at this app.
        assertEquals("package:" + activity.getPackageName(), intent.getDataString());

        dialog = deny(activity, false);
        press(dialog, DialogInterface.BUTTON_NEGATIVE);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void grantedOrCancelledResultShowsNoDialog() {
        MainActivity activity = start(true);
        // A granted first result, and the empty arrays the system passes when a request is
        // cancelled, must both leave no dialog.
        activity.onRequestPermissionsResult(101, MainActivity.storagePermissions, new int[]{0, -1, -1});
        activity.onRequestPermissionsResult(101, new String[0], new int[0]);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }
}
