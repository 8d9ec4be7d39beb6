package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import st.babyli.babylist.feature.registry.details.coverimage.RegistryCoverImagePresenter
import st.babyli.babylist.feature.registry.details.coverimage.RegistryCoverImageScreen.RegistryCoverImageEvent
import st.babyli.babylist.feature.registry.details.coverimage.SaveCoverImageAction

/**
 * The cover-image screen's events: going back closes the screen; picking a cover other than
 * [currentCoverImageUrl] marks the screen loading and saves it in [coroutineScope] (the save
 * closes the screen); picking the current cover again changes nothing.
 */
class CoverImageEventHandler(
    private val presenter: RegistryCoverImagePresenter,
    private val currentCoverImageUrl: String,
    private val coroutineScope: CoroutineScope,
) : (RegistryCoverImageEvent) -> Unit {
    override fun invoke(event: RegistryCoverImageEvent) {
        when (event) {
            RegistryCoverImageEvent.GoBack -> presenter.navigator.pop()
            is RegistryCoverImageEvent.OptionSelected -> {
                val url = event.option.headerImageUrl
                if (url != currentCoverImageUrl) {
                    presenter.isLoading = true
                    coroutineScope.launch { SaveCoverImageAction(presenter, url)() }
                }
            }
        }
    }
}
