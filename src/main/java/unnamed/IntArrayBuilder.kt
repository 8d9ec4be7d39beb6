package unnamed

/**builder for [IntArray]*/
class IntArrayBuilder : Incrementable<IntArray>() {
    lateinit var data: IntArray

    @JvmField
    var size: Int = 0

    /**
     * Returns a copy trimmed to size, so later writes to data do not show in it.
     */
    override fun getStorage(): IntArray = data.copyOf(size)

    // Grows the buffer to at least twice its current length when it is too small
    override fun setSize(i: Int) {
        val old = data
        if (old.size >= i) return
        // From length 8: asking for 10 gives 16, asking for 20 gives 20.
        data = old.copyOf(i.coerceAtLeast(old.size * 2))
    }

    override fun getSize() = size
}
