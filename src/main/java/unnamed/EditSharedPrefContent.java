package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import st.babyli.babylist.feature.menu.child.debug.sharedpreferences.DebugSharedPreferencesScreen;
import st.babyli.babylist.feature.menu.child.debug.sharedpreferences.EditSharedPrefComponents;
import st.babyli.babylist.feature.menu.child.debug.sharedpreferences.EditSharedPrefOverlay;

/**
 * Composable body of the shared-preference overlay. It emits one column holding the value editor
 * and the action row.
 */
public final class EditSharedPrefContent implements Function2 {

    public final EditSharedPrefOverlay state;

    public final ConsumerAdapter pref;

    public final ObservableState2 valueState;

    public final ObservableState2 enabledState;

    public EditSharedPrefContent(EditSharedPrefOverlay state, ConsumerAdapter pref, ObservableState2 valueState, ObservableState2 enabledState) {
        this.state = state;
        this.pref = pref;
        this.valueState = valueState;
        this.enabledState = enabledState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = (Integer) obj2;
        // The body runs only when composer.q accepts bit 0 of the flags and whether the low two
        // bits equal 2. Otherwise the else branch runs and nothing is emitted.
        if (composer.q(intValue & 1, (intValue & 3) != 2)) {
            if (ComposerTracing.isTraceInProgress()) {
                ComposerTracing.traceEventStart("st.babyli.babylist.feature.menu.child.debug.sharedpreferences.EditSharedPrefOverlay.Content.<anonymous> (EditSharedPrefOverlay.kt:52)",
                        1228228054, intValue, -1);
            }
            MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(Alignment2.TOP, Alignment.a.m, composer, 0);
            int hashCode = Long.hashCode(ComposablesHashing.currentKeyHash(composer));
            ItemFactory2 localMap = composer.o();
            Modifier2 modifier = ModifierLayout.materialize(composer, Modifier2.Companion.INSTANCE);
            UiNode.Companion.getClass();
            ComposeNodeFactory composeNodeFactory = UiNode.Setters.nodeFactoryRef;
            // Without an applier no node can be emitted, and the body stops here with an
            // exception.
            if (composer.k() == null) {
                ComposablesHashing.reportInvalidApplier();
                throw null;
            }
            composer.C();
            if (composer.g()) {
                composer.E(composeNodeFactory);
            } else {
                composer.p();
            }
            // Each setter writes one property of the emitted column node: measure policy, locals,
            // key hash and modifier.
            ComposerSetters.set(composer, measurePolicy, UiNode.Setters.measurePolicySetter);
            ComposerSetters.set(composer, localMap, UiNode.Setters.densitySetter);
            ComposerSetters.set(composer, hashCode, UiNode.Setters.idSetter);
            ComposerSetters.update(composer, UiNode.Setters.applyCheck);
            ComposerSetters.set(composer, modifier, UiNode.Setters.modifierSetter);
            DebugSharedPreferencesScreen.Item.Editable preference = this.state.preference;
            ReadableState valueState = this.valueState;
            Object value = valueState.getValue();
            Object setValue = composer.y();
            Composer.a.a empty = Composer.a.a;
            // The lambda is built only while the read value is the empty marker. After that the
            // stored instance is reused, so the editor keeps getting the same callback.
            if (setValue == empty) {
                setValue = new StateUpdateLambda(valueState, 2);
                composer.r(setValue);
            }
            Function1 onValueChange = (Function1) setValue;
            Object toggle = composer.y();
            ReadableState enabledState = this.enabledState;
            // The toggle follows the same build-once rule as onValueChange.
            if (toggle == empty) {
                toggle = new StateActionLambda(enabledState, 2);
                composer.r(toggle);
            }
            EditSharedPrefComponents.editor(preference, value, onValueChange, (Function0) toggle, composer,
                    3456);
            // enabledState must hold a Boolean, or this cast fails.
            EditSharedPrefComponents.actions((Boolean) enabledState.getValue(), this.pref, composer, 6);
            composer.t();
            if (ComposerTracing.isTraceInProgress()) {
                ComposerTracing.traceEventEnd();
            }
        } else {
            composer.F();
        }
        return Unit.INSTANCE;
    }
}
