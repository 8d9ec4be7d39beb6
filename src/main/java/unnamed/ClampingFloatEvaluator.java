/*
 * Type evaluator that interpolates two Float values with the wrapped FloatEvaluator, which must be
 * set before evaluate runs.
 */
package unnamed;

import android.animation.FloatEvaluator;
import android.animation.TypeEvaluator;

public final class ClampingFloatEvaluator implements TypeEvaluator {
    public FloatEvaluator evaluator;

    @Override
    public final Object evaluate(float f, Object p, Object p3) {
        Float float1 = (Float) p;
        Float float2 = (Float) p3;
        float floatEvaluator = evaluator.evaluate(f, float1, float2);
        // Results below 0.1 snap to zero, e.g. 0.05 or any negative gives 0.0, while 0.1 itself
        // passes through.
        if (floatEvaluator < 0.1F) {
            floatEvaluator = 0.0f;
        }
        return floatEvaluator;
    }
}
