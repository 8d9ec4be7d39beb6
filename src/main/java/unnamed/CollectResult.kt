/*
 * Gets a result from the source by calling fetch with a null argument.
 */
package unnamed

suspend fun ResultSource.collectResult(): Result<Any?> = fetch(null)
