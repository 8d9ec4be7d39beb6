/*
 * Implements n1a.b with both b and cancel doing nothing.
 */
package unnamed

internal object NoOpCallback4 : n1a.b {
    override fun b() {}

    override fun cancel() {}
}
