package unnamed;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.textfield.TextInputLayout;

import java.util.Arrays;
import java.util.WeakHashMap;

public final class TextInputIconHelper {

    public static void setIconClickable(CheckableImageButton iconView, View.OnLongClickListener onLongClickListener) {
        WeakHashMap<View, ViewPropertyAnimatorHolder> animatorMap = ViewCompatHolder.animatorMap;
        boolean hasOnClickListeners = iconView.hasOnClickListeners();
        boolean z = false;
        boolean z2 = onLongClickListener != null;
        boolean z3 = hasOnClickListeners || z2;
        iconView.setFocusable(z3);
        iconView.setClickable(hasOnClickListeners);
        iconView.setPressable(hasOnClickListeners);
        iconView.setLongClickable(z2);
        if (z3) {
            z = true;
        }
        iconView.setImportantForAccessibility(z ? 1 : 2);
    }

    public static void applyIconTint(TextInputLayout inputWrapper, CheckableImageButton iconView, ColorStateList iconTintList, PorterDuff.Mode iconTintMode) {
        Drawable icon = iconView.getDrawable();
        if (icon != null) {
            icon = icon.mutate();
            if (iconTintList == null || !iconTintList.isStateful()) {
                icon.setTintList(iconTintList);
            } else {
                int[] wrapperDrawableState = inputWrapper.getDrawableState();
                int[] iconDrawableState = iconView.getDrawableState();
                int wrapperStateCount = wrapperDrawableState.length;
                int[] mergedState = Arrays.copyOf(wrapperDrawableState, wrapperStateCount + iconDrawableState.length);
                System.arraycopy(iconDrawableState, 0, mergedState, wrapperStateCount, iconDrawableState.length);
                icon.setTintList(ColorStateList.valueOf(iconTintList.getColorForState(mergedState, iconTintList.getDefaultColor())));
            }
            if (iconTintMode != null) {
                icon.setTintMode(iconTintMode);
            }
        }
        if (iconView.getDrawable() != icon) {
            iconView.setImageDrawable(icon);
        }
    }

    public static void applyIconTintIfStateful(TextInputLayout inputWrapper, CheckableImageButton iconView, ColorStateList iconTintList) {
        Drawable icon = iconView.getDrawable();
        if (iconView.getDrawable() == null || iconTintList == null || !iconTintList.isStateful()) {
            return;
        }

        int[] wrapperDrawableState = inputWrapper.getDrawableState();
        int[] iconDrawableState = iconView.getDrawableState();
        int wrapperStateCount = wrapperDrawableState.length;
        int[] mergedState = Arrays.copyOf(wrapperDrawableState, wrapperStateCount + iconDrawableState.length);
        System.arraycopy(iconDrawableState, 0, mergedState, wrapperStateCount, iconDrawableState.length);
        int defaultColor = iconTintList.getColorForState(mergedState, iconTintList.getDefaultColor());
        icon = icon.mutate();
        icon.setTintList(ColorStateList.valueOf(defaultColor));
        iconView.setImageDrawable(icon);
    }

    public static ImageView.ScaleType toScaleType(int j) {
        switch (j) {
            case 5:
                return ImageView.ScaleType.CENTER_CROP;
            case 6:
                return ImageView.ScaleType.CENTER_INSIDE;
            default:
                return ImageView.ScaleType.CENTER;
            case 0:
                return ImageView.ScaleType.FIT_XY;
            case 3:
                return ImageView.ScaleType.FIT_END;
            case 2:
                return ImageView.ScaleType.FIT_CENTER;
            case 1:
                return ImageView.ScaleType.FIT_START;
        }
    }

}
