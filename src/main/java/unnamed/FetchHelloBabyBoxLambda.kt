/*
 * Loads the Hello Baby Box through the view model's repository and marks the view model as loading
 * first. The result goes to the view model as either data or an error.
 */
package unnamed

import st.babyli.babylist.model.hellobabybox.HelloBabyBox
import timber.log.Timber

class FetchHelloBabyBoxLambda(private val viewModel: HelloBabyBoxViewModel) {

    suspend operator fun invoke(): Result<HelloBabyBox> {
        viewModel.startLoading()
        // If the response holds no box, requireNotNull throws here and mapCatching turns that into
        // a failure, so it reaches onFailure.
        return viewModel.repository.helloBabyBox().mapCatching { response ->
            val helloBabyBox =
                requireNotNull(response.helloBabyBox) { "Hello Baby Box response is null" }
                    .let(HelloBabyBoxMapper::toHelloBabyBox)
            viewModel.setHelloBabyBox(helloBabyBox)
            helloBabyBox
        }.onFailure {
            Timber.e(it)
            viewModel.setError(it)
        }
    }

}
