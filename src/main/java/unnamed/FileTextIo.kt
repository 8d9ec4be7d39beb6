/*
 * Writes a string into a file as encoded bytes and reads it back through a reader. Large strings
 * are encoded in fixed-size chunks through reused char and byte buffers instead of in a single
 * call.
 */
package unnamed

import java.io.File
import java.io.FileOutputStream
import java.nio.Buffer
import java.nio.ByteBuffer
import java.nio.CharBuffer
import java.nio.charset.Charset
import java.nio.charset.CodingErrorAction
import kotlin.math.ceil

open class FileTextIo : FileIoBase() {
    companion object {
        @JvmStatic
        fun File.readText(): String = inputStream().reader().use { it.readText() }

        /**
         * Writes the given [text] into the file as UTF-8.
         */
        @JvmStatic
        public fun File.writeText(text: String) =
            outputStream().use { it.writeChunked(text, Charsets.UTF_8) }

        @JvmStatic
        fun FileOutputStream.writeChunked(text: String, charset: Charset) {

            if (text.length < 16384) {
                val bytes = text.toByteArray(charset)
                write(bytes)
                return
            }

            // Malformed or unmappable input is replaced rather than raising an error.
            val encoder = charset.newEncoder().onMalformedInput(CodingErrorAction.REPLACE)
                .onUnmappableCharacter(CodingErrorAction.REPLACE)

            val chunkCharSize = 8192
            // The byte buffer holds the worst case for a full char buffer, so encoding never
            // overflows and the underflow check holds; UTF-8 reports 3 max bytes per char, giving
            // 8192 × 3 = 24576 bytes.
            val chunkByteSize = chunkCharSize * ceil(encoder.maxBytesPerChar()).toInt()

            var startIndex = 0
            // Chars carried over at the start of cbuffer from the previous chunk
            var leftover = 0

            val cbuffer = CharBuffer.allocate(chunkCharSize)
            val bbuffer = ByteBuffer.allocate(chunkByteSize)

            while (startIndex < text.length) {
                // After a carried char, one fewer new char is copied, so carry plus chunk still
                // fits the 8192-char buffer.
                val chunk = minOf(chunkCharSize - leftover, text.length - startIndex)
                val endIndex = startIndex + chunk

                text.toCharArray(cbuffer.array(), leftover, startIndex, endIndex)
                (cbuffer as Buffer).limit(chunk + leftover)

                // endOfInput is true only on the last chunk. Before that, the encoder may leave a
                // trailing char unconsumed, such as a high surrogate whose pair is in the next
                // chunk.
                val result = encoder.encode(cbuffer, bbuffer, endIndex == text.length)
                check(result.isUnderflow)
                write(bbuffer.array(), 0, bbuffer.position())

                // A char the encoder did not consume is moved to index 0 and counted as leftover,
                // so the next chunk is encoded after it.
                if (cbuffer.position() != cbuffer.limit()) {
                    cbuffer.put(0, cbuffer.get())
                    leftover = 1
                } else {
                    leftover = 0
                }
                (cbuffer as Buffer).clear()
                (bbuffer as Buffer).clear()
                startIndex = endIndex
            }
        }
    }
}
