package unnamed

import st.babyli.babylist.feature.login.otp.OneTimePasswordScreen

/** Where the phone-or-email step sends the user: the one-time code step for what they gave. */
typealias LoginNavigator = (OneTimePasswordScreen) -> Unit
