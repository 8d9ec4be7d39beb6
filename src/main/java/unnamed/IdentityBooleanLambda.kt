/*
 * Shared identity function that returns its Boolean argument unchanged.
 */
package unnamed

private class IdentityBooleanLambda : (Boolean) -> Boolean {

    override fun invoke(boolean: Boolean): Boolean = boolean
}

internal val IDENTITY: (Boolean) -> Boolean = IdentityBooleanLambda()
