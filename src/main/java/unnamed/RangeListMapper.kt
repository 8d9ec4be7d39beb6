/*
 * Maps a two-element list to nng(start, end). Each element goes through roe.x.b, is cast to zpg,
 * and its a field is taken. A null element throws through !!, and a list with fewer than two
 * elements throws an index error.
 */
package unnamed

class RangeListMapper : Function1<Any?, Any?> {

    override fun invoke(value: Any?): Any? {
        val list = value as List<*>
        val first = list[0]
        val restore = roe.x.b
        val startColor = (if (first != null) restore.invoke(first) as zpg else null)!!.a
        val second = list[1]
        val endColor = (if (second != null) restore.invoke(second) as zpg else null)!!.a
        return nng(startColor, endColor)
    }
}
