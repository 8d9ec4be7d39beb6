package repository

/** The user repository under the name some screens import it by (getUser). */
typealias UserRepo = unnamed.UserV3Repository
