/*
 * Records a category tap in analytics with its position and title, then emits a ScrollToHeader
 * effect for the category id.
 */
package st.babyli.babylist.feature.registry.main

import st.babyli.babylist.feature.registry.main.RegistryPresenter.RegistryStateHolder
import st.babyli.babylist.feature.registry.main.RegistryScreen.RegistryEffect.ScrollToHeader
import st.babyli.babylist.utility.EventTracker
import unnamed.TrackCategoryAction

class TrackCategoryEffect(
    private val emitter: RegistryStateHolder,
    private val categoryIndex: Int,
    private val viewModel: RegistryEventSink,
    private val categoryId: Int,
) {
    suspend operator fun invoke() {
        val categoriesState = emitter.categoriesState.value
        // An index outside the categories list gives an empty title instead of failing; for
        // example, index 5 in a three-item list tracks position 6 with an empty title.
        val category = categoriesState.getOrNull(categoryIndex)?.title ?: ""

        // Analytics positions are 1-based.
        EventTracker.runTracking(
            TrackCategoryAction(
                viewModel.analytics,
                categoryIndex + 1,
                category
            )
        )
        emitter.emitEffect(ScrollToHeader(categoryId))
    }
}
