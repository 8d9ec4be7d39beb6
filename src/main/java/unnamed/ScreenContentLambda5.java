/*
 * Content lambda shared by two screens, with branch choosing which one is drawn. Branch 0 renders
 * the orders screen as a crossfade keyed on its loading flag. Any other value renders the registry
 * search screen. That screen is a column holding a row, with a clickable back icon and a search
 * field, followed by a results-count text and a lazy list. Both branches combine the incoming mask
 * with the two arguments and skip the group when the composer allows it. Both bracket their
 * content with trace calls. The screen field must hold the state type matching branch, or the cast
 * throws.
 */
package unnamed;

import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

import st.babyli.babylist.feature.orders.OrdersScreen;
import st.babyli.babylist.feature.registry.search.RegistrySearchScreen;
import com.slack.circuit.runtime.CircuitUiState;

public final class ScreenContentLambda5 implements Function4 {
    /**
     * 0 selects the orders content; any other value selects registry search.
     */
    public final /* synthetic */ int branch;
    public final /* synthetic */ CircuitUiState screen;

    public /* synthetic */ ScreenContentLambda5(CircuitUiState uiState, int i) {
        this.branch = i;
        this.screen = uiState;
    }

    @Override // kotlin.jvm.functions.Function4
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        int i = this.branch;
        Unit unit = Unit.INSTANCE;
        CircuitUiState uiState = this.screen;
        switch (i) {
            case 0:
                OrdersScreen.State state = (OrdersScreen.State) uiState;
                ComposeScope composeScope = (ComposeScope) obj;
                FloatSource startOffset = (FloatSource) obj2;
                Composer composer = (Composer) obj3;
                // Example of the skip test: 128 under mask 129 gives 128, so the group is skipped.
                // 129 keeps bit 0 set, so it runs.
                int bits = ComposeArgsResolver.changedFlags(((Integer) obj4).intValue(), composeScope, startOffset);
                if (!composer.shouldExecute((bits & 129) != 128, bits & 1)) {
                    composer.skipToGroupEnd();
                } else {
                    // Trace start and end are each guarded by ComposerKt.isTraceInProgress(), so they stay paired when
                    // tracing is off.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-166261790, bits, -1, "st.babyli.babylist.feature.orders.OrdersUi.<anonymous> (OrdersUi.kt:87)");
                    }
                    // The crossfade switches on state.isLoading. Its content comes from an
                    // OrdersCrossfadeContent wrapped by ce3.b under a fixed key, with "Orders
                    // crossfade" as its label.
                    sn4.b(state.isLoading, null, null, "Orders crossfade", ce3.b(-1742784893, new OrdersCrossfadeContent(state), composer), composer, 27648, 6);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return unit;
            default:
                RegistrySearchScreen.RegistrySearchState state2 = (RegistrySearchScreen.RegistrySearchState) uiState;
                ComposeScope composeScope2 = (ComposeScope) obj;
                FloatSource floatSource = (FloatSource) obj2;
                Composer composer2 = (Composer) obj3;

                int bits2 = ComposeArgsResolver.changedFlags(((Integer) obj4).intValue(), composeScope2, floatSource);
                if (!composer2.shouldExecute((bits2 & 129) != 128, bits2 & 1)) {
                    composer2.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1295598109, bits2, -1, "st.babyli.babylist.feature.registry.search.RegistrySearchUi.<anonymous> (RegistrySearchUi.kt:63)");
                    }
                    // Outer column: search row, result count and result list
                    k83 columnPolicy = i83.a(zd0.c, pj.a.m, composer2, 0);
                    // Hash of the composer's current compound key, written into the node through
                    // the key-hash setter.
                    int keyHash = Long.hashCode(utb.b(composer2));
                    CompositionLocalMap localMap = composer2.getCurrentCompositionLocalMap();

