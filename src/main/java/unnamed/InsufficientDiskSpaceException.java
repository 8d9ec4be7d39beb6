/*
 * An exception that carries an estimated file size and the available disk space, both in bytes,
 * and builds its message from these two values each time getMessage is called.
 */
package unnamed;

import java.util.Locale;

public final class InsufficientDiskSpaceException extends txa {
    public final long availableDiskSpace;
    public final long estimatedFileSize;

    public InsufficientDiskSpaceException(long estimatedFileSize, long availableDiskSpace) {
        super(new Throwable());
        this.estimatedFileSize = estimatedFileSize;
        this.availableDiskSpace = availableDiskSpace;
    }

    @Override
    public final String getMessage() {
        Locale locale = Locale.ENGLISH;
        // The two byte counts are read from the fields at call time, so the message always
        // reflects the values stored by the constructor.
        return u8.b(this.estimatedFileSize, "Insufficient disk space, estimated file size in bytes ", ", available disk space in bytes ")
                .append(this.availableDiskSpace).toString();
    }
}
