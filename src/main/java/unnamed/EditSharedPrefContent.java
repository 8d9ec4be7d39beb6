/*
 * Composable body of the shared-preference edit overlay. It emits one column layout node and
 * places the preference editor and an action row inside it. The editor reads the current value
 * from valueState. It receives two remembered callbacks: one built from valueState and one built
 * from enabledState. The action row reads enabledState as a Boolean and receives the pref
 * consumer. When the composer skips this group, nothing is emitted.
 */
package unnamed;

import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import st.babyli.babylist.feature.menu.child.debug.sharedpreferences.DebugSharedPreferencesScreen;
import st.babyli.babylist.feature.menu.child.debug.sharedpreferences.EditSharedPrefComponents;
import st.babyli.babylist.feature.menu.child.debug.sharedpreferences.EditSharedPrefOverlay;
import androidx.compose.ui.Alignment;

public final class EditSharedPrefContent implements Function2 {

    public final EditSharedPrefOverlay state;

    public final ConsumerAdapter pref;

    public final MutableState valueState;

    public final MutableState enabledState;

    public EditSharedPrefContent(EditSharedPrefOverlay state, ConsumerAdapter pref, MutableState valueState, MutableState enabledState) {
        this.state = state;
        this.pref = pref;
        this.valueState = valueState;
        this.enabledState = enabledState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = (Integer) obj2;
        // The body runs only when composer.shouldExecute accepts bit 0 of the flags and whether the low two
        // bits equal 2. Otherwise the else branch runs and nothing is emitted.
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1228228054, intValue, -1, "st.babyli.babylist.feature.menu.child.debug.sharedpreferences.EditSharedPrefOverlay.Content.<anonymous> (EditSharedPrefOverlay.kt:52)");
            }
            // The column's measure policy is built from Alignment2.TOP and Alignment.a.m.
            MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(Alignment2.TOP, Alignment.a.m, composer, 0);
            // The composite key hash of the current position is folded into an int so it can be
            // stored on the node below.
            int hashCode = Long.hashCode(ComposablesHashing.currentKeyHash(composer));
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier modifier = ComposedModifierKt.materializeModifier(composer, Modifier.Companion);
            ComposeUiNode.Companion.getClass();
            Function0 composeNodeFactory = ComposeUiNode.Companion.getConstructor();
            // A node can only be emitted through an applier. A missing applier is reported, and
            // then `throw null` raises a NullPointerException.
            if (composer.getApplier() == null) {
                ComposablesHashing.reportInvalidApplier();
                throw null;
            }
            composer.startReusableNode();
            // While inserting, a new node is created from the factory. During recomposition, the
            // node already at this position is reused.
            if (composer.getInserting()) {
                composer.createNode(composeNodeFactory);
            } else {
                composer.useNode();
            }
            ComposerSetters.set(composer, measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
            ComposerSetters.set(composer, localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            ComposerSetters.set(composer, hashCode, ComposeUiNode.Companion.getSetCompositeKeyHash());
            ComposerSetters.reconcile(composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
            ComposerSetters.set(composer, modifier, ComposeUiNode.Companion.getSetModifier());
            DebugSharedPreferencesScreen.Item.Editable preference = this.state.preference;
            ReadableState valueState = this.valueState;
            Object value = valueState.getValue();
            // rememberedValue returns the Empty marker the first time this slot is composed. The
            // lambda is therefore built once, stored, and reused on later recompositions.
            Object setValue = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (setValue == empty) {
                setValue = new StateUpdateLambda(valueState, 2);
                composer.updateRememberedValue(setValue);
            }
            Function1 onValueChange = (Function1) setValue;
            // This is the second remembered slot. Slots are positional, so these two reads must
            // stay in the same order on every composition.
            Object toggle = composer.rememberedValue();
            ReadableState enabledState = this.enabledState;
            if (toggle == empty) {
                toggle = new StateActionLambda(enabledState, 2);
                composer.updateRememberedValue(toggle);
            }
            EditSharedPrefComponents.editor(preference, value, onValueChange, (Function0) toggle, composer,
                    3456);
            // The action row reads the current Boolean in enabledState during this composition.
            EditSharedPrefComponents.actions((Boolean) enabledState.getValue(), this.pref, composer, 6);
            // Closes the node opened by startReusableNode, which makes the editor and action row
            // its children.
            composer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
