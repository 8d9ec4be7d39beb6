/*
 * Suspends the caller until the presenter's authenticate call returns, doing nothing else.
 */
package unnamed

suspend fun BiometricOrEnhancedPresenter.confirm() {
    authenticate()
}
