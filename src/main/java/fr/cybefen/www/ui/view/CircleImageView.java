/*
 * Draws its image inside a circle. Before each draw it builds a circle path centred in the view,
 * with a radius of half the shorter side, and clips the canvas to it.
 */
package fr.cybefen.www.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image cut to the circle inside the view.
 */
public class CircleImageView extends AppCompatImageView {
    /**
     * One path is reused on each draw, so onDraw allocates no new path.
     */
    private final Path mPath = new Path();

    public CircleImageView(Context context) {
        super(context);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The path is rebuilt on each draw, so the circle follows any size change.
        mPath.reset();
        // For a 200×100 view the centre is (100, 50) and the radius is min(200, 100) / 2 = 50, so
        // the circle fills the height.
        mPath.addCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, Path.Direction.CW);
        // The clip has to come before super.onDraw; after it, the image would already be drawn
        // unclipped.
        canvas.clipPath(mPath);
        super.onDraw(canvas);
    }
}
