package st.babyli.babylist.feature.shop.productdetails.reviews.list

import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.CoroutineScope
import st.babyli.babylist.repository.ProductReviewsRepository
import st.babyli.babylist.utility.EventTracker
import unnamed.BottomSheetNavigator
import unnamed.ErrorReporter
import unnamed.SimpleState as HeaderUseCaseHolder
import unnamed.ResourceResolver
import unnamed.ReviewUpdater
import unnamed.TargetRegistry

class ReviewsViewModel @AssistedInject constructor(
    @Assisted
    val scope: TargetRegistry,
    @Assisted
    val screen: ReviewsScreen,
    @Assisted
    val navigator: CoroutineScope,
    val repository: ProductReviewsRepository,
    val resources: EventTracker,
    val analytics: BottomSheetNavigator,
    val errorHandler: ErrorReporter,
    val dispatcher: ReviewUpdater,
    val eventLogger: HeaderUseCaseHolder,
    val stringProvider: ResourceResolver,
) {

    @AssistedFactory
    interface Factory {
        /**
         * Dagger matches these to the assisted constructor parameters by type; the three types are
         * distinct, so no identifiers are needed.
         */
        fun create(
            scope: TargetRegistry,
            screen: ReviewsScreen,
            navigator: CoroutineScope,
        ): ReviewsViewModel
    }
}
