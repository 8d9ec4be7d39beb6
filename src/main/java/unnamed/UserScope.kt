package unnamed

/** Scope marker for bindings that live as long as the signed-in user's session. */
abstract class UserScope private constructor()
