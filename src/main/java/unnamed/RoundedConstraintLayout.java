/*
 * A ConstraintLayout that inflates its own layout and paints itself with a white RoundedDrawable.
 * All four corners use a proportional corner size of 0.5, and a corner size is read from styled
 * attributes. Whenever a child is added or removed, it posts one shared UpdateRunnable to the
 * view's handler. Any pending copy is removed first, so several changes before the handler runs
 * lead to a single run.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.WeakHashMap;

public class RoundedConstraintLayout extends ConstraintLayout {

    /**
     * Pixel size read from index 0 of the styled attribute group, and 0 when the attribute is
     * unset.
     */
    public int cornerSize;
    public final RoundedDrawable backgroundDrawable;
    public final UpdateRunnable updateRunnable;

    public void initViews() {
        throw null;
    }

    public RoundedConstraintLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        LayoutInflater.from(context).inflate(R.layout.rounded_constraint_layout, this);

        backgroundDrawable = new RoundedDrawable();
        ProportionalCornerSize halfCornerSize = new ProportionalCornerSize(0.5f);
        ShapeModel.Builder builder = backgroundDrawable.drawableState.shapeAppearanceModel.toBuilder();
        builder.topLeftCorner = halfCornerSize;
        builder.topRightCorner = halfCornerSize;
        builder.bottomRightCorner = halfCornerSize;
        builder.bottomLeftCorner = halfCornerSize;
        backgroundDrawable.setShapeAppearanceModel(builder.build());
        // Starts as opaque white. setBackgroundColor later changes only this drawable's fill
        // color, so the rounded shape is kept.
        backgroundDrawable.setFillColor(ColorStateList.valueOf(0xFFFFFFFF));
        WeakHashMap<View, ViewAnimatorEntry> viewAnimators = ViewCompatStore.viewAnimators;

        setBackground(backgroundDrawable);
        // Attributes are resolved with defStyleAttr and no default style resource, and the array
        // is recycled once the size is read.
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attrs, StyleableAttrIds.attrIdsGroupAd, defStyleAttr, 0);
        this.cornerSize = obtainStyledAttributes.getDimensionPixelSize(0, 0);
        this.updateRunnable = new UpdateRunnable(this);
        obtainStyledAttributes.recycle();
    }

    @Override
    public final void addView(View view, int index, ViewGroup.LayoutParams params) {
        super.addView(view, index, params);
        // A child without an id gets a generated one before the update is scheduled.
        if (view.getId() == View.NO_ID) {
            WeakHashMap<View, ViewAnimatorEntry> viewAnimators = ViewCompatStore.viewAnimators;
            view.setId(View.generateViewId());
        }
        // getHandler returns null while the view is not attached, so changes made then schedule no
        // update.
        Handler handler = getHandler();
        if (handler != null) {
            handler.removeCallbacks(updateRunnable);
            handler.post(updateRunnable);
        }
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        initViews();
    }

    @Override
    public final void onViewRemoved(View view) {
        super.onViewRemoved(view);
        Handler handler = getHandler();
        if (handler != null) {
            handler.removeCallbacks(updateRunnable);
            handler.post(updateRunnable);
        }
    }

    @Override
    public final void setBackgroundColor(int color) {
        backgroundDrawable.setFillColor(ColorStateList.valueOf(color));
    }
}
