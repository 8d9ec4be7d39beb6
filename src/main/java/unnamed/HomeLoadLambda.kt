/*
 * Suspending callable that refreshes the home presenter's feed repository each time it is invoked.
 */
package unnamed

import st.babyli.babylist.feature.home.HomePresenter
import kotlinx.coroutines.CoroutineScope

class HomeLoadLambda(private val homeModel: HomePresenter) {
    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        homeModel.feedRepository.refresh()
    }
}
