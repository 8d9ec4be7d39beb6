/*
 * Builds a default rb8 from the color z63.j. It holds a single ub8 tint, made by z63.b from that
 * color and 0.7 times z63.d of it, the fixed values 20 and 0.15, and ub8.d as the default tint.
 */
package unnamed;

import java.util.List;

import kotlin.jvm.functions.Function0;

public final class DefaultChartColors implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        rhd.a companion = za8.a;
        long j = z63.j;
        Object defaultTintRef = ub8.d;
        long j2 = j;
        // 16 marks an unspecified color, which is left as is.
        if (j != 16L) {
            j2 = z63.b(j, z63.d(j) * 0.7f);
        }
        int blendMode = ub8.e;
        ub8 tint = new ub8(j2, blendMode, null);
        Object styleDefaults = rb8.f;
        ub8 defaultTint = ub8.d;
        // ub8.d is null-checked before it is passed to rb8.
        defaultTint.getClass();
        List tints = n63.c(tint);
        return new rb8(j, tints, 20.0f, 0.15f, defaultTint);
    }
}
