package unnamed

// The constructor argument is ignored; element always starts at 0.
class IntRef2(@Suppress("UNUSED_PARAMETER") ignored: Int) {
    @JvmField
    var element: Int = 0

    constructor() : this(0)

    /**
     * The suffix is the hash code in hexadecimal, e.g. 255 prints as ff.
     */
    override fun toString(): String =
        "IntRef(element = $element)@${hashCode().toString(16)}"
}
