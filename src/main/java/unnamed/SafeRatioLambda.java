/*
 * Returns numerator / denominator in float, or 0.001 when that is not positive: 3 and 4 give 0.75,
 * while 0 and 5 give 0.001.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class SafeRatioLambda implements Function0 {
    public final int numerator;
    public final int denominator;

    public SafeRatioLambda(int numerator, int denominator) {
        this.numerator = numerator;
        this.denominator = denominator;
    }

    @Override
    public final Object invoke() {
        // A zero denominator gives Infinity for a positive numerator, which passes the check.
        final float ratio = (float)this.numerator / this.denominator;
        Float n = ratio;
        // Non-positive or NaN ratios fall back to a tiny positive value.
        if (!(ratio > 0.0f)) {
            n = null;
        }
        return n != null ? n.floatValue() : 0.001f;
    }
}
