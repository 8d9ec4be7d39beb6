/*
 * Reads the registry SMS marketing subscription state from the user's communication preferences,
 * null when that key is absent, and tests it against each state.
 */
package st.babyli.babylist.model.user

import st.babyli.babylist.api.model.ApiUserV3

val UserV3.registrySmsState: ApiUserV3.SMSSubscriptionState?
    get() = communicationPreferences["babylist_sms_marketing"]

val UserV3.isRegistrySmsPending: Boolean
    get() = registrySmsState == ApiUserV3.SMSSubscriptionState.PENDING

val UserV3.isRegistrySmsSubscribed: Boolean
    get() = registrySmsState == ApiUserV3.SMSSubscriptionState.SUBSCRIBED

val UserV3.isRegistrySmsUnsubscribed: Boolean
    get() = registrySmsState == ApiUserV3.SMSSubscriptionState.UNSUBSCRIBED
