/*
 * Handles events from the similar-items replacement screen by updating the presenter state's
 * observable values or by starting navigation or work. Back pops the event log and item selection
 * records the id. Save either flags an error or opens the confirm dialog. Confirm may launch the
 * replace coroutine in the captured scope, closing hides the dialog, and an image click opens
 * product details. The candidate state is read once per call, before dispatch.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

import st.babyli.babylist.feature.registry.similaritems.RegItemSimilarItemsDetailsPresenter;
import st.babyli.babylist.feature.registry.similaritems.ReplaceCoroutineKt;
import st.babyli.babylist.feature.registry.similaritems.RegItemSimilarItemsDetailsScreen;
import st.babyli.babylist.feature.shop.productdetails.ProductDetailsScreen;

public final class SimilarItemsStateLambda implements Function1<RegItemSimilarItemsDetailsScreen.Event, Unit> {
    public final MutableState<Integer> candidate;
    public final CoroutineScope state;
    public final RegItemSimilarItemsDetailsPresenter valueSource;
    public final RegItemSimilarItemsDetailsPresenter.PresenterState viewModel;

    public SimilarItemsStateLambda(RegItemSimilarItemsDetailsPresenter callbacks, RegItemSimilarItemsDetailsPresenter.PresenterState state, MutableState<Integer> valueSource, CoroutineScope viewModel) {
        this.valueSource = callbacks;
        this.viewModel = state;
        this.candidate = valueSource;
        this.state = viewModel;
    }

    @Override
    public final Unit invoke(RegItemSimilarItemsDetailsScreen.Event p0) {
        final RegItemSimilarItemsDetailsScreen.Event event = p0;
        // A null event throws NullPointerException here, before any state changes.
        event.getClass();
        // Confirm uses this snapshot of candidate, which is a separate state from the presenter's
        // selected id that save checks.
        final Integer selectedItem = this.candidate.getValue();
        if (event.equals((Object) RegItemSimilarItemsDetailsScreen.Event.BackClicked.INSTANCE)) {
            // Pops with a null result and touches no other state.
            this.valueSource.getEventLog().pop(null);
        } else {
            if (event instanceof RegItemSimilarItemsDetailsScreen.Event.ItemSelected) {
                final int itemId = ((RegItemSimilarItemsDetailsScreen.Event.ItemSelected) event).getItemId();
                this.viewModel.getSelectedItemId().setValue(itemId);
                // Selecting any item clears a save error shown earlier, for example after saving
                // with nothing selected.
                this.viewModel.getShowSaveError().setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            }
            if (event.equals((Object) RegItemSimilarItemsDetailsScreen.Event.SaveClicked.INSTANCE)) {
                // E.g. with no selected id, save sets showSaveError to true and leaves the dialog
                // closed; with id 42 it opens the dialog instead.
                if (this.viewModel.getSelectedItemId().getValue() == null) {
                    this.viewModel.getShowSaveError().setValue(Boolean.TRUE);
                    return Unit.INSTANCE;
                }
                this.viewModel.getShowDialog().setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            }
            if (event.equals((Object) RegItemSimilarItemsDetailsScreen.Event.ConfirmReplaceClicked.INSTANCE)) {
                this.viewModel.getShowDialog().setValue(Boolean.FALSE);
                // With a null candidate the dialog still closes, but loading stays unchanged and
                // nothing is launched.
                if (selectedItem != null) {
                    this.viewModel.isLoading().setValue(Boolean.TRUE);
                    // Launches the replace coroutine with default context and start arguments.
                    final RegItemSimilarItemsDetailsPresenter presenter = this.valueSource;
                    final RegItemSimilarItemsDetailsPresenter.PresenterState presenterState = this.viewModel;
                    // The lambda captures the local snapshot, so the coroutine replaces the item
                    // chosen when confirm was handled, even if candidate changes later.
                    BuildersKt.launch(this.state, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                            (scope, continuation) -> ReplaceCoroutineKt.replaceItem(presenter, selectedItem, presenterState, continuation));
                }
                return Unit.INSTANCE;
            }
            if (event.equals((Object) RegItemSimilarItemsDetailsScreen.Event.CloseDialogRequested.INSTANCE)) {
                this.viewModel.getShowDialog().setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            }
            // Event types not matched above go to Unreachable.INSTANCE.fail().
            if (!(event instanceof RegItemSimilarItemsDetailsScreen.Event.ImageClicked)) {
                Unreachable.INSTANCE.fail();
                return null;
            }
            final int itemId = ((RegItemSimilarItemsDetailsScreen.Event.ImageClicked) event).getItemId();
            // Builds the product details destination for the clicked id, tagged with location
            // REPLACE_REG_ITEMS and type PRODUCT_CLICK.
            this.valueSource.getLogger().launchDestination(new ProductDetailsIntentFactory(itemId, new ProductDetailsScreen.SourceTrackingInfo(AnalyticsEvents.EventLocation.REPLACE_REG_ITEMS, true, AnalyticsEvents.EventType.PRODUCT_CLICK, null, null, null, null, null, null, null)), null);
        }
        return Unit.INSTANCE;
    }
}
