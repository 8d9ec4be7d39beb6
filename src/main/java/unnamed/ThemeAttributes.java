package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Paint;

public final class ThemeAttributes {
    public final ItemStyle body;
    public final ItemStyle button;
    public final ItemStyle caption;
    public final ItemStyle headline;
    public final ItemStyle label;
    public final Paint paint;
    public final ItemStyle subtitle;
    public final ItemStyle title;

    public ThemeAttributes(Context context) {
        TypedArray array = context.obtainStyledAttributes(AttributeResolver.getAttributeOrThrow(context, StyledComponent.class.getCanonicalName(), 2130969462).data, StyleableAttrIds.STYLE_ATTRS);
        this.headline = ItemStyle.create(context, array.getResourceId(4, 0));
        this.title = ItemStyle.create(context, array.getResourceId(2, 0));
        this.subtitle = ItemStyle.create(context, array.getResourceId(3, 0));
        this.body = ItemStyle.create(context, array.getResourceId(5, 0));
        ColorStateList colorStateList = ColorResources.getColorStateList(context, array, 7);
        this.label = ItemStyle.create(context, array.getResourceId(9, 0));
        this.caption = ItemStyle.create(context, array.getResourceId(8, 0));
        this.button = ItemStyle.create(context, array.getResourceId(10, 0));
        this.paint = new Paint();
        this.paint.setColor(colorStateList.getDefaultColor());
        array.recycle();
    }
}
