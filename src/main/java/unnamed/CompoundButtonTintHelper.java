/*
 * Sets up a CompoundButton's button drawable and tint from XML attributes and re-applies a stored
 * tint to it. loadFromAttributes reads the styled attributes, picks the drawable, and hands the
 * tint list and mode straight to the button, recycling the attribute array at the end.
 * applyButtonTint uses the tint values and flags held in this helper's fields and does nothing
 * unless a drawable exists and at least one flag is set.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.CompoundButton;

public final class CompoundButtonTintHelper {
    public final CompoundButton button;

    /**
     * These flags decide whether buttonTintList and buttonTintMode are applied; a null tint list
     * is still applied when hasButtonTint is true.
     */
    public boolean hasButtonTint = false;
    public boolean hasButtonTintMode = false;
    public boolean pendingTintApply;

    public ColorStateList buttonTintList = null;
    public PorterDuff.Mode buttonTintMode = null;

    public CompoundButtonTintHelper(CompoundButton button) {
        this.button = button;
    }

    public final void applyButtonTint() {
        Drawable buttonDrawable = button.getButtonDrawable();
        if (buttonDrawable != null && (hasButtonTint || hasButtonTintMode)) {
            // Mutating first keeps the tint from reaching other drawables that share the same
            // constant state.
            buttonDrawable = buttonDrawable.mutate();

            if (hasButtonTint) {
                buttonDrawable.setTintList(buttonTintList);
            }
            if (hasButtonTintMode) {
                buttonDrawable.setTintMode(buttonTintMode);
            }

            // The drawable (or one of its children) may not have been
            // stateful before applying the tint, so let's try again.
            if (buttonDrawable.isStateful()) {
                buttonDrawable.setState(button.getDrawableState());
            }

            // Setting the drawable back makes the button use the tinted, mutated instance.
            button.setButtonDrawable(buttonDrawable);
        }
    }

    public final void loadFromAttributes(AttributeSet attrs, int defStyleAttr) {
        final Context context = button.getContext();
        int[] attr = Styleables.CompoundButton;
        TintTypedArray a =
                TintTypedArray.obtainStyledAttributes(context, attrs, attr, defStyleAttr);
        TypedArray array = a.wrapped;
        // Hands the same attribute set, TypedArray and default style to ViewCompatHolder before
        // any value is read.
        ViewCompatHolder.saveAttributeData(
                button, button.getContext(), attr, attrs, a.wrapped, defStyleAttr, 0);
        try {
            // The drawable at index 1 is tried first; index 0 is the fallback.
            loadDrawable:
            {
                if (array.hasValue(1)) {
                    int resourceId = array.getResourceId(1, 0);
                    // A resource id of 0 means the attribute holds no resource, so the drawable at
                    // index 0 is tried instead.
                    if (resourceId != 0) {
                        try {
                            button.setButtonDrawable(
                                    AppCompatDrawables.getDrawable(button.getContext(), resourceId));
                            break loadDrawable;
                        } catch (Resources.NotFoundException e) {
                            // Fall through to the drawable at index 0.
                        }
                    }
                }
                if (array.hasValue(0)) {
                    int id = array.getResourceId(0, 0);
                    if (id != 0) {
                        button.setButtonDrawable(AppCompatDrawables.getDrawable(button.getContext(), id));
                    }
                }
            }
            if (array.hasValue(2)) {
                button.setButtonTintList(
                        a.getColorStateList(2));
            }
            if (array.hasValue(3)) {
                // The mode is read as an int with -1 as its default and parsed with null as the
                // fallback mode.
                button.setButtonTintMode(
                        TintModes.parseTintMode(
                                array.getInt(3, -1), null));
            }
        } finally {
            // Recycling in finally releases the attribute array even when loading a drawable
            // throws.
            a.recycle();
        }
    }
}
