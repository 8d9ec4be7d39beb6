/*
 * Builds a p67 from its four arguments in order; name and closeable default to null.
 */
package unnamed

fun createRequest(
    path: gbc,
    fileSystem: h77,
    name: String? = null,
    closeable: zu5.c? = null,
): p67 = p67(
    path,
    fileSystem,
    name,
    closeable,
)
