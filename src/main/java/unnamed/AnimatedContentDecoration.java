/*
 * A composable content block that renders a navigation target through a ModelRenderer. It hands
 * the renderer the captured animation scope and target, plus a remembered wrapper around the
 * caller's content. When the composer allows, the body is skipped by jumping to the group end, and
 * trace events bracket the work only while tracing is active.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class AnimatedContentDecoration implements Function3 {
    public final ModelRenderer renderer;
    public final AnimationScope scope;
    public final DecorationTarget target;
    public final ComposableLambda content;

    public AnimatedContentDecoration(final ModelRenderer renderer, final AnimationScope scope, final DecorationTarget target, final ComposableLambda content) {
        this.renderer = renderer;
        this.scope = scope;
        this.target = target;
        this.content = content;
    }

    public final Object invoke(Object object, Object object2, Object object3) {
        final SharedElementTransitionScopeHolder scopeHolder = (SharedElementTransitionScopeHolder) object;
        final Composer composer = (Composer) object2;
        final int intValue = (Integer) object3;
        // The first argument is false only when bits 0x11 of the changed flags equal exactly 0x10.
        // For example, intValue 0x10 gives false with bit 0 clear, which lets the composer skip.
        if (composer.shouldExecute((intValue & 0x11) != 0x10, intValue & 0x1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1717903982, intValue, -1, "com.slack.circuit.foundation.animation.AnimatedNavDecoration.DecoratedContent.<anonymous>.<anonymous>.<anonymous> (AnimatedNavDecoration.kt:115)");
            }
            // Remembering the wrapper under this key keeps the same lambda instance across
            // recompositions, so render receives a stable content argument.
            final ComposableLambda composeContentLambda10 = ComposableLambdaKt.rememberComposableLambda(-695310446, true, new ComposeContentLambda10(this.content, 0), composer, 54);
            this.renderer.render(this.scope, this.target, composeContentLambda10, composer);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
