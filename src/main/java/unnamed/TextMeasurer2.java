/*
 * Measures the width and ascent of a string drawn with a TextAppearance and caches them until
 * something invalidates them. The dirty flag links the parts: applyAppearance and both font
 * callbacks set it, and updateMetrics clears it after measuring. Listeners learn of changes
 * through onInvalidate. They are held weakly, so every use checks for a listener that has been
 * collected.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextPaint;

import java.lang.ref.WeakReference;

public final class TextMeasurer2 {

    public float textWidth;

    public TextAppearance textAppearance;

    /**
     * Flag 1 is Paint.ANTI_ALIAS_FLAG.
     */
    public final TextPaint textPaint = new TextPaint(1);

    public final BaseEncoder fontCallback = new BaseEncoder(24) {
        @Override
        public final void applyTypeface(Typeface typeface, boolean synchronous) {
            // Synchronous results are ignored here, because applyAppearance marks the metrics
            // dirty and notifies on its own after applying the font.
            if (synchronous) {
                return;
            }
            TextMeasurer2 measurer = TextMeasurer2.this;
            measurer.dirty = true;
            StateListener stateListener = (StateListener) measurer.listenerRef.get();
            if (stateListener != null) {
                stateListener.onInvalidate();
            }
        }

        @Override
        public final void setState(int reason) {
            TextMeasurer2 measurer = TextMeasurer2.this;
            measurer.dirty = true;
            StateListener stateListener = (StateListener) measurer.listenerRef.get();
            if (stateListener != null) {
                stateListener.onInvalidate();
            }
        }
    };

    public boolean dirty = true;

    public float textAscent = 0.0f;

    public WeakReference<StateListener> listenerRef = new WeakReference<>(null);

    public interface StateListener {
        int[] getState();

        void onInvalidate();

        boolean onStateChange(int[] state);
    }

    public TextMeasurer2(StateListener stateListener) {
        this.listenerRef = new WeakReference<>(stateListener);
    }

    public final float measureWidth(String str) {
        // While dirty is false, the cached width is returned for any string, so the cache does not
        // track which string was measured.
        if (!this.dirty) {
            return this.textWidth;
        }
        updateMetrics(str);
        return this.textWidth;
    }

    public final void updateMetrics(String str) {
        // A null string gives zero width and zero ascent.
        this.textWidth = str == null ? 0.0f : this.textPaint.measureText((CharSequence) str, 0, str.length());
        // Font-metrics ascent is negative, so its absolute value is the height above the baseline.
        this.textAscent = str == null ? 0.0f : Math.abs(this.textPaint.getFontMetrics().ascent);
        this.dirty = false;
    }

    public final void applyAppearance(TextAppearance textAppearance, Context context) {
        // Compares by identity, so passing the same appearance again does nothing. Passing null
        // clears it and notifies, but leaves the paint and the dirty flag as they were.
        if (this.textAppearance != textAppearance) {
            this.textAppearance = textAppearance;
            if (textAppearance != null) {
                textAppearance.applyFont(context, this.textPaint, this.fontCallback);
                StateListener listener = (StateListener) this.listenerRef.get();
                if (listener != null) {
                    // The drawable state is copied to the paint before updateDrawState, so
                    // state-dependent colors resolve for the listener's current state.
                    this.textPaint.drawableState = listener.getState();
                }
                textAppearance.updateDrawState(context, this.textPaint, this.fontCallback);
                this.dirty = true;
            }
            StateListener listener = (StateListener) this.listenerRef.get();
            if (listener != null) {
                listener.onInvalidate();
                listener.onStateChange(listener.getState());
            }
        }
    }
}
