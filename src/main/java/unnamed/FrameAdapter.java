/*
 * Feeds a GridView one tile per drawable id; getItem returns the id itself, boxed, and getItemId
 * returns the position.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

/**
 * The frame grid: one square tile for each drawable id, in array order.
 */
public class FrameAdapter extends BaseAdapter {
    public Context context;
    public int[] frames;

    public FrameAdapter(Context context, int[] frames) {
        this.context = context;
        this.frames = frames;
    }

    public int getCount() {
        return frames.length;
    }

    public Object getItem(int position) {
        return frames[position];
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView imageView;
        // Only fresh tiles get size, scaling and padding; a recycled view already has them, so
        // only its image is replaced.
        if (convertView == null) {
            imageView = new ImageView(context);
            // Full column width and 300 pixels tall; FIT_CENTER keeps the whole frame visible
            // inside the 8-pixel padding.
            imageView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, 300));
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            imageView.setPadding(8, 8, 8, 8);
        } else {
            imageView = (ImageView) convertView;
        }
        imageView.setImageResource(frames[position]);
        return imageView;
    }
}
