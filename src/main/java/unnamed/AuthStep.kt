/*
 * Enumerates the steps of an authentication flow as plain constants that carry no data.
 */
package unnamed

enum class AuthStep {
    Continue, LogIn, LoginWithEmail, LoginWithPassword, ResendCode, TryDifferentEmail
}
