package unnamed

/** Crash reports' user: the signed-in user's id is set on it (getInstance().setUserId). */
typealias UserIdentity = com.google.firebase.crashlytics.FirebaseCrashlytics
