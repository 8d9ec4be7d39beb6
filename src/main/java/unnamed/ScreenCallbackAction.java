/*
 * Zero-argument callback that sends one fixed event to a screen state's eventSink and returns
 * Unit. The kind chosen at construction decides both the state type and the event.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import st.babyli.babylist.feature.registry.offers.RegistryOffersScreen;
import st.babyli.babylist.feature.shop.productdetails.questions.SubmitQuestionBottomSheetScreen;
import st.babyli.babylist.feature.shop.productdetails.reviews.detailpager.ReviewDetailPagerScreen;
import com.slack.circuit.runtime.CircuitUiState;

public final class ScreenCallbackAction implements Function0 {
    /**
     * 0 sends the offers BannerCtaClick, 1 sends the review pager BackClicked, and any other value
     * sends the submit-question Close.
     */
    public final int kind;
    public final CircuitUiState screen;

    public ScreenCallbackAction(CircuitUiState screen, int i) {
        this.kind = i;
        this.screen = screen;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                // The stored state must match the kind, or the cast throws ClassCastException.
                RegistryOffersScreen.State state = (RegistryOffersScreen.State) this.screen;
                state.eventSink.invoke(RegistryOffersScreen.Event.BannerCtaClick.INSTANCE);
                return Unit.a;
            }
            case 1: {
                ReviewDetailPagerScreen.State state = (ReviewDetailPagerScreen.State) this.screen;
                state.eventSink.invoke(ReviewDetailPagerScreen.Event.BackClicked.INSTANCE);
                return Unit.a;
            }
            // Every value other than 0 and 1 lands here, including negative ones.
            default: {
                SubmitQuestionBottomSheetScreen.SubmitQuestionState state = (SubmitQuestionBottomSheetScreen.SubmitQuestionState) this.screen;
                state.eventSink.invoke(SubmitQuestionBottomSheetScreen.Event.Close.INSTANCE);
                return Unit.a;
            }
        }
    }
}
