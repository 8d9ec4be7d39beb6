// Stand-in for the YouTube Android Player API (binds to the YouTube app's player service on the
// device; no registry serves it): the results of initializing a player the app checks and posts.
package youtube

enum class InitializationResult {
    SUCCESS,
    SERVICE_MISSING,
    SERVICE_VERSION_UPDATE_REQUIRED,
    SERVICE_DISABLED,
    SERVICE_INVALID,
    ERROR_CONNECTING_TO_SERVICE,
}
