package net

import timber.log.Timber

/** Logs a failed API response (its status and address; the body is left for the error dialog to read). */
object ResponseHandler {
    fun handleError(response: retrofit2.Response<*>, log: Timber.Tree) {
        log.e("API error %d for %s", response.code(), response.raw().request.url)
    }
}
