/*
 * Composable lambda body that builds one layout node around tooltip content. It remembers a
 * measure callback built from state and turns it into the node's modifier. It then creates or
 * reuses the node, sets its measure policy, composition locals, key hash and modifier, and
 * composes content inside it before closing the node. When the changed bits allow a skip, the
 * whole group is skipped.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TooltipContent implements Function2 {
    public final odb state;
    public final ComposableLambda content;

    public TooltipContent(odb mutableFloatState, ComposableLambda composeLambda) {
        this.state = mutableFloatState;
        this.content = composeLambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        // Runs the body unless the low two bits of the changed value are 2: with 2 the first
        // argument is false and the composer may skip, while 3 gives 3 & 3 = 3, passes true and
        // runs it.
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1699091263, intValue, -1, "st.babyli.babylist.design.components.BLRichToolTip.<anonymous> (BLRichTooltip.kt:65)");
            }
            odb mutableFloatState = this.state;
            // On the first pass the slot holds Composer.Companion.getEmpty(), so a measure callback is made and stored
            // with r. Later passes reuse that same callback.
            Object y = composer.rememberedValue();
            if (y == Composer.Companion.getEmpty()) {
                y = new TooltipMeasureCallback(mutableFloatState, 0);
                composer.updateRememberedValue(y);
            }
            Modifier sizeModifier = utb.e(Modifier.Companion, (Function1) y);
            LayoutPolicy policy = fu1.d(pj.a.a, false);
            // These values are all gathered before startReusableNode, so they can be written into
            // the node right after it is entered.
            int keyHash = Long.hashCode(utb.b(composer));
            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            Modifier modifier = ModifierLayout.resolve(composer, sizeModifier);
            ComposeUiNode.Companion.getClass();
            Function0 composeNodeFactory = ComposeUiNode.Companion.getConstructor();
            // startReusableNode must come first. createNode builds a fresh node while inserting;
            // otherwise useNode takes the existing one, and the setters below apply to that
            // current node.
            if (composer.getApplier() != null) {
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(composeNodeFactory);
                } else {
                    composer.useNode();
                }
                ComposerSetters.set(composer, policy, ComposeUiNode.Companion.getSetMeasurePolicy());
                ComposerSetters.set(composer, locals, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                ComposerSetters.set(composer, keyHash, ComposeUiNode.Companion.getSetCompositeKeyHash());
                ComposerSetters.reconcile(composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
                ComposerSetters.set(composer, modifier, ComposeUiNode.Companion.getSetModifier());
                // content composes with changed value 0 while the node is open, so its children
                // attach to this node; endNode closes it, and tracing ends only after that.
                this.content.invoke(composer, 0);
                composer.endNode();
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
            } else {
                utb.d();
                throw null;
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
