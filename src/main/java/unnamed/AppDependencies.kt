package unnamed

import st.babyli.babylist.model.AppConfigImpl

/**
 * What a session request needs: the log-in API that sends it ([session]) and the app
 * configuration whose advertiser id and sign-on client id go with it ([appConfig]).
 */
class AppDependencies(
    val session: LoginApi,
    val appConfig: AppConfigImpl,
)
