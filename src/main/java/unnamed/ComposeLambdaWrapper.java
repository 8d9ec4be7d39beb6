/*
 * Holds the arguments of one ResumeOnboardingScaffold call so the call can be repeated later as a
 * two-argument function taking a Composer and an Integer.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposeLambdaWrapper implements Function2 {
    public final Float weight;
    public final Modifier shape;
    public final Function0 onClick;
    public final Function2 content;
    public final ComposableLambda colors;
    public final int changed;
    public final int flags;

    public ComposeLambdaWrapper(Float weight, Modifier shape, Function0 onClick, Function2 content, ComposableLambda colors, int changed, int flags) {
        this.weight = weight;
        this.shape = shape;
        this.onClick = onClick;
        this.content = content;
        this.colors = colors;
        this.changed = changed;
        this.flags = flags;
    }

    @Override
    public Object invoke(Object o1, Object o2) {
        Composer composer = (Composer) o1;
        ((Integer) o2).getClass();

        // The stored changed mask gets its lowest bit set by changed | 1 before
        // updateChangedFlags, while flags passes through unchanged. For example, changed 4 becomes
        // 5.
        ResumeOnboardingKt.ResumeOnboardingScaffold(
                weight,
                shape,
                onClick,
                content,
                colors,
                composer,
                RecomposeScopeImplKt.updateChangedFlags(changed | 1),
                flags
        );

        Unit unit = Unit.INSTANCE;
        return unit;
    }
}
