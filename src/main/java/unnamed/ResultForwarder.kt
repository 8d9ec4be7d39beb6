/*
 * A function object that resolves a path from each scope and forwards it to handler.
 */
package unnamed

internal class ResultForwarder(private val handler: ResultHandler) : (IntrinsicsScope) -> Unit {
    override fun invoke(it: IntrinsicsScope) {
        val path = it.resolvePath()
        handler.forward(path)
    }
}
