/*
 * Three-argument callback selected by kind. Kind 0 is a composable body for a
 * RegistryPreviewState. It emits one layout node with a column measure policy, then puts inside it
 * a 20-unit Plus icon, an 8-unit spacer and a string-resource text in the primary text colour. The
 * icon and the text each get a modifier built from CenterVertically. Any other kind takes a
 * DeeplinkParser, an event location and a String, checks them for null and returns a new
 * PersistentShallowNestedMap built from the location.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.runtime.ComposablesKt;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class ComposeLambda33 implements Function3 {
    public final int kind;

    public ComposeLambda33(int n) {
        this.kind = n;
    }

    @Override
    public final Object invoke(Object object, Object object2, Object object3) {
        switch (this.kind) {
            case 0: {
                RegistryPreviewState registryPreviewState = (RegistryPreviewState) object;
                Composer composer = (Composer) object2;
                int n = (Integer) object3;
                // A null state throws NullPointerException here, before any composition work.
                registryPreviewState.getClass();
                // (n & 0x11) != 16 is false only when bit 4 is set and bit 0 is clear. For
                // example, n = 16 gives false, while n = 17 and n = 0 give true. The else branch
                // skips the whole group.
                if (composer.shouldExecute((n & 0x11) != 16, n & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(530339040, n, -1, "st.babyli.babylist.feature.feed.dayzero.ComposableSingletons$FeedStoresOrBrandsSectionKt.lambda$530339040.<anonymous> (FeedStoresOrBrandsSection.kt:75)");
                    }
                    // The column measure policy uses top arrangement and start alignment. It is
                    // computed before the node is opened so the setters below can apply it.
                    ColumnLayout2 columnLayout = ColumnAlignment.measurePolicy(
                            Arrangement.INSTANCE.getTop(),
                            AlignmentConstants.Companion.Start,
                            composer,
                            0);
                    // The long composite key hash is folded to an int with Long.hashCode, because
                    // the node's key-hash setter receives the int value.
                    int compositeKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
                    CompositionLocalMap localScope = composer.getCurrentCompositionLocalMap();
                    Modifier modifier = ComposedModifierKt.materializeModifier(composer, Modifier.Companion);
                    ComposeUiNode.Companion.getClass();
                    Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
                    // A node cannot be emitted without an applier, so composition stops here
                    // through invalidApplier.
                    if (composer.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                        throw null;
                    }
                    // Opens the node group that endNode closes after the children. While
                    // inserting, a new node comes from the factory; otherwise the existing node is
                    // reused.
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    // The node gets its measure policy, composition locals, key hash and modifier.
                    // The deactivated-node assertion runs through reconcile before the modifier is
                    // set.
                    ComposerSetters.set(composer, columnLayout, ComposeUiNode.Companion.getSetMeasurePolicy());
                    ComposerSetters.set(composer, localScope, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                    ComposerSetters.set(composer, compositeKeyHash, ComposeUiNode.Companion.getSetCompositeKeyHash());
                    ComposerSetters.reconcile(composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
                    ComposerSetters.set(composer, modifier, ComposeUiNode.Companion.getSetModifier());
                    BiasAlignment.Vertical centerVertically = AlignmentConstants.Companion.CenterVertically;
                    // Icon modifier: the CenterVertically-based modifier sized to 20.
                    Modifier iconModifier = SizeModifier.size(new SpacerModifier(centerVertically), 20.0F);
                    BLIcons.instance.Plus(iconModifier, 0L, null, composer, 0, 6);
                    SpacerLayout.spacer(8.0F, composer, 0);
                    SpacerModifier textModifier = new SpacerModifier(centerVertically);
                    Text.Text(StringResources_androidKt.stringResource(R.string.compose_lambda, composer, 0), textModifier, 0L, 0L, null, 0L,
                            null, 0L, 0, false, 0, 0, null, FontWeights.color(ColorTokens2.TEXT_PRIMARY), composer, 0,
                            0, 131068);
                    composer.endNode();
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                DeeplinkParser deeplinkParser = (DeeplinkParser) object;
                AnalyticsEvents.EventLocation location = (AnalyticsEvents.EventLocation) object2;
                String str = (String) object3;
                // getClass on each argument makes any null input throw NullPointerException. The
                // location is the only input used for the result.
                deeplinkParser.getClass();
                location.getClass();
                str.getClass();
                return new PersistentShallowNestedMap(location);
            }
        }
    }
}
