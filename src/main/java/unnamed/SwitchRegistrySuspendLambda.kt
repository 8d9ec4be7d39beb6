/*
 * Switches the presenter to the registry with the given slug after turning loading on; if the
 * lookup fails, logs the slug and shows an error.
 */
package unnamed

import st.babyli.babylist.feature.registry.regitemdetails.RegItemDetailsPresenter
import timber.log.Timber

suspend fun RegItemDetailsPresenter.switchRegistry(slug: String) {
    setLoading(true)
    reservationFactory.lookupRegistry(slug)
        .onFailure { exception ->
            Timber.tag("RegItemDetailsPresenter")
            Timber.e(exception, "Could not switch to registry with this slug: $slug")
            navigator.showError(null)
        }
}
