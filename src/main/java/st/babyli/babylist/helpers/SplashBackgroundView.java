/*
 * ViewGroup that paints two filled wave shapes across its bottom edge: a back wave in a
 * half-transparent colour and, on top, a front wave in the full colour. The colour comes from the
 * first styled attribute, or the eggplant pair of colours when that attribute is 0 or unset. The
 * constructor and setColor both inflate splash_background into the view. onLayout does nothing, so
 * this class doesn't position those children.
 */
package st.babyli.babylist.helpers;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import e.h.e.a;

import st.babyli.babylist.R;
import st.babyli.babylist.Styleables;

public class SplashBackgroundView extends ViewGroup {
    private Integer color = 0;
    private Integer transparentColor;

    public SplashBackgroundView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // ViewGroups skip onDraw by default; this flag has to be cleared or the waves would not be
        // painted.
        setWillNotDraw(false);
        transparentColor = 0;

        TypedArray attributes = context.obtainStyledAttributes(attrs, Styleables.SPLASH_BACKGROUND_VIEW);

        color = attributes.getColor(0, 0);
        attributes.recycle();
        // A colour of 0 counts as unset, so an explicitly transparent attribute also falls back to
        // eggplant.
        if (color == 0) {
            color = getResources().getColor(R.color.eggplant);
            transparentColor = getResources().getColor(R.color.eggplant_transparent);
        } else {
            transparentColor = a.d(color, 50);
        }
        inflate(context, R.layout.splash_background, this);
        initViews();
    }

    /**
     * The path starts one pixel below the bottom edge, rises to the start point, curves to the end
     * point, drops back below the bottom and closes. The result is a filled area under the curve
     * with no gap along the bottom edge.
     */
    private void drawWave(Canvas canvas, int color, float fromX, float fromY, float ctrlX, float ctrlY, float toX, float toY, float screenHeight) {
        final Paint paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color);

        final Path firstWavePath = new Path();
        firstWavePath.moveTo(0, screenHeight + 1);
        firstWavePath.lineTo(fromX, fromY);
        firstWavePath.quadTo(ctrlX, ctrlY, toX, toY);
        firstWavePath.lineTo(toX, screenHeight + 1);
        firstWavePath.close();

        canvas.drawPath(firstWavePath, paint);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        final float screenHeight = getMeasuredHeight();
        final float screenWidth = getMeasuredWidth();

        // First wave
        final int firstWaveColor = transparentColor;
        // coordinates
        final float firstWaveFromX = 0;
        // With height 1000 and width 500, the first wave runs from (0,800) through control point
        // (300,1080) to (500,1000).
        final float firstWaveFromY = screenHeight * 0.80f;
        final float firstWaveCtrlX = screenWidth * 0.60f;
        final float firstWaveCtrlY = screenHeight * 1.08f;
        final float firstWaveToX = screenWidth;
        final float firstWaveToY = screenHeight;
        drawWave(canvas, firstWaveColor, firstWaveFromX, firstWaveFromY, firstWaveCtrlX, firstWaveCtrlY, firstWaveToX, firstWaveToY, screenHeight);

        // Second wave
        final int secondWaveColor = color;
        // coordinates
        final float secondWaveFromX = 0;
        // For the same size, the second wave runs from (0,940) through control point (300,1080) to
        // (500,820). It is drawn after the first, so it paints over it.
        final float secondWaveFromY = screenHeight * 0.94f;
        final float secondWaveCtrlX = screenWidth * 0.60f;
        final float secondWaveCtrlY = screenHeight * 1.08f;
        final float secondWaveToX = screenWidth;
        final float secondWaveToY = screenHeight * 0.82f;
        drawWave(canvas, secondWaveColor, secondWaveFromX, secondWaveFromY, secondWaveCtrlX, secondWaveCtrlY, secondWaveToX, secondWaveToY, screenHeight);
    }

    /**
     * Takes a colour resource id, not a colour value, and inflates the layout into this view
     * again.
     */
    public void setColor(Integer _color) {
        color = getResources().getColor(_color);
        transparentColor = a.d(color, 50);
        inflate(getContext(), R.layout.splash_background, this);
        initViews();
    }

    private void initViews() {
    }
}
