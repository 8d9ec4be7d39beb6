/*
 * Adapts a ByteSink to java.io.OutputStream by passing single bytes and array ranges straight
 * through.
 */
package unnamed

import java.io.OutputStream

class SinkOutputStream(val sink: ByteSink) : OutputStream() {
	override fun write(b: Int) {
		sink.writeByte(b)
	}
	override fun write(b: ByteArray, off: Int, len: Int) {
		sink.write(b, off, len)
	}
	/**
	 * flush and close do nothing, so closing this stream leaves the sink open.
	 */
	override fun flush() = Unit
	override fun close() = Unit
	/**
	 * Renders the sink's text followed by the literal .outputStream().
	 */
	override fun toString() = "$sink.outputStream()"
}
