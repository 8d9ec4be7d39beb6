package unnamed;

import kotlin.jvm.functions.Function2;

/**
 * Turns a scroll position into the two-element array it is saved under.
 */
public final class VerticalLayoutPairMapper implements Function2 {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        SaveScope saveScope = (SaveScope) obj;
        ScrollPosition position = (ScrollPosition) obj2;
        // Saved as the current value and whether the orientation is vertical
        return FlowLayoutKt.wrapInParent(new Object[]{position.source.currentValue(), (Orientation2) position.orientation.getValue() == Orientation2.Vertical});
    }
}
