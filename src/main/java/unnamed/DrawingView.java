/*
 * Records finger strokes as paths and draws them. A touch from down to up builds one Path. On
 * release, the path and a copy of the current paint go onto undoStack and the actionHandler is
 * told. onDraw paints the finished strokes first, then the one in progress.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.Pair;
import android.view.MotionEvent;
import android.view.View;

import java.util.Stack;

/**
 * The brush view: each touch from down to up draws one stroke. Strokes shown are in undoStack,
 * undone ones wait in redoStack.
 */
public class DrawingView extends View {
    public Stack<Pair<Path, Paint>> undoStack = new Stack<>();
    public Stack<Pair<Path, Paint>> redoStack = new Stack<>();
    public ActionHandler actionHandler;
    /**
     * Paint for the next stroke; each finished stroke keeps its own copy, so changing this later
     * leaves earlier strokes as they were drawn.
     */
    public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Path path;

    public DrawingView(Context context) {
        super(context);
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeWidth(25);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Iterating a Stack walks from bottom to top, so older strokes are drawn first and newer
        // ones land over them.
        for (Pair<Path, Paint> stroke : undoStack) {
            canvas.drawPath(stroke.first, stroke.second);
        }
        if (path != null) {
            canvas.drawPath(path, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                path = new Path();
                path.moveTo(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_MOVE:
                path.lineTo(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_UP:
                path.lineTo(event.getX(), event.getY());
                undoStack.push(new Pair<>(path, new Paint(paint)));
                // Clearing the path stops onDraw from painting this stroke a second time over its
                // copy in undoStack.
                path = null;
                if (actionHandler != null) {
                    actionHandler.onDrawingViewAdded(this);
                }
                break;
        }
        invalidate();
        return true;
    }
}
