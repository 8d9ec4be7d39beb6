/*
 * Groups three two-argument lambdas under one Function2, chosen by kind. Kinds 0 and 1 are
 * composable bodies called with a Composer and a changed-flags integer; they run only when
 * shouldExecute allows it and otherwise skip the current group, and kind 1 emits a column layout
 * node that holds a single filter option. The default kind is a predicate over a DeeplinkParser
 * and a path string that reports whether the path matches the registry home route with the hbb
 * query flag set.
 */
package unnamed;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.Modifier;
import android.net.Uri;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposableLambda2 implements Function2 {
    public final int kind;
    
    public ComposableLambda2(int kind) {
        this.kind = kind;
    }
    
    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (kind) {
            case 0: {
                Composer composer = (Composer) p0;
                int changed = (Integer) p1;
                // The body may be skipped only when the low two bits of changed equal 2, meaning
                // the arguments are unchanged; bit 0 is passed as well so the composer can still
                // force execution.
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-895709993, changed, -1, "st.babyli.babylist.feature.menu.child.debug.deeplinks.ComposableSingletons$DebugDeeplinksUiKt.lambda$-895709993.<anonymous> (DebugDeeplinksUi.kt:114)");
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipCurrentGroup();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) p0;
                int changed = (Integer) p1;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1484117151, changed, -1, "st.babyli.babylist.feature.filters.ComposableSingletons$SortFilterOverlayKt.lambda$-1484117151.<anonymous> (SortFilterOverlay.kt:360)");
                    }
                    // Builds the measure policy for a column that stacks children from the top and
                    // aligns them to the start edge.
                    MeasurePolicy measurePolicy = ColumnLayout.measurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
                    // The composite key hash is folded into an int so it can be stored on the
                    // node.
                    int keyHash = Long.hashCode(ComposerHelpers.currentKeyHash(composer));
                    CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                    Modifier modifier = ComposedModifierKt.materializeModifier(composer, Modifier.Companion);
                    ComposeUiNode.Companion.getClass();
                    Function0 factory = ComposeUiNode.Companion.getConstructor();
                    // Emitting a node requires an applier; without one invalidApplier reports the
                    // error and the throw ends this branch.
                    if (composer.getApplier() == null) {
                        ComposerHelpers.invalidApplier();
                        throw null;
                    }
                    composer.startReusableNode();
                    // While inserting, a new node is created from the factory; on recomposition
                    // the existing node is reused instead.
                    if (composer.getInserting()) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    // The setters push the measure policy, composition locals and key hash into
                    // the node, then NodeUpdater.init runs, and only after that is the modifier
                    // applied.
                    NodeUpdater.set(composer, measurePolicy, UiNode.Setters.setMeasurePolicy);
                    NodeUpdater.set(composer, localMap, UiNode.Setters.setLocalMap);
                    NodeUpdater.set(composer, keyHash, UiNode.Setters.setKeyHash);
                    NodeUpdater.init(composer, UiNode.Setters.initialize);
                    NodeUpdater.set(composer, modifier, UiNode.Setters.setModifier);
                    // The click handler is built once and remembered, so recompositions reuse the
                    // same instance. Empty means nothing has been stored yet.
                    Object onClick = composer.rememberedValue();
                    if (onClick == Composer.Companion.getEmpty()) {
                        onClick = new NoOpClick();
                        composer.updateRememberedValue(onClick);
                    }
                    // The label is fixed text and the option is passed true; the remembered no-op
                    // click is cast to Function0 because rememberedValue returns Object.
                    FilterOptionKt.FilterOption("Bring Your Own Filters", true, null, null, false, (Function0) onClick, composer, 196662, 28);
                    // Closes the node opened by startReusableNode; the two calls must stay paired
                    // or the composition's group structure is left unbalanced.
                    composer.endNode();
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipCurrentGroup();
                }
                return Unit.INSTANCE;
            }
            default: {
                DeeplinkParser parser = (DeeplinkParser) p0;
                String path = (String) p1;
                // These getClass calls only dereference parser, path and parser.settings, so a
                // null in any of them fails here with NullPointerException before any parsing.
                parser.getClass();
                path.getClass();
                parser.settings.getClass();
                Uri uri = DeepLinkMatcher.parseUri(path);
                // True only when the path's segments match registry followed by home and the
                // parsed URI has hbb set to true; a missing hbb parameter counts as false, so the
                // same path without it does not match.
                return DeepLinkMatcher.matchesPathSegments(path, true, ArrayListFactory.listOf(new String[]{"registry", "home"}))
                        && uri.getBooleanQueryParameter("hbb", false);
            }
        }
    }
}
