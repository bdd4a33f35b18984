/*
 * Turns touches on a view into translation and scale changes, keeping the last raw position and
 * the pinch's starting spacing and scale between events.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

/**
 * Moves the touched view: one finger drags it, two fingers pinch to scale it.
 */
public class PhotoTouchListener implements View.OnTouchListener {
    public float lastX, lastY, startSpacing, startScale;

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Raw screen coordinates are used because the view's own coordinates shift as it
                // moves.
                lastX = event.getRawX();
                lastY = event.getRawY();
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                startSpacing = spacing(event);
                startScale = view.getScaleX();
                break;
            case MotionEvent.ACTION_MOVE:
                if (event.getPointerCount() > 1) {
                    if (startSpacing > 0) {
                        // Scale follows finger spacing: spacing going from 100 to 200 at start
                        // scale 1 gives 2. A start spacing of 0 is skipped to avoid dividing by
                        // zero.
                        float scale = startScale * spacing(event) / startSpacing;
                        view.setScaleX(scale);
                        view.setScaleY(scale);
                    }
                } else {
                    // lastX is NaN after a finger lifts, so the first one-finger move only records
                    // its position and the view does not jump.
                    if (!Float.isNaN(lastX)) {
                        view.setTranslationX(view.getTranslationX() + event.getRawX() - lastX);
                        view.setTranslationY(view.getTranslationY() + event.getRawY() - lastY);
                    }
                    lastX = event.getRawX();
                    lastY = event.getRawY();
                }
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // the finger that stays starts a new drag from where it is
                lastX = Float.NaN;
                break;
        }
        return true;
    }

    public static float spacing(MotionEvent event) {
        // Distance between the first two pointers, so at least two must be down.
        return (float) Math.hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1));
    }
}
