package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// Places the horizontally scrolled content during the layout pass
public final class ItemLayoutAction implements Function1 {
    public final MeasureState measureState;
    public final MeasureScope layoutDirectionProvider;
    public final FlexItem measurePolicy;
    public final int spacingPx;

    public ItemLayoutAction(MeasureState measureState, MeasureScope layoutDirectionProvider, FlexItem measurePolicy, int spacingPx) {
        this.measureState = measureState;
        this.layoutDirectionProvider = layoutDirectionProvider;
        this.measurePolicy = measurePolicy;
        this.spacingPx = spacingPx;
    }

    @Override
    public final Object invoke(Object p1) {
        FlexItem.DrawScope drawScope;
        drawScope = (FlexItem.DrawScope)p1;

        MeasureState state = measureState;
        int cursor = state.cursor;
        TextScrollState scrollState = state.scrollState;
        PointerRenderer renderer = state.renderer;
        LayoutResultHolder holder = state.layoutProvider.invoke();
        TextLayoutSnapshot layout = (holder != null) ? holder.layout : null;
        LayoutDirection2 dir = layoutDirectionProvider.getLayoutDirection();
        boolean isRtl = (dir == LayoutDirection2.Rtl);

        LayoutIntrinsics intrinsics = ScrollBoundsKt.computeBounds(drawScope, cursor, renderer, layout, isRtl, measurePolicy.width);
        int width = measurePolicy.width;
        scrollState.update(Orientation2.Horizontal, intrinsics, spacingPx, width);

        float offset = -scrollState.offsetState.floatValue();
        int x = Math.round(offset);

        FlexItem.DrawScope.place(drawScope, measurePolicy, x, 0);
        return Unit.INSTANCE;
    }
}
