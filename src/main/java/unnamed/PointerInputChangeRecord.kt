/*
 * Holds one pointer change: current and previous uptime, position and pressed state, plus
 * pressure, type, scroll delta, scale factor, pan offset and two consumption flags. Records can be
 * linked through q. When they are, both marking and reading consumption go to the last record of
 * the chain.
 */
package unnamed

public class PointerInputChangeRecord(
    @JvmField public val a: Long,
    @JvmField public val b: Long,
    @JvmField public val c: Long,
    @JvmField public val d: Boolean,
    @JvmField public val e: Float,
    @JvmField public val f: Long,
    @JvmField public val g: Long,
    @JvmField public val h: Boolean,
    o: Boolean,
    @JvmField public val i: Int,
    @JvmField public val j: Long,
    @JvmField public val k: Float,
    @JvmField public val l: Long

) {
    /**
     * When non-null, a() and b() pass through to this record and ignore this record's own o and p.
     */
    @JvmField
    public var q: PointerInputChangeRecord? = null
    /**
     * m and n are set only by the secondary constructor. The primary constructor leaves m null and
     * n at 0.
     */
    @JvmField
    public var m: List<el8>? = null
    @JvmField
    public var n: Long = 0L
    /**
     * o and p both start from the constructor's o argument. a() sets both to true, and b() reports
     * true if either is true.
     */
    @JvmField
    public var o: Boolean = o
    @JvmField
    public var p: Boolean = o

    /**
     * Passes false for o, so both flags start false.
     */
    public constructor(
        id: Long,
        uptimeMillis: Long,
        position: Long,
        pressed: Boolean,
        pressure: Float,
        previousUptimeMillis: Long,
        previousPosition: Long,
        previousPressed: Boolean,
        type: Int,
        historical: List<el8>,
        scrollDelta: Long,
        scaleFactor: Float,
        panOffset: Long,
        originalEventHistoricalCount: Long
    ) : this(
        id,
        uptimeMillis,
        position,
        pressed,
        pressure,
        previousUptimeMillis,
        previousPosition,
        previousPressed,
        false,
        type,
        scrollDelta,
        scaleFactor,
        panOffset
    ) {
        m = historical
        n = originalEventHistoricalCount
    }

    /**
     * Recurses along q. For example, with A.q = B and B.q = null, A.a() sets B's flags and leaves
     * A's flags as they were.
     */
    public fun a() {
        val parent = q
        if (parent == null) {
            o = true
            p = true
        } else {
            parent.a()
        }
    }

    public fun b(): Boolean {
        val parent = q
        return if (parent != null) {
            parent.b()
        } else {
            o || p
        }
    }
    /**
     * isConsumed comes from b(), so it shows the state at the chain end. A null m prints as an
     * empty list.
     */
    override fun toString(): String {
        return "PointerInputChange(" +
                "id=${qnc.j(a)}, " + // ktlint-disable max-line-length
                "uptimeMillis=$b, " +
                "position=${prb.i(c)}, " +
                "pressed=$d, " +
                "pressure=$e, " +
                "previousUptimeMillis=$f, " +
                "previousPosition=${prb.i(g)}, " +
                "previousPressed=$h, " +
                "isConsumed=${b()}, " +
                "type=${foc.a(i)}, " +
                "historical=${m ?: emptyList<el8>()}, " +
                "scrollDelta=${prb.i(j)}, " +
                "scaleFactor=$k, " +
                "panOffset=${prb.i(l)}" +
                ")"
    }


}
