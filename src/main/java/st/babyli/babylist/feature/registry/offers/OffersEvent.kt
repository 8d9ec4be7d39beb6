/*
 * Closed set of two offer actions: dismissing or viewing alternatives.
 */
package st.babyli.babylist.feature.registry.offers

sealed interface OffersEvent {
    data object Dismiss : OffersEvent
    data object ViewAlternatives : OffersEvent
}
