/*
 * Names a callback that registers itself with a CodedWriter.
 */
package unnamed

interface NamedCallback {
    val name: String

    fun register(writer: CodedWriter);
}
