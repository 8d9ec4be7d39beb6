/*
 * Composes an add-guest form from the captured screen state, as an outer column padded by 20 with
 * a scrollable inner column and a Next button below it. The inner column holds a name field, a
 * phone-or-email field, an add-to-list button and the list of guests added so far. The outer and
 * inner layout nodes are each created or reused, filled with their measure policy, composition
 * locals, key hash and modifier, and then closed. The callbacks capture the state and are kept in
 * remember slots, so they are rebuilt only when the state object changes. When the change flags
 * allow a skip, the whole body is skipped.
 */
package unnamed;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

import st.babyli.babylist.feature.menu.child.hostedevents.inviteguests.addguest.AddGuestScreen;
import st.babyli.babylist.feature.menu.child.hostedevents.inviteguests.addguest.AddGuestUiKt;
import kotlinx.collections.immutable.ImmutableList;

/**
 * Receives the content scope, a padding source, the composer and the change flags, in that order,
 * and always returns Unit.
 */
public final class AddGuestContent2 implements Function4 {
    /**
     * Supplies every value shown and is captured by each of the four callbacks, so replacing it
     * rebuilds all of them on the next composition.
     */
    public final AddGuestScreen.State state;

    public AddGuestContent2(AddGuestScreen.State state) {
        this.state = state;
    }

