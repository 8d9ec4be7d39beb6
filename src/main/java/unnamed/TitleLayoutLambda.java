/*
 * Placement step of a custom layout working from pre-measured placeables. It puts the header and
 * background at the origin and centres the title horizontally, adjusted by intrinsic heights. It
 * pins the action to the bottom left, and places an icon only when icon layout data is present.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TitleLayoutLambda implements Function1 {
    public final Placeable headerPlaceable;
    public final Placeable backgroundPlaceable;
    public final Placeable titlePlaceable;
    public final int width;
    public final IntrinsicMeasurable alignment;
    public final ComposableItemSource density;
    public final int height;
    public final int bottomInset;
    public final Placeable actionPlaceable;
    public final IconLayout iconLayout;
    public final Placeable iconPlaceable;
    public final Integer iconBottomPadding;

    public TitleLayoutLambda(Placeable headerPlaceable,
                             Placeable backgroundPlaceable,
                             Placeable titlePlaceable,
                             int width,
                             IntrinsicMeasurable alignment,
                             ComposableItemSource density,
                             int height,
                             int bottomInset,
                             Placeable actionPlaceable,
                             IconLayout iconLayout,
                             Placeable iconPlaceable,
                             Integer iconBottomPadding) {
        this.headerPlaceable = headerPlaceable;
        this.backgroundPlaceable = backgroundPlaceable;
        this.titlePlaceable = titlePlaceable;
        this.width = width;
        this.alignment = alignment;
        this.density = density;
        this.height = height;
        this.bottomInset = bottomInset;
        this.actionPlaceable = actionPlaceable;
        this.iconLayout = iconLayout;
        this.iconPlaceable = iconPlaceable;
        this.iconBottomPadding = iconBottomPadding;
    }

    @Override
    public final Object invoke(Object obj) {
        Placeable.DrawScope $this$layout = (Placeable.DrawScope) obj;
        // The header and background both go at (0, 0) and overlap.
        Placeable.DrawScope.place($this$layout, headerPlaceable, 0, 0);
        $this$layout.placeAt(backgroundPlaceable, 0, 0, 0f);
        Placeable p = titlePlaceable;
        int placeableWidth = p.width;
        int availableWidth = width;
        int spaceForText = availableWidth - placeableWidth;
        IntrinsicMeasurable intrinsicMeasurable = alignment;
        ComposableItemSource composableItemSource = density;
        int intrinsicMaxHeight = intrinsicMeasurable.measureMaxHeight(composableItemSource, composableItemSource.getLayoutDirection());
        int intrinsicMinHeight = intrinsicMeasurable.measureMinHeight(composableItemSource, composableItemSource.getLayoutDirection());
        // Example: width 360, title width 200, intrinsic max height 40 and min height 24 give (160
        // + 16) / 2 = 88. Integer division truncates, and a title wider than the layout gives a
        // negative x.
        int titleStartX = (spaceForText + (intrinsicMaxHeight - intrinsicMinHeight)) / 2;
        // The title's top sits bottomInset above the layout's bottom edge.
        int titleTopY = height - bottomInset;
        $this$layout.placeAt(p, titleStartX, titleTopY, 0f);
        Placeable ap = actionPlaceable;
        int actionX = 0;
        // Bottom-aligns the action: with height 56 and action height 40, it lands at y 16.
        int actionTopY = height - ap.height;
        $this$layout.placeAt(ap, actionX, actionTopY, 0f);
        IconLayout layout = iconLayout;
        // iconBottomPadding is unboxed only inside this check, so it must be non-null whenever
        // iconLayout is. The icon's x comes from iconLayout.offsetX.
        if (layout != null) {
            int iconX = layout.offsetX;
            Placeable iconP = iconPlaceable;
            int iconTopY = height - iconBottomPadding.intValue();
            $this$layout.placeAt(iconP, iconX, iconTopY, 0f);
        }
        return Unit.INSTANCE;
    }
}