                    Modifier columnModifier = kw3.c(composer2, Modifier.Companion);
                    ew3.m.getClass();
                    qu9$a composeNodeFactory = ew3.a.b_4;
                    // Without an applier, utb.d() is called and throw null guarantees no node is
                    // emitted after it.
                    if (composer2.getApplier() == null) {
                        utb.d();
                        throw null;
                    }

                    // Starts the column node: a new one is created while inserting, otherwise the
                    // existing one is reused. It must be closed by the endNode after the list,
                    // after the row's own endNode.
                    composer2.startReusableNode();
                    if (composer2.getInserting()) {
                        composer2.createNode(composeNodeFactory);
                    } else {
                        composer2.useNode();
                    }
                    ew3$a$c setMeasurePolicy = ew3.a.f_3;
                    // Column properties are written in order: measure policy, local map, key hash,
                    // apply check, then modifier. The row repeats this with the same setter
                    // objects.
                    xch.f(composer2, columnPolicy, setMeasurePolicy);
                    ew3$a$e setLocalMap = ew3.a.e_3;
                    xch.f(composer2, localMap, setLocalMap);
                    Integer valueOf = Integer.valueOf(keyHash);
                    ew3$a$b setKeyHash = ew3.a.g;
                    xch.f(composer2, valueOf, setKeyHash);
                    ew3$a$a applyCheck = ew3.a.h;
                    xch.e(composer2, applyCheck);
                    ew3$a$d setModifier = ew3.a.d_3;
                    xch.f(composer2, columnModifier, setModifier);
                    Modifier rowPadding = yt3.h(Modifier.Companion, 0.0f, 8.0f, 1);

                    // Search row: back icon and search field
                    oje rowPolicy = mje.a(zd0.a, pj.a.j, composer2, 0);
                    int keyHash2 = Long.hashCode(utb.b(composer2));
                    localMap = composer2.getCurrentCompositionLocalMap();
                    Modifier rowModifier = kw3.c(composer2, rowPadding);
                    if (composer2.getApplier() == null) {
                        utb.d();
                        throw null;
                    }
                    composer2.startReusableNode();
                    if (composer2.getInserting()) {
                        composer2.createNode(composeNodeFactory);
                    } else {
                        composer2.useNode();
                    }
                    xch.f(composer2, rowPolicy, setMeasurePolicy);
                    xch.f(composer2, localMap, setLocalMap);
                    // Performs the key-hash write and the apply check in one call, where the
                    // column used two separate calls.
                    NodeSetupOutline.setKeyHash(keyHash2, composer2, setKeyHash, composer2, applyCheck);
                    xch.f(composer2, rowModifier, setModifier);
                    um1.b vertical3 = pj.a.k;
                    Modifier iconModifier = yt3.f(new slh(vertical3), 8.0f);

                    // Created once, on the first composition when the slot is still Empty, and
                    // kept afterwards. Unlike the handlers below, it does not change when the
                    // state changes.
                    Object rememberedSource = composer2.rememberedValue();
                    Composer$a$a empty = Composer.Companion.getEmpty();
                    if (rememberedSource == empty) {
                        rememberedSource = new vdb();
                        composer2.updateRememberedValue(rememberedSource);
                    }
                    udb mutableInteractionSource = (udb) rememberedSource;
                    lhe ripple = ihe.b(20.0f, 4, 0L, false);

                    rhe clickableOptions = new rhe(0);
                    // Remembered handlers are recreated whenever the state changes
                    boolean changed = composer2.changedInstance(state2);
                    // Remembered slots are read by position, so these remember blocks must keep
                    // their order and count on every recomposition, or values land in the wrong
                    // slots.
                    Object rememberedBack = composer2.rememberedValue();
                    if (changed || rememberedBack == empty) {
                        rememberedBack = new StateCallbackLambda(state2, 2);
                        composer2.updateRememberedValue(rememberedBack);
                    }
                    // The back icon becomes clickable with the shared interaction source, a ripple
                    // of size 20.0f and the remembered back handler.
                    Modifier backModifier = z23.b(iconModifier, mutableInteractionSource, ripple, false, clickableOptions, (Function0) rememberedBack, 12);