    @Override
    public final Object invoke(Object p0, Object p1, Object p2, Object p3) {
        ComposeScope scope = (ComposeScope) p0;
        FloatSource padding = (FloatSource) p1;
        Composer composer = (Composer) p2;
        int changedFlags = (Integer) p3;
        // Calling getClass on each parameter throws a NullPointerException at once if either one
        // is null.
        scope.getClass();
        padding.getClass();
        // Masking with 129 keeps bit 7 and bit 0. Flags of 128 give 128, which passes false and
        // allows a skip. Flags of 129 give 129, which passes true.
        if (composer.shouldExecute((changedFlags & 129) != 128, changedFlags & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                // The trace key and this source label mark this body in composition traces. The
                // section is closed by traceEventEnd only when a trace is still in progress.
                ComposerKt.traceEventStart(-923298723, changedFlags, -1, "st.babyli.babylist.feature.menu.child.hostedevents.inviteguests.addguest.AddGuestUi.<anonymous> (AddGuestUi.kt:75)");
            }
            // The column fills the full width before the padding is applied. The 20, 0 and 2 are
            // handed as they stand to the padding helper.
            Modifier outerModifier = PaddingModifiers.paddingWithDefaults(
                    SizeKt.fillMaxWidth(Modifier.Companion, 1.0f), 20.0f, 0.0f, 2);
            Arrangement.Vertical top = Arrangement.INSTANCE.getTop();
            BiasAlignment.Horizontal start = Alignment.Companion.getStart();
            // Top arrangement with start alignment. The same arrangement and alignment are reused
            // for the inner column so that both stack their children the same way.
            MeasurePolicy outerPolicy = ColumnKt.columnMeasurePolicy(top, start, composer, 0);
            // The long composite key hash is folded to an int before it is stored on the node.
            int outerKeyHash = Long.hashCode(ComposablesHashing.currentCompositeKeyHash(composer));
            CompositionLocalMap outerLocals = composer.getCurrentCompositionLocalMap();
            Modifier outerMaterialized = ComposedModifierKt.materializeModifier(composer, outerModifier);
            ComposeUiNode.Companion.getClass();
            Function0 constructor = ComposeUiNode.Companion.getConstructor();
            // A layout node cannot be emitted without an applier, so this path calls
            // invalidApplier and ends by throwing.
            if (composer.getApplier() == null) {
                ComposablesHashing.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            // On first insertion a new node is built with the constructor. On recomposition the
            // node already at this position is reused.
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeChangeListener.Companion.SetMeasurePolicy setMeasurePolicy = NodeChangeListener.Companion.setMeasurePolicy;
            // The measure policy, the locals and the key hash are set first, then the init
            // listener runs, and the materialized modifier is applied last.
            Updater.set(composer, outerPolicy, setMeasurePolicy);
            NodeChangeListener.Companion.SetCompositionLocals setCompositionLocals = NodeChangeListener.Companion.setCompositionLocals;
            Updater.set(composer, outerLocals, setCompositionLocals);
            Integer outerKeyHashBoxed = outerKeyHash;
            NodeChangeListener.Companion.SetCompositeKeyHash setCompositeKeyHash = NodeChangeListener.Companion.setCompositeKeyHash;
            Updater.set(composer, outerKeyHashBoxed, setCompositeKeyHash);
            NodeChangeListener.Companion.ApplyOnInit applyOnInit = NodeChangeListener.Companion.applyOnInit;
            Updater.init(composer, applyOnInit);
            NodeChangeListener.Companion.SetModifier setModifier = NodeChangeListener.Companion.setModifier;
            Updater.set(composer, outerMaterialized, setModifier);
            // The focus manager is read from the composition and handed to both the name field and
            // the add button.
            FocusController focusController = (FocusController) composer.consume(CompositionLocalKeys.localFocusManager);
            // A weight of 1 with fill enabled lets the inner column take the remaining height. The
            // scroll modifier is driven by state remembered at this call site.
            Modifier innerModifier = PaddingValues.scroll(new RowWeightModifier(1.0f, true),
                    PaddingValues.rememberState(0, 0, 1, composer), true);
            MeasurePolicy innerPolicy = ColumnKt.columnMeasurePolicy(top, start, composer, 0);
            int innerKeyHash = Long.hashCode(ComposablesHashing.currentCompositeKeyHash(composer));
            CompositionLocalMap innerLocals = composer.getCurrentCompositionLocalMap();
            Modifier innerMaterialized = ComposedModifierKt.materializeModifier(composer, innerModifier);
            if (composer.getApplier() == null) {
                ComposablesHashing.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Updater.set(composer, innerPolicy, setMeasurePolicy);
            Updater.set(composer, innerLocals, setCompositionLocals);
            // The inner node's key hash is passed here together with both the key-hash setter and
            // the init listener.
            CompositeKeyHashUpdater.update(innerKeyHash, composer, setCompositeKeyHash, composer, applyOnInit);
            Updater.set(composer, innerMaterialized, setModifier);
            SpacerLayout.verticalSpacer(16.0f, composer, 0);
            AddGuestScreen.State state = this.state;
            String name = state.name;
            boolean nameError = state.nameError;
            // Each callback is rebuilt only when state changes or on first composition, when the
            // slot holds Empty. The four remember slots are read in a fixed order, and that order
            // must stay stable across recompositions.
            boolean invalid = composer.changed(state);
            Object nameAction = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (invalid || nameAction == empty) {
                nameAction = new AddGuestNameAction(state, 0);
                composer.updateRememberedValue(nameAction);
            }
            // The name field receives the focus controller, the current text, the error flag and
            // the remembered name callback.
            AddGuestUiKt.NameField(focusController, name, nameError, (Function1) nameAction, composer, 0);
            SpacerLayout.verticalSpacer(24.0f, composer, 0);
            // Only the field's state is supplied. The default mask 14, binary 1110, flags the
            // second to fourth parameters as defaulted, which matches the null, 0 and null passed.
            PhoneOrEmailFieldKt.PhoneOrEmailField(state.phoneOrEmailState, null, 0, null, composer, 0, 14);
            SpacerLayout.verticalSpacer(24.0f, composer, 0);
            boolean invalid2 = composer.changed(state);
            Object addAction = composer.rememberedValue();
            if (invalid2 || addAction == empty) {
                addAction = new AddGuestAddAction(state, 0);
                composer.updateRememberedValue(addAction);
            }
            AddGuestUiKt.AddToListButton(focusController, (Function0) addAction, composer, 0);
            // This list and its removal callback are rendered inside the scrolling column, after
            // the add button.
            ImmutableList<AddGuestScreen.Guest> addedGuests = state.addedGuests;
            boolean invalid3 = composer.changed(state);
            Object removeAction = composer.rememberedValue();
            if (invalid3 || removeAction == empty) {
                removeAction = new AddGuestRemoveAction(state, 0);
                composer.updateRememberedValue(removeAction);
            }
            AddGuestUiKt.AddedGuestsList(addedGuests, (Function1) removeAction, composer, 0);
            // Closes the inner scrolling column, so the Next button below is placed outside the
            // scroll area.
            composer.endNode();
            boolean nextEnabled = state.nextEnabled;
            boolean invalid4 = composer.changed(state);
            Object nextAction = composer.rememberedValue();
            if (invalid4 || nextAction == empty) {
                nextAction = new AddGuestNextAction(state, 0);
                composer.updateRememberedValue(nextAction);
            }
            // The enabled flag comes straight from the state.
            AddGuestUiKt.NextButton(nextEnabled, (Function0) nextAction, composer, 0);
            // Closes the outer column that was opened with the first startReusableNode.
            composer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // When the flags allow a skip, the composer keeps the output from the previous
            // composition.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
