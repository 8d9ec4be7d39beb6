/*
 * Placement callback that centres a child inside an outer box. It places the child at half the
 * leftover width and half the leftover height, each rounded by FloatFormatter.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CenterOffsetAction implements Function1 {
    public final int outerHeight;
    public final int outerWidth;
    public final FlexItem layout;

    public CenterOffsetAction(int outerWidth, int outerHeight, FlexItem layout) {
        this.outerWidth = outerWidth;
        this.layout = layout;
        this.outerHeight = outerHeight;
    }

    @Override
    public final Object invoke(Object scopeArg) {
        FlexItem.PlacementScope placementScope = (FlexItem.PlacementScope) scopeArg;
        FlexItem layout = this.layout;
        int width = layout.width;
        // Example: an outer width of 100 and a child width of 41 give 59 / 2 = 29.5 before
        // rounding. A child wider than the box gives a negative offset.
        int round = FloatFormatter.round(((float) (this.outerWidth - width)) / 2.0F);
        int height = layout.height;
        FlexItem.PlacementScope.place(placementScope, layout, round, FloatFormatter.round(((float) (outerHeight - height)) / 2.0F));
        return Unit.INSTANCE;
    }
}
