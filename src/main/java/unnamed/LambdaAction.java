/*
 * Zero-argument action that dispatches on kind to one of three click handlers, each casting target
 * and callback to the types that kind expects. Mismatched types fail with a ClassCastException
 * when invoked.
 */
package unnamed;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import st.babyli.babylist.feature.hbb.HelloBabyBoxScreen;
import st.babyli.babylist.feature.shop.productdetails.reviews.list.ReviewsScreen;

public final class LambdaAction implements Function0 {
    public final int kind;
    public final Object target;
    public final Function callback;

    public LambdaAction(int kind, Object target, Function callback) {
        this.kind = kind;
        this.target = target;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        // Any kind other than 0 or 1 takes the review-upvote branch.
        switch (kind) {
            case 0 -> {
                HelloBabyBoxScreen.Cta cta = (HelloBabyBoxScreen.Cta) target;
                Function1 onNavigate = (Function1) callback;
                String deeplinkUrl = cta.deeplinkUrl;
                // A call to action with no deeplink does nothing.
                if (deeplinkUrl != null) {
                    onNavigate.invoke(deeplinkUrl);
                }
                return Unit.INSTANCE;
            }
            case 1 -> {
                ObserverHost observerHost = (ObserverHost) target;
                CompletionAction onComplete = (CompletionAction) callback;
                // The completion callback runs only while the host's counter reads exactly 0.
                if (observerHost.mutex.get() == 0) {
                    onComplete.invoke();
                }
                return Unit.INSTANCE;
            }
            default -> {
                ReviewsScreen.State.ReviewsState.Loaded.ReviewItem reviewItem = (ReviewsScreen.State.ReviewsState.Loaded.ReviewItem) target;
                Function1 onEvent = (Function1) callback;
                Integer productId = reviewItem.productId;
                // Without a product id no upvote event is sent; with one, the event carries that
                // id and the review's own id.
                if (productId != null) {
                    onEvent.invoke(new ReviewsScreen.Event.UpvoteReview(productId, reviewItem.id));
                }
                return Unit.INSTANCE;
            }
        }
    }
}
