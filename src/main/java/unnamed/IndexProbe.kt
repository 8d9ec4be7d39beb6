/*
 * Indexes the list, throwing when index is out of range, and always returns null.
 */
package unnamed

class IndexProbe(private val list: List<ApiEnvironment>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        list[index]
        return null
    }
}
