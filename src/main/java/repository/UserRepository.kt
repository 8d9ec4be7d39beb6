/*
 * Lets code refer to AuthRepository by the name UserRepository.
 */
package repository

typealias UserRepository = unnamed.AuthRepository
