package com.selviren.mobile.sdk.core.natives.cardscan

import kotlin.jvm.JvmStatic

/**
 * Singleton class to maintain the observable for [CardScanningObserver]s.
 * Looking at how the [KlarnaCardScanStartActivity] works, it makes the whole code synchronous.
 * But, anyhow, if there is only once instance of this Observable in the memory, this would ensure
 * the ability for broadcasting the results of card scans to all subscribed code components.
 */
@Suppress("unused")
internal class CardScanningObservable {
    /**
     * Local list of observers for the observers.
     */
    private val observers: ArrayList<CardScanningObserver> = arrayListOf()

    /**
     * Internal method to route the call to inform all [CardScanningObserver]s.
     * @param creditCard
     *  [KlarnaCreditCard]
     */
    private fun notifyObservers(creditCard: KlarnaCreditCard?) {
        // Observers are called in the order they were added. A null card is passed on unchanged
        // and means no card was read.
        observers.forEach { observer ->
            observer.onCardScanResult(creditCard = creditCard)
        }
    }

    /**
     * Public method that forwards the internal call for informing all [CardScanningObserver]s.
     * @param creditCard
     *  [KlarnaCreditCard]
     */
    fun postCardScanResult(creditCard: KlarnaCreditCard?) {
        notifyObservers(creditCard = creditCard)
    }

    /**
     * Method to subscribe a new observer.
     * Makes sure that there aren't any dupes.
     * @param observer
     * [CardScanningObserver]
     */
    fun addObserver(observer: CardScanningObserver) {
        // contains() compares with equals, so an observer equal to one already added is skipped
        // and each post reaches it only once.
        if (!observers.contains(observer)) {
            observers.add(observer)
        }
    }

    /**
     * Removes all the observers from the list.
     */
    fun clearObservers() {
        // After this, posted results reach no one until an observer is added again.
        observers.clear()
    }

    companion object {
        /**
         * Singleton instance of [CardScanningObservable]
         */
        private var _instance: CardScanningObservable? = null

        /**
         * This method helps in making the class singleton.
         * This method is called only if the _instance is not already initialised.
         */
        @Synchronized
        private fun ensureInstance() {
            if (_instance == null) {
                _instance = CardScanningObservable()
            }
        }

        /**
         * Method for accessing the [CardScanningObservable] singleton instance.
         */
        @JvmStatic
        fun getInstance(): CardScanningObservable {
            // ensureInstance repeats this null check under its lock, so callers that race past
            // this check still create only one instance.
            if (_instance == null) {
                ensureInstance()
            }
            return _instance!!
        }
    }
}
