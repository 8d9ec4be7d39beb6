/*
 * Seek bar drawable helper that, on top of the base handling, reads a thumb, a tick mark drawable
 * and tint attributes. It keeps the tick mark in the thumb field, tints it, and draws it at each
 * step. applyDrawables loads and tints the drawable. drawTickMarks later draws from the stored
 * drawable using the bar's current size and max.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

public final class SeekBarHelper extends SeekBarDrawableHelper {
    public boolean hasTintList = false;
    public boolean hasTintMode = false;
    public final CompatSeekBar seekBar2;
    public ColorStateList tintList = null;
    public PorterDuff.Mode tintMode = null;
    public Drawable thumb;

    public SeekBarHelper(CompatSeekBar seekBar) {
        super(seekBar);
        this.seekBar2 = seekBar;
    }

    @Override // unnamed.SeekBarDrawableHelper
    public final void applyDrawables(AttributeSet attributeSet, int i) {
        // Both the base call and the lookups below use a fixed default style attribute in place of
        // the argument i.
        super.applyDrawables(attributeSet, 2130969719);
        CompatSeekBar seekBar = this.seekBar2;
        Context context = seekBar.getContext();
        int[] iArr = Styleables.SEEK_BAR;
        TintedAttributes attributes = TintedAttributes.obtain(context, attributeSet, iArr, 2130969719);
        TypedArray typedArray = attributes.array;
        ViewCompatHolder.saveAttributes(seekBar, seekBar.getContext(), iArr, attributeSet, attributes.array, 2130969719, 0);
        // Index 0 sets the seek bar's thumb only when a drawable is present; otherwise the current
        // thumb stays.
        Drawable thumbDrawable = attributes.getDrawableIfKnown(0);
        if (thumbDrawable != null) {
            seekBar.setThumb(thumbDrawable);
        }
        Drawable tickMark = attributes.getDrawable(1);
        Drawable drawable = this.thumb;
        if (drawable != null) {
            // Detaches the previous drawable so that, once replaced, it no longer invalidates this
            // seek bar.
            drawable.setCallback(null);
        }
        this.thumb = tickMark;
        if (tickMark != null) {
            tickMark.setCallback(seekBar);
            Drawable drawable2 = this.thumb;
            drawable2.setLayoutDirection(seekBar.getLayoutDirection());
            if (drawable2.isStateful()) {
                drawable2.setState(seekBar.getDrawableState());
            }
            // This call still uses the tint values held before this method. The tint attributes
            // are read below and applied by the second applyTint.
            applyTint();
        }
        seekBar.invalidate();
        if (typedArray.hasValue(3)) {
            this.tintMode = TintModes.parseTintMode(typedArray.getInt(3, -1), this.tintMode);
            this.hasTintMode = true;
        }
        if (typedArray.hasValue(2)) {
            this.tintList = attributes.getColorStateList(2);
            this.hasTintList = true;
        }
        // recycle comes after the last attribute read. The applyTint after it uses only the values
        // already copied into fields.
        attributes.recycle();
        applyTint();
    }

    public final void applyTint() {
        Drawable drawable = this.thumb;
        if (drawable != null && (this.hasTintList || this.hasTintMode)) {
            // mutate() gives this drawable its own state, so tinting it does not change other
            // drawables that share its resource.
            Drawable mutate = drawable.mutate();
            this.thumb = mutate;
            if (this.hasTintList) {
                mutate.setTintList(this.tintList);
            }
            if (this.hasTintMode) {
                this.thumb.setTintMode(this.tintMode);
            }
            if (this.thumb.isStateful()) {
                this.thumb.setState(this.seekBar2.getDrawableState());
            }
        }
    }

    public final void drawTickMarks(Canvas canvas) {
        if (this.thumb != null) {
            CompatSeekBar seekBar = this.seekBar2;
            int max = seekBar.getMax();
            if (max > 1) {
                int intrinsicWidth = this.thumb.getIntrinsicWidth();
                int intrinsicHeight = this.thumb.getIntrinsicHeight();
                // A negative intrinsic size falls back to a half size of 1. An 8-pixel-wide mark
                // gets bounds from -4 to 4, centered on the origin.
                int halfWidth = intrinsicWidth >= 0 ? intrinsicWidth / 2 : 1;
                int halfHeight = intrinsicHeight >= 0 ? intrinsicHeight / 2 : 1;
                this.thumb.setBounds(-halfWidth, -halfHeight, halfWidth, halfHeight);
                // Step between marks: for width 220, paddings of 10 each and max 4, (220 - 20) / 4
                // = 50. The marks then land at 0, 50, ..., 200 from the left padding, five in all,
                // on the vertical center.
                float width = (float) ((seekBar.getWidth() - seekBar.getPaddingLeft()) - seekBar.getPaddingRight()) / max;
                int save = canvas.save();
                canvas.translate(seekBar.getPaddingLeft(), seekBar.getHeight() / 2);
                for (int i = 0; i <= max; i++) {
                    this.thumb.draw(canvas);
                    canvas.translate(width, 0.0f);
                }
                canvas.restoreToCount(save);
            }
        }
    }
}
