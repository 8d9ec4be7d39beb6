package st.babyli.babylist.feature.gifttracker

/**
 * Thank-you list events: opening the list or pressing back.
 */
sealed interface ThankYouEvent {
    data object OnClickThankYouList : ThankYouEvent

    data object OnBackPressed : ThankYouEvent
}
