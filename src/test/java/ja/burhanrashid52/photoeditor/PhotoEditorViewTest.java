/*
 * Robolectric tests of PhotoEditorView built from attributes as if inflated from XML. They check
 * that android:src reaches the source image and that the getters return the view's own fields.
 * They also check that the filter view stays hidden until a filter effect is set, and then shows
 * with the source bitmap and the chosen filter.
 */
package ja.burhanrashid52.photoeditor;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.view.View;

import com.elmenia.holiphotoeditor.eidmubarakphotoeditor.photo.editor.frame.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.FilterEffect;
import unnamed.GlFilter;

@RunWith(RobolectricTestRunner.class)
public class PhotoEditorViewTest {

    static PhotoEditorView view(String src) {
        // The attribute set acts like an XML tag with android:src, so the constructor reads the
        // attribute just as inflation would.
        return new PhotoEditorView(RuntimeEnvironment.getApplication(),
                Robolectric.buildAttributeSet().addAttribute(android.R.attr.src, src).build());
    }

    @Test
    public void imageOnXmlTagShowsInSource() {
        PhotoEditorView view = view("@drawable/ho4");
        assertEquals(R.drawable.ho4, shadowOf(view.getSource().getDrawable()).getCreatedFromResId());
        assertSame(view.sourceView, view.getSource());
        assertSame(view.brushView, view.getBrushDrawingView());
    }

    @Test
    public void filterViewGetsSourceBitmapAndFilter() {
        PhotoEditorView view = view("@drawable/ho4");
        Bitmap photo = Bitmap.createBitmap(20, 10, Bitmap.Config.ARGB_8888);
        view.getSource().setImageBitmap(photo);
        assertEquals(View.GONE, view.filterView.getVisibility());

        view.setFilterEffect(FilterEffect.SEPIA);
        assertEquals(View.VISIBLE, view.filterView.getVisibility());
        assertSame(photo, view.filterView.sourceBitmap);
        assertSame(FilterEffect.SEPIA.glFilter, view.filterView.glFilter);

        // A GlFilter built directly, not taken from FilterEffect, is passed through as the same
        // object.
        GlFilter contrast = new GlFilter("android.media.effect.effects.ContrastEffect", "contrast", 1.2f);
        view.setFilterEffect(contrast);
        assertSame(contrast, view.filterView.glFilter);
    }
}
