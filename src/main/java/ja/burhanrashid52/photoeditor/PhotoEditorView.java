/*
 * Stacks a source image, a GL filter view and a drawing view in one RelativeLayout, and hands out
 * the image and drawing views. The overlays start hidden and are aligned to the top and bottom of
 * the source image, whose id is 1. Child order sets drawing order, so the drawing view sits above
 * the filter view, which sits above the image. setFilterEffect shows the filter view, gives it the
 * current source bitmap and asks it to render.
 */
package ja.burhanrashid52.photoeditor;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import unnamed.DrawingView;
import unnamed.FilterEffect;
import unnamed.SourceImageView;
import unnamed.FilterGlView;
import unnamed.PhotoEditorListener;
import unnamed.GlFilter;
import unnamed.StyleableAttrs;

public class PhotoEditorView extends RelativeLayout {

	public SourceImageView sourceView;
	public DrawingView brushView;
	public FilterGlView filterView;

	public PhotoEditorView(Context context, AttributeSet attr) {
		super(context, attr);

		sourceView = new SourceImageView(getContext());
		// The overlay layout rules refer to this id, so it must stay 1.
		sourceView.setId(1);
		sourceView.setAdjustViewBounds(true);
		LayoutParams params1 = new LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		params1.addRule(CENTER_IN_PARENT, RelativeLayout.TRUE);

		if (attr != null) {
			// Index 0 of the styleable array is read as the starting image; the TypedArray is
			// recycled whether or not a drawable was found.
			TypedArray attributes = getContext().obtainStyledAttributes(attr, StyleableAttrs.editorViewAttrs);
			Drawable drawable = attributes.getDrawable(0);

			if (drawable != null) {
				sourceView.setImageDrawable(drawable);
			}
			attributes.recycle();
		}

		// the overlays below are aligned to the source image (id 1)
		brushView = new DrawingView(getContext());
		brushView.setVisibility(GONE);
		brushView.setId(2);
		LayoutParams params2 = new LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		params2.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
		params2.addRule(RelativeLayout.ALIGN_TOP, 1);
		params2.addRule(RelativeLayout.ALIGN_BOTTOM, 1);

		filterView = new FilterGlView(getContext());
		filterView.setId(3);
		filterView.setVisibility(GONE);
		LayoutParams params3 = new LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		params3.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
		params3.addRule(RelativeLayout.ALIGN_TOP, 1);
		params3.addRule(RelativeLayout.ALIGN_BOTTOM, 1);

		// The source image keeps a listener built with this view.
		sourceView.editorListener = new PhotoEditorListener(this);
		// Adding in this order puts the image at the back and the drawing view in front.
		addView(sourceView, params1);
		addView(filterView, params3);
		addView(brushView, params2);
	}

	public DrawingView getBrushDrawingView() {
		return brushView;
	}

	public ImageView getSource() {
		return sourceView;
	}

	/**
	 * The current source bitmap is read again on each call, so the filter applies to the source
	 * image, not to the last filtered output.
	 */
	public void setFilterEffect(GlFilter glFilter) {
		filterView.setVisibility(VISIBLE);
		filterView.setSourceBitmap(sourceView.getBitmap());
		filterView.glFilter = glFilter;
		filterView.requestRender();
	}

	/**
	 * Same as the GlFilter overload, but the filter is taken from the FilterEffect's glFilter
	 * field.
	 */
	public void setFilterEffect(FilterEffect filterEffect) {
		filterView.setVisibility(VISIBLE);
		filterView.setSourceBitmap(sourceView.getBitmap());
		filterView.glFilter = filterEffect.glFilter;
		filterView.requestRender();
	}

}
