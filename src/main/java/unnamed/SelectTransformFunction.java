/*
 * Layout measure function: it measures the child with the incoming constraints, then reports a
 * layout of the child's width and height. Placement is delegated to a StreamTransform built from
 * the scope, the captured transition scope and the measured child.
 */
package unnamed;

import kotlin.jvm.functions.Function3;

public final class SelectTransformFunction implements Function3 {

    public final SharedElementTransitionScopeImpl transformer;

    public SelectTransformFunction(SharedElementTransitionScopeImpl selectTransform) {
        this.transformer = selectTransform;
    }

    @Override
    public Object invoke(Object a, Object b, Object c) {
        MeasureScope measureScopeX = (MeasureScope) a;
        Measurable measurable = (Measurable) b;
        Constraints constraintsA = (Constraints) c;
        // Both are checked for null with getClass before measuring.
        measureScopeX.getClass();
        measurable.getClass();
        FlexItem placeable = measurable.measure(constraintsA.value);
        return MeasureScope.layout(measureScopeX, placeable.width, placeable.height, new StreamTransform(measureScopeX,
                this.transformer,
                placeable));
    }
}
