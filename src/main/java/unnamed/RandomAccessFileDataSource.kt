/*
 * Data source over a random access file; each operation is synchronized on the instance, so a seek
 * and the read or write after it run without interleaving.
 */
package unnamed

import java.io.RandomAccessFile

class RandomAccessFileDataSource(
    isNetwork: Boolean,
    val randomAccessFile: RandomAccessFile
) : BaseDataSource(isNetwork) {
    @Synchronized
    override fun size(): Long = randomAccessFile.length()

    @Synchronized
    override fun read(destinationOffset: Long, destination: ByteArray, offset: Int, byteCount: Int): Int {
        randomAccessFile.seek(destinationOffset)
        var readBytes = 0
        // Loops because one read call may return fewer bytes than asked: asking for 10 with 4 left
        // gives 4, while asking at end of file with nothing read gives -1.
        while (readBytes < byteCount) {
            val read = randomAccessFile.read(destination, offset + readBytes, byteCount - readBytes)
            if (read == -1) {
                if (readBytes == 0) {
                    return -1
                } else {
                    break
                }
            }
            readBytes += read
        }
        return readBytes
    }

    /**
     * Syncs the file descriptor so that written data reaches the device.
     */
    @Synchronized
    override fun flush() = randomAccessFile.fd.sync()

    @Synchronized
    override fun close() = randomAccessFile.close()

    @Synchronized
    override fun write(destinationOffset: Long, source: ByteArray, offset: Int, byteCount: Int) {
        randomAccessFile.seek(destinationOffset)
        randomAccessFile.write(source, offset, byteCount)
    }
}
