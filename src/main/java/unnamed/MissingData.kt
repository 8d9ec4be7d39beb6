package unnamed

/**
 * The part of a session answer that lists what the account still lacks. The app carries it
 * through UserSessionResponse; no field of it is read yet.
 */
class MissingData
