package unnamed

import st.babyli.babylist.feature.registry.regitemdetails.RegItemDetailsPresenter

suspend fun RegItemDetailsPresenter.switchRegistry(slug: String) {
    setLoading(true)
    // On failure, the exception is logged with the slug, then an error is shown.
    reservationFactory.lookupRegistry(slug)
        .onFailure { exception ->
            ErrorLogger.tag("RegItemDetailsPresenter")
            ErrorLogger.e(exception, "Could not switch to registry with this slug: $slug")
            navigator.showError(null)
        }
}
