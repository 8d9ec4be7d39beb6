package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.InsetDrawable;
import android.os.Build;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertController;
import androidx.appcompat.app.AlertDialog;

import java.util.WeakHashMap;

public final class InsetAlertDialogBuilder extends AlertDialog.Builder {
    public final ShapeBackgroundDrawable background;
    public final Rect insets;

    public InsetAlertDialogBuilder(Context context) {
        TypedValue typedValueResolveAttribute = ThemeAttributes.resolveAttribute2(context, 2130969443);
        int resId = typedValueResolveAttribute == null ? 0 : typedValueResolveAttribute.data;
        Context contextA = ThemeOverlay.wrap(context, null, 2130968626, 2132083068);
        super(resId != 0 ? new ThemedContext(contextA, resId) : contextA, 2132082688);
        int dimensionPixelSize;
        int dimensionPixelSize2;
        Context context2 = getContext();
        Resources.Theme theme = context2.getTheme();
        int[] iArr = new int[0];
        ThemeChecks.checkCompatibleTheme(context2, null, 2130968626, 2132083068);
        int[] iArr2 = StyleableAttrIds.attrIdsGroupQ;
        ThemeChecks.checkTextAppearance(context2, null, iArr2, 2130968626, 2132083068, iArr);
        TypedArray typedArrayObtainStyledAttributes = context2.obtainStyledAttributes(null, iArr2, 2130968626, 2132083068);
        int dimensionPixelSize5 = typedArrayObtainStyledAttributes.getDimensionPixelSize(2, context2.getResources().getDimensionPixelSize(2131165860));
        int dimensionPixelSize6 = typedArrayObtainStyledAttributes.getDimensionPixelSize(3, context2.getResources().getDimensionPixelSize(2131165861));
        int dimensionPixelSize7 = typedArrayObtainStyledAttributes.getDimensionPixelSize(1, context2.getResources().getDimensionPixelSize(2131165859));
        int dimensionPixelSize8 = typedArrayObtainStyledAttributes.getDimensionPixelSize(0, context2.getResources().getDimensionPixelSize(2131165858));
        typedArrayObtainStyledAttributes.recycle();
        // Swap the horizontal insets for right-to-left layouts
        if (context2.getResources().getConfiguration().getLayoutDirection() == 1) {
            dimensionPixelSize = dimensionPixelSize7;
            dimensionPixelSize2 = dimensionPixelSize5;
        } else {
            dimensionPixelSize = dimensionPixelSize5;
            dimensionPixelSize2 = dimensionPixelSize7;
        }
        this.insets = new Rect(dimensionPixelSize, dimensionPixelSize6, dimensionPixelSize2, dimensionPixelSize8);
        int iC = CollaboratorMapper.resolveColorOrThrow(context2, InsetAlertDialogBuilder.class.getCanonicalName(), 2130968899);
        TypedArray typedArrayObtainStyledAttributes2 = context2.obtainStyledAttributes(null, iArr2, 2130968626, 2132083068);
        int color = typedArrayObtainStyledAttributes2.getColor(4, iC);
        typedArrayObtainStyledAttributes2.recycle();
        ShapeBackgroundDrawable drawable = new ShapeBackgroundDrawable(context2, null, 2130968626, 2132083068);
        drawable.initializeElevationOverlay(context2);
        drawable.setFillColor(ColorStateList.valueOf(color));
        if (Build.VERSION.SDK_INT >= 28) {
            TypedValue typedValue = new TypedValue();
            theme.resolveAttribute(android.R.attr.dialogCornerRadius, typedValue, true);
            float dimension = typedValue.getDimension(getContext().getResources().getDisplayMetrics());
            if (typedValue.type == 5 && dimension >= 0.0f) {
                ShapeAppearance.Builder builder = drawable.drawableState.shapeAppearanceModel.toBuilder();
                builder.setAllCornerSizes(dimension);
                drawable.setShapeAppearanceModel(builder.build());
            }
        }
        this.background = drawable;
    }

    @Override // androidx.appcompat.app.AlertDialog.Builder
    public final AlertDialog.Builder setNegativeButton(int i, DialogInterface.OnClickListener onClickListener) {
        return (InsetAlertDialogBuilder) super.setNegativeButton(i, onClickListener);
    }

    @Override // androidx.appcompat.app.AlertDialog.Builder
    public final AlertDialog.Builder setPositiveButton(int i, DialogInterface.OnClickListener onClickListener) {
        return (InsetAlertDialogBuilder) super.setPositiveButton(i, onClickListener);
    }

    @Override // androidx.appcompat.app.AlertDialog.Builder
    public final AlertDialog.Builder setTitle(CharSequence charSequence) {
        return (InsetAlertDialogBuilder) super.setTitle(charSequence);
    }

    @Override // androidx.appcompat.app.AlertDialog.Builder
    public final AlertDialog.Builder setView(View view) {
        return (InsetAlertDialogBuilder) super.setView(view);
    }

    public final InsetAlertDialogBuilder setCustomView(LinearLayout linearLayout) {
        return (InsetAlertDialogBuilder) super.setView(linearLayout);
    }

    public final void setNegativeButtonAction(String str, DialogInterface.OnClickListener onClickListener) {
        AlertController.AlertParams params = this.a;
        params.i = str;
        params.j = onClickListener;
    }

    public final void setPositiveButtonAction(String str, DialogInterface.OnClickListener onClickListener) {
        AlertController.AlertParams params = this.a;
        params.g = str;
        params.h = onClickListener;
    }

    public final InsetAlertDialogBuilder setConfirmButton(int i, DialogInterface.OnClickListener onClickListener) {
        return (InsetAlertDialogBuilder) super.setPositiveButton(i, onClickListener);
    }

    @Override // androidx.appcompat.app.AlertDialog.Builder
    public final AlertDialog create() {
        AlertDialog dialog = super.create();
        Window window = dialog.getWindow();
        View decorView = window.getDecorView();
        ShapeBackgroundDrawable drawable = this.background;
        if (drawable != null) {
            WeakHashMap<View, ViewPropertyHolder> holders = ViewCompatHolder.holders;
            drawable.setElevation(ViewCompatHolder.Impl.getElevation(decorView));
        }
        Rect rect = this.insets;
        window.setBackgroundDrawable(new InsetDrawable(drawable, rect.left, rect.top, rect.right, rect.bottom));
        decorView.setOnTouchListener(new InsetsDismissTouchListener(dialog, rect));
        return dialog;
    }

    public final void setCancelButton(DialogClickListener listener) {
        InsetAlertDialogBuilder builder = (InsetAlertDialogBuilder) super.setNegativeButton(2132017902, listener);
    }

    public final InsetAlertDialogBuilder setHeading(String str) {
        return (InsetAlertDialogBuilder) super.setTitle(str);
    }
}
