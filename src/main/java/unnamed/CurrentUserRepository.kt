package unnamed

/** The user repository under the name several screens use for it (getUser, fetchUser, updateCommunicationPreferences). */
typealias CurrentUserRepository = UserV3Repository
