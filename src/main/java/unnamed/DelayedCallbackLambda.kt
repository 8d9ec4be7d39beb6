package unnamed

/**
 * Waits for [scrollAnimator], then reports the dismiss action to [onComplete].
 */
fun delayedCallbackLambda(
    scrollAnimator: DataProvider2,
    onComplete: ResultConsumers.ConsumerAdapter
): suspend CoroutineScopeHandle.() -> Unit = {
    scrollAnimator.await()

    onComplete.accept(
        UnredeemedFundsOverlay.Action.Dismiss.instance
    )
}
