/*
 * Wraps every source entry in an rd7 together with first and second; get indexes that array.
 */
package unnamed

class HandleList(source: HandleSource, first: Float, second: Float) :
    ItemSource3 {

    val handles = Array(source.size()) {
        rd7(first, second, source.get(it))
    }

    override fun get(i: Int) = handles[i]
}
