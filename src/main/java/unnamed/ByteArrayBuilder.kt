package unnamed

private class ByteArrayBuilder : BuilderChecks<ByteArray>() {
    private var buffer: ByteArray = ByteArray(0)
    private var size = 0

    /**
     * Copy trimmed to size.
     */
    override fun getStorage(): ByteArray = buffer.copyOf(newSize = size)

    // Grows the buffer to at least the requested size, doubling where that is larger.
    override fun setSize(size: Int) {
        if (buffer.size < size) {
            // Capacity 8: asking for 10 grows it to 16, asking for 20 grows it to 20.
            buffer = buffer.copyOf(newSize = size.coerceAtLeast(minValue = buffer.size * 2))
        }
    }

    override fun getSize(): Int = size
}
