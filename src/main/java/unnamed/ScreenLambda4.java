/*
 * Runs one of four Compose callbacks, chosen by kind, against a target captured at construction.
 * The three UI bodies share one pattern: cast the target to a screen state, check the scope for
 * null, ask the composer whether the body may skip, emit content inside optional trace events, and
 * remember any event handler keyed on the state. The selection body instead maps the requested
 * offsets, compares them with the node's current packed selection, and pushes a new TextFieldValue
 * through the bridge's change callback when the range differs and fits the text.
 */
package unnamed;

import androidx.compose.ui.Alignment;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.res.StringResources_androidKt;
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

import st.babyli.babylist.feature.additemshome.AddItemsHomeScreen;
import st.babyli.babylist.feature.additemshome.AddItemsHomeUiKt;
import st.babyli.babylist.feature.menu.child.hostedevents.createedit.rsvpsettings.RsvpSettingsScreen;
import st.babyli.babylist.feature.menu.child.hostedevents.createedit.rsvpsettings.RsvpSettingsUiKt;
import st.babyli.babylist.feature.registry.regitemdetails.RegItemDetailsScreen;
import com.slack.circuit.runtime.CircuitUiState;
import androidx.compose.ui.text.input.TextFieldValue;
import com.slack.circuit.runtime.CircuitUiEvent;

/**
 * Kind picks the body: 0 adds the add-items tutorial tile, 1 handles a selection change and
 * returns a Boolean, 2 adds the item-details app-bar button, and any other kind adds the RSVP
 * settings column. CircuitUiEvent must be the matching type.
 */
public final class ScreenLambda4 implements Function3 {
    /**
     * Values 0, 1 and 2 pick their own case; every other value runs the default body.
     */
    public final int kind;

    /**
     * Screen state for the UI kinds, or an InputFieldSemanticsNode for kind 1.
     */
    public final Object target;

    public ScreenLambda4(Object object, int n) {
        kind = n;
        target = object;
    }

