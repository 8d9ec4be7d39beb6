// Stand-in for the payment SDK's card scan observer (a subscriber to CardScanningObservable's scan results), written from its callers in com/selviren.
package com.selviren.mobile.sdk.core.natives.cardscan

/**
 * Receives the result of a card scan posted through [CardScanningObservable].
 */
internal interface CardScanningObserver {
    /**
     * @param creditCard the scanned card, or null when no card was read.
     */
    fun onCardScanResult(creditCard: KlarnaCreditCard?)
}