                    AppIcons appIcons = AppIcons.instance;
                    appIcons.Back(0, 0, composer2, backModifier);
                    FieldSize size = FieldSize.Small;
                    ContentVariant contentVariant = ContentVariant.Inverted;
                    Modifier fieldModifier = rlf.e(yt3.j(Modifier.Companion, 0.0f, 0.0f, 16.0f, 0.0f, 11).X(new slh(vertical3)), 1.0f);
                    String query = state2.query;
                    // Placeholder text comes from a string resource read through the composer.
                    String placeholder = kp9.f(R.string.screen_content_lambda5_placeholder, 0, composer2);
                    boolean changed2 = composer2.changedInstance(state2);
                    Object rememberedAction = composer2.rememberedValue();
                    if (changed2 || rememberedAction == empty) {
                        rememberedAction = new StateActionLambda(state2, 1);
                        composer2.updateRememberedValue(rememberedAction);
                    }
                    Function0 function = (Function0) rememberedAction;
                    boolean changed3 = composer2.changedInstance(state2);
                    Object rememberedValue = composer2.rememberedValue();
                    if (changed3 || rememberedValue == empty) {
                        rememberedValue = new StateValueLambda(state2, 2);
                        composer2.updateRememberedValue(rememberedValue);
                    }
                    Function1 function1 = (Function1) rememberedValue;
                    boolean changed4 = composer2.changedInstance(state2);
                    Object rememberedConsumer = composer2.rememberedValue();
                    if (changed4 || rememberedConsumer == empty) {
                        rememberedConsumer = new StateConsumerLambda(state2, 3);
                        composer2.updateRememberedValue(rememberedConsumer);
                    }
                    // The search field shows state2.query and is wired to three handlers. Each
                    // handler is rebuilt whenever state2 changes, so it always refers to the
                    // current state.
                    SearchFieldKt.SearchField(fieldModifier, size, contentVariant, query, placeholder, false, null, function, function1, (Function1) rememberedConsumer, null, composer2, 432, 0, 1120);
                    // Closes the row, so the text and list below become children of the column.
                    composer2.endNode();
                    String resultsShownText = state2.resultsShownText;
                    opg bodyRegular = ColorTokens2.bodyRegular;
                    long longValue = ThemeColors.neutralPalette.subtleText;
                    Modifier textModifier = yt3.j(Modifier.Companion, 16.0f, 0.0f, 0.0f, 12.0f, 6);
                    // The results-count text uses the bodyRegular style in the neutral subtle-text
                    // colour.
                    eog.c(resultsShownText, textModifier, longValue, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, bodyRegular, composer2, 48, 0, 131064);

                    f3a listState = state2.listState;
                    yd0 arrangementSpec = new yd0();
                    // Items in the list are separated by 8.0f.
                    zd0.h spacedArrangement = new zd0.h(8.0f, true, arrangementSpec);
                    Modifier listModifier = td1.d(rlf.d(Modifier.Companion, 1.0f), f48.a.a, rhd.a);
                    boolean changed5 = composer2.changedInstance(state2);
                    Object rememberedContent = composer2.rememberedValue();
                    if (changed5 || rememberedContent == empty) {
                        rememberedContent = new StateListLambda(state2, 2);
                        composer2.updateRememberedValue(rememberedContent);
                    }

                    // Lazy list driven by the state's own listState. Its content comes from the
                    // remembered StateListLambda.
                    qv9.a(listModifier, listState, null, spacedArrangement, null, null, false, null, (Function1) rememberedContent, composer2, 24576, 492);
                    // Closes the column opened by the first startReusableNode.
                    composer2.endNode();
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return unit;
        }
    }
}
