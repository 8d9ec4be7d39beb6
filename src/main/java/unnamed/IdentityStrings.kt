package unnamed

/**
 * Gives a short tag such as "Foo@00a1b2c", built from the class name and the identity hash in hex
 * padded to seven digits.
 */
fun Any.toIdentityString(): String {
    val hashCode = System.identityHashCode(this)
    val className =
        if (javaClass.isAnonymousClass) {
            // Anonymous classes have an empty simple name, so the full name is used instead.
            javaClass.name
        } else {
            javaClass.simpleName
        }

    return className + "@" + String.format("%07x", hashCode)
}
