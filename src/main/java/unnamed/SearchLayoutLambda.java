/*
 * Lays out a search overlay as a column node built directly on the composer. The column fills the
 * full width and 85% of the height, with children stacked from the top and centered horizontally.
 * Inside it come a search header wired to the title, hint, back and query callbacks, a 12 spacer,
 * and a lazy column whose items come from content. The node's measure policy, locals, key hash and
 * modifier are set before any child is emitted.
 */
package unnamed;

import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class SearchLayoutLambda implements Function3 {
    public final String title;
    /**
     * Handed to the search header, which calls it with each new query.
     */
    public final Function1 onQueryChanged;
    public final String hint;
    public final Function0 onBack;
    /**
     * Passed to the lazy column as its content block.
     */
    public final Function1 content;

    public SearchLayoutLambda(String str, Function1 function1, String str2, Function0 function0, Function1 function2) {
        this.title = str;
        this.onQueryChanged = function1;
        this.hint = str2;
        this.onBack = function0;
        this.content = function2;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        RowScope scope = (RowScope) p1;
        Composer composer = (Composer) p2;
        int intValue = (Integer) p3;
        // The row scope is only checked for null. Nothing in the body reads it.
        scope.getClass();
        // intValue 16 gives 16 & 0x11 = 16, so the layout may be skipped. 17 or 0 run it.
        if (composer.shouldExecute((intValue & 0x11) != 16, intValue & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-439309199, intValue, -1, "st.babyli.babylist.feature.healthValidator.SearchContentLayout.<anonymous> (HealthValidatorSearchOverlay.kt:215)");
            }
            Modifier.Companion companion = Modifier.Companion;
            // fillWidth(1.0) is applied first, then fillHeight(0.85).
            Modifier modifier = SizeModifiers.fillHeight(SizeModifiers.fillWidth(companion, 1.0F), 0.85F);
            // The column stacks its children from the top and centers them horizontally.
            MeasurePolicy columnMeasurePolicy = ColumnKt.columnMeasurePolicy(Arrangement2.top, Alignment2.Companion.centerHorizontally, composer, 48);
            // The key hash, composition locals and materialized modifier are taken before the node
            // starts, so they describe this call site.
            int hash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
            CompositionLocalMap currentCompositeKeyHash = composer.getCurrentCompositionLocalMap();
            Modifier materializeModifier = ComposedModifierKt.materializeModifier(composer, modifier);
            ComposeUiNode.Companion.getClass();
            Function0 factory = ComposeUiNode.Companion.getConstructor();
            // Nodes can only be emitted with an applier present. Without one, invalidApplier is
            // called.
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            // On the first pass the node is created with ComposeUiNode's constructor. On later
            // passes the existing node is reused.
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            // The setters apply each value to the node. ComposerSetters.set is used for the
            // measure policy, locals, key hash and modifier, and ComposerSetters.reconcile for the
            // deactivated-node assertion, with the modifier set last.
            ComposerSetters.set(composer, columnMeasurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
            ComposerSetters.set(composer, currentCompositeKeyHash, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            ComposerSetters.set(composer, hash, ComposeUiNode.Companion.getSetCompositeKeyHash());
            ComposerSetters.reconcile(composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
            ComposerSetters.set(composer, materializeModifier, ComposeUiNode.Companion.getSetModifier());
            // The header receives the title and hint text plus the back and query callbacks from
            // this instance.
            SearchHeaderKt.searchHeader(0, composer, this.title, this.hint, this.onBack, this.onQueryChanged);
            Spacer.verticalSpace(12.0F, composer, 0);
            // The list is padded by 16 through the same padding helper used elsewhere, and its
            // items come from content.
            LazyColumnKt.lazyColumn(PaddingKt.paddingDefault(companion, 16.0F, 0.0F, 2), null, null, null, null, null, false, null, this.content, composer, 0, 510);
            // The boolean returned after the node ends decides whether the trace opened above is
            // closed.
            if (LayoutTail.spaceAndEndNode(16.0F, composer, 0)) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