    @Override
    public final Object invoke(Object object, Object object2, Object object3) {
        // Always false, so the default body's skip test works the same way as the other bodies.
        boolean diff = false;
        switch (kind) {

            // build ui
            case 0:
            {
                AddItemsHomeScreen.State state = (AddItemsHomeScreen.State) target;
                ValueProvider scope = (ValueProvider) object;
                Composer composer = (Composer) object2;
                int changed = (Integer) object3;
                scope.getClass();

                // The first argument is false only when bit 0x10 is set and bit 0x01 is clear. For
                // example, changed = 16 allows skipping, while 17 or 0 forces the body to run.
                if (composer.shouldExecute((changed & 0x11) == 16 ? false : true, changed & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(675031922, changed, -1, "st.babyli.babylist.feature.additemshome.AddItemsHomeContent.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AddItemsHomeUi.kt:106)");
                    }
                    // The tile receives only the event sink, so taps are reported through the
                    // state's sink.
                    AddItemsHomeUiKt.AddItemsShareTutorialTile(state.eventSink, composer, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }

            // selection change
            case 1:
            {
                // The three arguments are the new selection start, the new end, and a flag; when
                // the flag is false both offsets are first mapped through the node's pending
                // change.
                InputFieldSemanticsNode node = (InputFieldSemanticsNode) target;
                int start = (Integer) object;
                int end = (Integer) object2;
                boolean reverse = (Boolean) object3;

                if (!reverse) {
                    start = node.pendingChange.mapOffset(start);
                }

                if (!reverse) {
                    end = node.pendingChange.mapOffset(end);
                }

                // Outside editing mode the request is refused and false is returned.
                if (node.isEditing) {
                    // The selection is packed into one long, with the start in the high 32 bits
                    // and the end in the low 32 bits. For example, 0x0000000300000007 gives
                    // selStart 3 and selEnd 7.
                    long selection = node.itemData.selection;
                    int mask = BitUtils.mask;
                    int selStart = (int) (selection >> 32);
                    int selEnd = (int) (selection & 0xffffffffL);

                    // Requesting the selection that is already in place changes nothing and
                    // returns false.
                    if (start != selStart || end != selEnd) {
                        // Both offsets must lie within 0 and the text length inclusive. With a
                        // text length of 5, start 2 and end 6 fail the test because 6 > 5.
                        if (Math.min(start, end) >= 0 && Math.max(start, end) <= node.itemData.text.value.length()) {
                            // An unflagged request covering at least one character marks the
                            // modifier state handled. A collapsed or flagged range deactivates it
                            // and resets the adjustment to None.
                            if (!reverse && start != end) {
                                node.modifierState.setHandled(true);
                            } else {
                                ModifierState ms = node.modifierState;
                                ms.setActive(false);
                                ms.setMode(SelectionAdjustment.None);
                            }

                            // The text is kept and only the selection is replaced, packed from
                            // start and end by FontResolverImpl.packRange.
                            node.bridge.onChange.invoke(new TextFieldValue(node.itemData.text, FontResolverImpl.packRange(start, end), null));
                            return true;
                        } else {
                            // Out-of-range offsets are rejected: the modifier state is
                            // deactivated, its adjustment is reset, and false is returned.
                            ModifierState ms = node.modifierState;
                            ms.setActive(false);
                            ms.setMode(SelectionAdjustment.None);
                            return false;
                        }
                    }
                }
                return false;
            }

            // build ui
            case 2:
            {
                RegItemDetailsScreen.RegItemDetailsState state = (RegItemDetailsScreen.RegItemDetailsState) target;
                AppBarScope scope = (AppBarScope) object;
                Composer composer = (Composer) object2;
                int changed = (Integer) object3;
                scope.getClass();

                if (composer.shouldExecute((changed & 0x11) == 16 ? false : true, changed & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-2125412185, changed, -1, "st.babyli.babylist.feature.registry.regitemdetails.RegItemDetailsUi.<anonymous> (RegItemDetailsUi.kt:102)");
                    }

                    // The two branches open replaceable groups with different keys, so the
                    // composer can tell the with-button and without-button layouts apart when
                    // isLoading flips. While loading, the group is left empty.
                    if (!state.isLoading) {
                        composer.startReplaceableGroup(-1746484347);
                        String text = StringResources_androidKt.stringResource(R.string.string_resource_0817, composer, 0);
                        boolean changed2 = composer.changed(state);
                        Object value = composer.rememberedValue();
                        // SwitchFunction02 with kind 2 becomes the button's action; it is rebuilt
                        // only when the state changes or nothing is remembered yet.
                        if (changed2 || value == Composer.Companion.getEmpty()) {
                            value = new SwitchFunction02(state, 2);
                            composer.updateRememberedValue(value);
                        }
                        DialogButton.button(0, 2, composer, text, (Function0) value, false);
                        composer.endReplaceableGroup();
                    } else {
                        composer.startReplaceableGroup(-1746309445);
                        composer.endReplaceableGroup();
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }

            // build ui
            default:
            {
                // RSVP settings body: a top-start column holding a spacer, an include-maybe switch
                // row, a full-width divider and the additional-guests row.
                RsvpSettingsScreen.UiState state = (RsvpSettingsScreen.UiState) target;
                FloatSource scope = (FloatSource) object;
                Composer composer = (Composer) object2;
                int changed = (Integer) object3;
                scope.getClass();

                if (composer.shouldExecute((changed & 0x11) == 16 ? diff : true, changed & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(605379269, changed, -1, "st.babyli.babylist.feature.menu.child.hostedevents.createedit.rsvpsettings.RsvpSettingsUi.<anonymous> (RsvpSettingsUi.kt:39)");
                    }
                    LayoutMeasurer policy =
                            ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
                    int groupHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
                    CompositionLocalMap localFactory = composer.getCurrentCompositionLocalMap();
                    Modifier.Companion modifier2 = Modifier.Companion;
                    Modifier materialized = ComposedModifierKt.materializeModifier(composer, modifier2);

                    ComposeUiNode.Companion.getClass();

                    ComposeNodeFactory factory =
                            NodeChangeListener.presetsInstance.nodeFactoryRef;
                    // Without an applier the node cannot be emitted; the call to invalidApplier
                    // and the throw that follows end this path.
                    if (composer.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                        throw null;
                    }
                    // startNode is paired with the endNode further down. A new node is created on
                    // first composition; after that the existing node is reused.
                    composer.startNode();
                    if (composer.getInserting()) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    // The node properties must be set before any child is emitted, because the
                    // children attach to the node opened above.
                    ComposerSetters.set(composer, policy, ComposeUiNode.Companion.getSetMeasurePolicy());
                    ComposerSetters.set(composer, localFactory, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                    ComposerSetters.set(composer, groupHash, ComposeUiNode.Companion.getSetCompositeKeyHash());

                    ComposerSetters.reconcile(composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());

                    ComposerSetters.set(composer, materialized, ComposeUiNode.Companion.getSetModifier());

                    LayoutResource2.Spacer(16.0F, composer, 0);
                    String stringResource1 = StringResources_androidKt.stringResource(st.babyli.babylist.feature.menu.R.string.rsvp_settings_off_title, composer, 0);
                    String stringResource2 = StringResources_androidKt.stringResource(st.babyli.babylist.feature.menu.R.string.rsvp_settings_off_subtitle, composer, 0);
                    boolean includeMaybe = state.includeMaybe;
                    boolean changed2 = composer.changed(state);
                    Object value = composer.rememberedValue();
                    Composer.Companion companion = Composer.Companion;
                    // The switch row's toggle handler is ScreenActionHandler3 with kind 1,
                    // remembered and keyed on the state.
                    if (changed2 || value == companion.empty) {
                        value = new ScreenActionHandler3(state, 1);
                        composer.updateRememberedValue(value);
                    }
                    BLRowKt.switchSettingsRow(null, stringResource1, stringResource2, includeMaybe, (Function1) value, composer, 0, 9);
                    // The divider fills the full width and gets 16 units of padding on the side
                    // chosen by mask 2.
                    Modifier dividerModifier = PaddingModifiers.padding(SizeKt.fillMaxWidth(modifier2, 1.0F), 16.0F, 0.0F, 2);
                    long dividerColor = ButtonDefaults.dividerColors.value;
                    DividerKt.horizontalDivider(dividerModifier, 1.0F, dividerColor, composer, 0, 0);
                    int maxGuests = state.maxAdditionalGuests;
                    boolean changed3 = composer.changed(state);
                    Object value2 = composer.rememberedValue();
                    // The guests row handler is AdditionalGuestsLambda with kind 2, also rebuilt
                    // only when the state changes.
                    if (changed3 || value2 == companion.empty) {
                        value2 = new AdditionalGuestsLambda(state, 2);
                        composer.updateRememberedValue(value2);
                    }
                    RsvpSettingsUiKt.additionalGuestsRow(maxGuests, (Function1) value2, composer, 0);
                    // Closes the column, so every element above it becomes a child of the column
                    // node.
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
    }
}
