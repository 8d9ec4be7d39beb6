/*
 * Composable body that wraps caller content in a top-start box bound to a shared-element
 * transition. The box's modifier comes from the shared content state remembered under
 * SharedBarKey.INSTANCE, with the stored ThemeProvider passed as the bind argument. The stored
 * content lambda is then emitted as the box's only child. When the flags say nothing changed, the
 * whole group is skipped.
 */
package unnamed;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.ComposablesKt;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScaffoldContent2 implements Function2 {
    /**
     * Emitted inside the box; it receives flags 0 and does its own skip check.
     */
    public final ComposableLambda content;
    /**
     * Supplies both the shared content state and the bind call.
     */
    public final SharedElementTransitionScopeHolder transitionState;
    public final ThemeProvider topBar;

    public ScaffoldContent2(SharedElementTransitionScopeHolder sharedElementTransitionScopeHolder, ThemeProvider thumbnailView, ComposableLambda composeLambda) {
        this.transitionState = sharedElementTransitionScopeHolder;
        this.topBar = thumbnailView;
        this.content = composeLambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Runs unless the flags masked by 3 equal 2, and bit 0 is also passed as the force flag.
        // For example, flags 2 skip, while 3 or 0 run.
        if (composer.shouldExecute((((Integer) obj2).intValue() & 3) != 2, ((Integer) obj2).intValue() & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1625412579, ((Integer) obj2).intValue(), -1, "st.babyli.babylist.ui.compose.SharedTopAndBottomBarTransitionScaffold.<anonymous>.<anonymous> (SharedTopAndBottomBarTransitionScaffold.kt:34)");
            }
            SharedBarKey zIndex3 = SharedBarKey.INSTANCE;
            SharedTransitionScope sharedTransitionScope = this.transitionState;
            // Remembers the shared content state for this key in the composer's slots, then turns
            // it into the modifier that ties the box to the transition.
            Modifier bindToSharedTransition = SharedTransitionScope.bindSharedTransition(sharedTransitionScope, sharedTransitionScope.rememberSharedContentStateDefault(zIndex3, composer, 6), this.topBar);
            // Top-start alignment; the false flag is passed through as given.
            MeasurePolicy intrinsicMeasurePolicy = BoxKt.measurePolicyFor(Alignment.Companion.getTopStart(), false);
            // The composite key hash, narrowed to an int, is written onto the node below.
            int longBitsToDouble = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
            CompositionLocalMap initialProviders = composer.getCurrentCompositionLocalMap();
            Modifier rememberComposeUiNode = ComposedModifierKt.materializeModifier(composer, bindToSharedTransition);
            ComposeUiNode.Companion.getClass();
            Function0 thisRef = ComposeUiNode.Companion.getConstructor();
            // A null applier cannot host the box, so composition stops before a node is started.
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            // A node is created on first composition and reused on recomposition. The property
            // writes that follow apply in both cases.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(thisRef);
            } else {
                composer.useNode();
            }
            // Writes the measure policy, local map, key hash and modifier onto the box before its
            // child is emitted.
            Composer2.set(composer, intrinsicMeasurePolicy, NodeChangeListener.presets.ModifierSetterLambda2);
            Composer2.set(composer, initialProviders, NodeChangeListener.presets.PointerSetterLambda2);
            Composer2.set(composer, longBitsToDouble, NodeChangeListener.presets.DepthSetterLambda2);
            Composer2.update(composer, NodeChangeListener.presets.ApplyCheckLambda2);
            Composer2.set(composer, rememberComposeUiNode, NodeChangeListener.presets.SemanticsSetterLambda2);
            // Runs between startReusableNode and endNode, so the content becomes the box's child.
            this.content.invoke(composer, 0);
            composer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Nothing changed, so the composer skips this group's recorded output.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
