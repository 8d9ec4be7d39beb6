/*
 * Composable body of the guest management screen: a full-size column on the background colour with
 * a search field, a filter bar and one content area, separated by 16-unit spaces. The search field
 * shows state.searchQuery and gets a ManageGuestsAction and a SearchChangeAction, each remembered
 * against the state. The filter bar gets a select action remembered against the context, the
 * callbacks and the state. When isLoading is set, NoSearchResultsMessage is shown; otherwise
 * noFilterResults selects EmptyGuestsMessage, and otherwise GuestList draws the guests. When the
 * composer allows skipping, none of this runs.
 */
package unnamed;

import androidx.compose.ui.Alignment;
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

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import st.babyli.babylist.feature.menu.child.hostedevents.guests.GuestFilter;
import st.babyli.babylist.feature.menu.child.hostedevents.guests.ManageGuestsScreen;
import st.babyli.babylist.feature.menu.child.hostedevents.guests.ManageGuestsUiKt;
import kotlinx.collections.immutable.ImmutableList;

public final class ManageGuestsContentLambda implements Function3 {
    public final ManageGuestsScreen.State state;
    public final ContextProvider context;
    public final ImageListScope callbacks;
    public final boolean isLoading;
    public final boolean noFilterResults;
    public final List guests;

    /**
     * All six values come from the caller at construction and are read again on every invocation.
     */
    public ManageGuestsContentLambda(ManageGuestsScreen.State state, ContextProvider context, ImageListScope callbacks, boolean isLoading, boolean noFilterResults, List guests) {
        this.state = state;
        this.context = context;
        this.callbacks = callbacks;
        this.isLoading = isLoading;
        this.noFilterResults = noFilterResults;
        this.guests = guests;
    }

    @Override
    public final Object invoke(Object o, Object o1, Object o2) {
        ComposeScope composeScope = (ComposeScope) o;
        Composer composer = (Composer) o1;
        int changed = (Integer) o2;
        // The column scope is only null-checked.
        composeScope.getClass();
        // With changed = 16 the composer may skip the body; with 17 or 0 the body runs.
        if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1417039795, changed, -1, "st.babyli.babylist.feature.menu.child.hostedevents.guests.ManageGuestsContent.<anonymous> (ManageGuestsUi.kt:136)");
            }
            Modifier.Companion modifier = Modifier.Companion;
            Modifier columnModifier = BackgroundModifiers.background(SizeKt.fillMaxSize(modifier, 1.0F), ThemeColors.Palette.background, ShapeDefaults.RECTANGLE);
            ColumnPolicy measurePolicy = ColumnPolicies.measurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
            int hashCode = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, columnModifier);
            ComposeUiNode.Companion.getClass();
            Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
            // A composer without an applier cannot build nodes, so invalidApplier is called and
            // the method stops at the throw.
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            // Creates the column node on first composition and reuses it later; every child below
            // is emitted inside it until endNode.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ComposerSetters.set(composer, measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
            ComposerSetters.set(composer, localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            ComposerSetters.set(composer, hashCode, ComposeUiNode.Companion.getSetCompositeKeyHash());
            ComposerSetters.reconcile(composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
            ComposerSetters.set(composer, materialized, ComposeUiNode.Companion.getSetModifier());
            SpacerLayout.verticalSpace(16.0F, composer, 0);
            Modifier searchModifier = PaddingKt.paddingSymmetric(SizeKt.fillMaxWidth(modifier, 1.0F), 20.0F, 0.0F, 2);
            FieldSize fieldSize = FieldSize.Medium;
            ManageGuestsScreen.State state = this.state;
            String inputText = state.searchQuery;
            String string = StringResources_androidKt.stringResource(R.string.manage_guests_content_lambda_string, composer, 0);
            // Each remembered action is rebuilt only when the state changed or its slot is empty.
            // Slots are matched by call order, so these remember blocks must keep their order.
            boolean stateChanged = composer.changed(state);
            Object clearAction = composer.rememberedValue();
            EmptyMarker empty = Composer.Companion.getEmpty();
            if (stateChanged || clearAction == empty) {
                clearAction = new ManageGuestsAction(state);
                composer.updateRememberedValue(clearAction);
            }
            Function0 function0 = (Function0) clearAction;
            boolean stateChangedForSearch = composer.changed(state);
            Object searchAction = composer.rememberedValue();
            if (stateChangedForSearch || searchAction == empty) {
                searchAction = new SearchChangeAction(state, 2);
                composer.updateRememberedValue(searchAction);
            }
            TextFieldKt.TextField(searchModifier, fieldSize, null, inputText, string, false, null, function0, null, (Function1) searchAction, null, composer, 48, 0, 1380);
            SpacerLayout.verticalSpace(16.0F, composer, 0);
            GuestFilter selectedFilter = state.selectedFilter;
            ReadOnlyMap<GuestFilter, FilterValue> allSections = state.allSections;
            ImmutableList<GuestFilter> filtersToDisplay = state.filtersToDisplay;
            ContextProvider context = this.context;
            // changedInstance compares the context by identity, while changed compares the
            // callbacks and the state by equality.
            boolean contextChanged = composer.changedInstance(context);
            ImageListScope callbacks = this.callbacks;
            // The non-short-circuit | makes all three changed calls run every time. Each call
            // records its value in its own composer slot, so using || and skipping one would throw
            // later comparisons out of step.
            boolean anyChanged = contextChanged | composer.changed(callbacks) | composer.changed(state);
            Object selectAction = composer.rememberedValue();
            if (anyChanged || selectAction == empty) {
                selectAction = new GuestFilterSelectAction(context, state, callbacks);
                composer.updateRememberedValue(selectAction);
            }
            ManageGuestsUiKt.GuestFilterBar(selectedFilter, allSections, filtersToDisplay, (Function1) selectAction, composer, 0);
            SpacerLayout.verticalSpace(16.0F, composer, 0);
            // isLoading is checked first, so when both flags are true the loading branch wins and
            // EmptyGuestsMessage is not shown.
            if (this.isLoading) {
                // Each branch has its own replace group with a distinct key, so switching branches
                // replaces the old content instead of reusing its slots.
                composer.startReplaceGroup(-766884664);
                ManageGuestsUiKt.NoSearchResultsMessage(state.searchQuery, composer, 0);
                composer.endReplaceGroup();
            } else if (this.noFilterResults) {
                composer.startReplaceGroup(-766881841);
                ManageGuestsUiKt.EmptyGuestsMessage(0, composer);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-766880251);
                ManageGuestsUiKt.GuestList(callbacks, this.guests, state, composer, 0);
                composer.endReplaceGroup();
            }
            // Closes the column node opened above; every branch must have finished before this
            // call.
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
