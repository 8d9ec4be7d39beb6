package unnamed;

import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.textfield.TextInputLayout;

public final class StartIconLayout extends LinearLayout {
    public final ErrorView errorView;
    public final CheckableImageButton endIconView;
    public View.OnLongClickListener endIconLongClickListener;
    public CharSequence errorText;
    public boolean errorEnabled;
    public final TextInputLayout textInputLayout;
    public int startIconSize;
    public ImageView.ScaleType scaleType;
    public ColorStateList endIconTintList;
    public PorterDuff.Mode endIconTintMode;

    public StartIconLayout(TextInputLayout textInputLayout, StyleAttributes styleAttributes) {
        super(textInputLayout.getContext());

        this.textInputLayout = textInputLayout;
        setVisibility(GONE);
        setOrientation(LinearLayout.HORIZONTAL);
        setLayoutParams(new FrameLayout.LayoutParams(-2, -1, Gravity.START));

        endIconView = (CheckableImageButton) LayoutInflater.from(getContext())
                .inflate(R.layout.start_icon_layout, this, false);
        errorView = new ErrorView(getContext(), null);

        if (TextInputUtils.isRtl(getContext())) {
            ViewGroup.MarginLayoutParams endIconMargins = (ViewGroup.MarginLayoutParams) endIconView.getLayoutParams();
            endIconMargins.setMarginEnd(0);
        }

        OnLongClickListener endIconClickListener = this.endIconLongClickListener;
        endIconView.setOnClickListener(null);
        TextInputIconHelper.setIconClickable(endIconView, endIconClickListener);
        this.endIconLongClickListener = null;

        endIconView.setOnLongClickListener(null);
        TextInputIconHelper.setIconClickable(endIconView, null);

        TypedArray typedArray = styleAttributes.typedArray;
        if (typedArray.hasValue(69)) {
            endIconTintList = TextInputUtils.getAttrColorStateList(
                    getContext(), styleAttributes, 69);
        }

        if (typedArray.hasValue(70)) {
            endIconTintMode = TintModes.parse(
                    typedArray.getInt(70, -1), null);
        }

        if (typedArray.hasValue(66)) {
            setStartIconDrawable(styleAttributes.getDrawable(66));

            if (typedArray.hasValue(65)) {
                CharSequence contentDescription = typedArray.getText(65);
                if (endIconView.getContentDescription() != contentDescription) {
                    endIconView.setContentDescription(contentDescription);
                }
            }

            endIconView.setCheckable(typedArray.getBoolean(64, true));
        }

        int iconSize = typedArray.getDimensionPixelSize(
                67,
                getResources().getDimensionPixelSize(R.dimen.start_icon_layout_031e));

        if (iconSize < 0) {
            IllegalArgumentErrors.throwIllegal("startIconSize cannot be less than 0");
            throw null;
        }

        if (iconSize != startIconSize) {
            startIconSize = iconSize;
            endIconView.setMinimumWidth(iconSize);
            endIconView.setMinimumHeight(iconSize);
        }

        if (typedArray.hasValue(68)) {
            ImageView.ScaleType scaleType = TextInputIconHelper.toScaleType(
                    typedArray.getInt(68, -1));
            this.scaleType = scaleType;
            endIconView.setScaleType(scaleType);
        }

        errorView.setVisibility(GONE);
        errorView.setId(R.id.textinput_prefix_text);
        errorView.setLayoutParams(new LinearLayout.LayoutParams(-2, -2));
        errorView.setAccessibilityLiveRegion(View.ACCESSIBILITY_LIVE_REGION_POLITE);
        errorView.setTextAppearance(typedArray.getResourceId(60, 0));

        if (typedArray.hasValue(61)) {
            errorView.setTextColor(styleAttributes.getColorStateList(61));
        }

        CharSequence prefixText = typedArray.getText(59);
        this.errorText = !TextUtils.isEmpty(prefixText) ? prefixText : null;
        errorView.setText(prefixText);
        updateVisibility();

        addView(endIconView);
        addView(errorView);
    }

    public final int getOffsetWidth() {
        int iconWidth = 0;
        if (endIconView.getVisibility() == View.VISIBLE) {
            iconWidth = endIconView.getMeasuredWidth() + ((ViewGroup.MarginLayoutParams) endIconView.getLayoutParams()).getMarginEnd();
        }

        int paddingStart = getPaddingStart();
        int textPaddingStart = errorView.getPaddingStart();

        return paddingStart + textPaddingStart + iconWidth;
    }

    public final void setStartIconDrawable(Drawable drawable) {
        CheckableImageButton startIcon = endIconView;
        startIcon.setImageDrawable(drawable);

        if (drawable != null) {
            ColorStateList tintList = endIconTintList;
            PorterDuff.Mode tintMode = endIconTintMode;
            TextInputLayout layout = textInputLayout;
            TextInputIconHelper.applyIconTint(layout, startIcon, tintList, tintMode);
            setStartIconVisible(true);
            TextInputIconHelper.applyIconTintIfStateful(layout, startIcon, endIconTintList);
        } else {
            setStartIconVisible(false);
            OnLongClickListener listener = endIconLongClickListener;
            startIcon.setOnClickListener(null);
            TextInputIconHelper.setIconClickable(startIcon, listener);
            endIconLongClickListener = null;
            startIcon.setOnLongClickListener(null);
            TextInputIconHelper.setIconClickable(startIcon, null);
            if (startIcon.getContentDescription() != null) {
                startIcon.setContentDescription(null);
            }
        }
    }

    public final void setStartIconVisible(boolean visible) {
        int currentVisibility = endIconView.getVisibility();
        int desiredVisibility = visible ? View.VISIBLE : View.GONE;

        if ((currentVisibility == View.VISIBLE) != visible) {
            endIconView.setVisibility(desiredVisibility);
            updateEditTextPadding();
            updateVisibility();
        }
    }

    public final void updateEditTextPadding() {
        EditText editText = textInputLayout.editText;
        if (editText == null) {
            return;
        }

        int startPadding = 0;
        if (endIconView.getVisibility() != View.VISIBLE) {
            startPadding = editText.getPaddingStart();
        }

        int topPadding = editText.getCompoundPaddingTop();
        int endPadding = getContext().getResources().getDimensionPixelSize(R.dimen.start_icon_layout);
        int bottomPadding = editText.getCompoundPaddingBottom();

        errorView.setPaddingRelative(startPadding, topPadding, endPadding, bottomPadding);
    }

    public final void updateVisibility() {
        boolean shouldShowErrorText = (errorText != null && !errorEnabled);
        boolean isEndIconVisible = endIconView.getVisibility() == View.VISIBLE;

        if (isEndIconVisible || shouldShowErrorText) {
            setVisibility(View.VISIBLE);
        } else {
            setVisibility(View.GONE);
        }

        errorView.setVisibility(shouldShowErrorText ? View.VISIBLE : View.GONE);
        textInputLayout.q();
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        updateEditTextPadding();
    }
}
