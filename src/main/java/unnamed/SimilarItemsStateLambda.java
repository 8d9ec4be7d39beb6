package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import st.babyli.babylist.feature.registry.similaritems.Presenter;
import st.babyli.babylist.feature.registry.similaritems.ReplaceCoroutine;
import st.babyli.babylist.feature.registry.similaritems.RegItemSimilarItemsDetailsScreen;
import st.babyli.babylist.feature.shop.productdetails.ProductDetailsScreen;

public final class SimilarItemsStateLambda implements Function1 {
    public final yeb candidate;
    public final hd4 state;
    public final Presenter valueSource;
    public final Presenter.PresenterState viewModel;

    /**
     * Parameter and field names cross over here; the assignments fix each value's role.
     */
    public SimilarItemsStateLambda(Presenter callbacks, Presenter.PresenterState state, yeb valueSource, hd4 viewModel) {
        this.valueSource = callbacks;
        this.viewModel = state;
        this.candidate = valueSource;
        this.state = viewModel;
    }

    @Override
    public final Object invoke(Object p0) {
        final RegItemSimilarItemsDetailsScreen.Event event = (RegItemSimilarItemsDetailsScreen.Event) p0;
        // A null event throws NullPointerException here.
        event.getClass();
        // Read once per event from candidate; ConfirmReplaceClicked uses it, while SaveClicked
        // checks viewModel.selectedItemId instead.
        final Integer selectedItem = (Integer) this.candidate.getValue();
        if (event.equals((Object) RegItemSimilarItemsDetailsScreen.Event.BackClicked.instance)) {
            this.valueSource.eventLog.d(null);
        } else {
            if (event instanceof RegItemSimilarItemsDetailsScreen.Event.ItemSelected) {
                final int itemId = ((RegItemSimilarItemsDetailsScreen.Event.ItemSelected) event).itemId;
                this.viewModel.selectedItemId.setValue((Object) itemId);
                // Picking an item clears any earlier save error.
                this.viewModel.showSaveError.setValue((Object) Boolean.FALSE);
                return Unit.INSTANCE;
            }
            if (event.equals((Object) RegItemSimilarItemsDetailsScreen.Event.SaveClicked.instance)) {
                // Saving with nothing selected shows the error instead of the dialog.
                if (this.viewModel.selectedItemId.getValue() == null) {
                    this.viewModel.showSaveError.setValue((Object) Boolean.TRUE);
                    return Unit.INSTANCE;
                }
                this.viewModel.showDialog.setValue((Object) Boolean.TRUE);
                return Unit.INSTANCE;
            }
            if (event.equals((Object) RegItemSimilarItemsDetailsScreen.Event.ConfirmReplaceClicked.instance)) {
                // The dialog closes even with no selection; then nothing launches and loading is
                // left unchanged.
                this.viewModel.showDialog.setValue((Object) Boolean.FALSE);
                if (selectedItem != null) {
                    this.viewModel.isLoading.setValue((Object) Boolean.TRUE);
                    // Launches the replace coroutine with default context and start arguments.
                    kx1.c(this.state, null, null, new ReplaceCoroutine(this.valueSource, selectedItem, this.viewModel, null), 3);
                }
                return Unit.INSTANCE;
            }
            if (event.equals((Object) RegItemSimilarItemsDetailsScreen.Event.CloseDialogRequested.instance)) {
                this.viewModel.showDialog.setValue((Object) Boolean.FALSE);
                return Unit.INSTANCE;
            }
            // Any event type not handled above reaches Unreachable.fail.
            if (!(event instanceof RegItemSimilarItemsDetailsScreen.Event.ImageClicked)) {
                Unreachable.fail();
                return null;
            }
            final int itemId = ((RegItemSimilarItemsDetailsScreen.Event.ImageClicked) event).itemId;
            // Opens product details tagged REPLACE_REG_ITEMS, then falls through to the final Unit
            // return.
            this.valueSource.logger.b(new ProductDetailsIntentFactory(itemId, new ProductDetailsScreen.ProductDetailsConfig(AnalyticsEvents.EventLocation.REPLACE_REG_ITEMS, false, null, null, null, null, null, null, null, null, 1022)), null);
        }
        return Unit.INSTANCE;
    }
}
