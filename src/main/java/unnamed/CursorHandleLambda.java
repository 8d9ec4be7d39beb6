/*
 * A composable lambda that lays out a cursor handle. When the packed size value in color differs
 * from one fixed constant, it emits a layout node sized from that value's width and height, with
 * start alignment, and renders the content inside it. Otherwise it renders the content directly
 * with the given modifier. It returns Unit and does no work when the composer reports the group
 * can be skipped.
 */
package unnamed;

import androidx.compose.ui.Alignment;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CursorHandleLambda implements Function2 {

    public final long color;

    public final Modifier modifier;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int iIntValue = ((Integer) obj2).intValue();
        // The first argument is false only when the low two bits of the changed mask equal 2, and
        // bit 0 is passed alongside; for example a mask of 2 passes false and 0, while 3 passes
        // true and 1.
        if (composer.shouldExecute((iIntValue & 3) == 2 ? false : true, iIntValue & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1653527038, iIntValue, -1, "androidx.compose.foundation.text.CursorHandle.<anonymous> (AndroidCursorHandle.android.kt:63)");
            }
            final long j = this.color;
            final Modifier modifier2 = this.modifier;
            // Width and height are both unpacked from this one long through PackedDpSize.
            if (j != 9205357640488583168L) {
                composer.startReplaceGroup(-1244013944);
                Modifier sizedModifier = SizeModifier.sizeIn(modifier2, PackedDpSize.width(j), PackedDpSize.height(j), 0.0f, 0.0f, 12);
                LayoutPolicy policy = BoxPolicies.of(Alignment.Companion.getStart(), false);
                int keyHash = Long.hashCode(ComposableSupport.compositeKeyHash(composer));
                CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
                Modifier materializedModifier = ComposedModifierKt.materializeModifier(composer, sizedModifier);
                LayoutNodes.Factory factory = UiNodeFactory.Properties.factory;
                // Creating a node needs an applier; with none, failInvalidApplier is called and
                // the throw ends this path.
                if (composer.getApplier() == null) {
                    ComposableSupport.failInvalidApplier();
                    throw null;
                }
                // Node setup order matters: start the reusable node, create it when inserting or
                // reuse the existing one, apply the policy, locals, key hash, init and modifier,
                // render the content, then close the node and the replace group.
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(factory);
                } else {
                    composer.useNode();
                }
                NodeUpdater.set(composer, policy, UiNodeFactory.Properties.setPolicy);
                NodeUpdater.set(composer, locals, UiNodeFactory.Properties.setLocals);
                NodeUpdater.set(composer, keyHash, UiNodeFactory.Properties.setKeyHash);
                NodeUpdater.init(composer, UiNodeFactory.Properties.initialize);
                NodeUpdater.set(composer, materializedModifier, UiNodeFactory.Properties.setModifier);
                // Inside the node the content is rendered with a null modifier, because the sized
                // modifier was already applied to the node itself.
                ContentLayout.render(0, 1, composer, null);
                composer.endNode();
                composer.endReplaceGroup();
            } else {
                // The two branches use different replace-group keys, which keeps their slots apart
                // when the value switches between the sized and unsized paths.
                composer.startReplaceGroup(-1243644858);
                ContentLayout.render(0, 0, composer, modifier2);
                composer.endReplaceGroup();
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    public CursorHandleLambda(long j, Modifier modifier2) {
        this.color = j;
        this.modifier = modifier2;
    }
}
