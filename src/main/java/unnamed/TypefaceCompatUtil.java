package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.os.StrictMode;
import android.util.Log;

import androidx.annotation.NonNull;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;

/**
 * Helpers for copying font data into temp files and memory-mapping it.
 */
public final class TypefaceCompatUtil {

    private static final String TAG = "TypefaceCompatUtil";

    /**
     * Creates a new, uniquely named file in the cache directory, or returns null if none could
     * be created.
     */
    public static File getTempFile(@NonNull final Context context) {
        final File cacheDir = context.getCacheDir();
        if (cacheDir == null) {
            return null;
        }
        // The pid and tid make names differ between processes and threads, e.g. ".font123-45-0".
        final String prefix = ".font" + android.os.Process.myPid() + "-" + android.os.Process.myTid() + "-";
        // Tries numeric suffixes until a new file can be created.
        for (int i = 0; i < 100; ++i) {
            final File file = new File(cacheDir, prefix + i);
            try {
                if (file.createNewFile()) {
                    return file;
                }
            } catch (IOException e) {
                // ignore
            }
        }
        return null;
    }

    /**
     * Copies the content of a stream to a file. Returns false if copying fails.
     */
    public static boolean copyToFile(@NonNull final File file, final InputStream is) {
        // Disk writes are allowed on this thread during the copy, and the previous policy is
        // restored in finally on every path.
        final StrictMode.ThreadPolicy prev = StrictMode.allowThreadDiskWrites();
        FileOutputStream os = null;
        try {
            // Opened without append, so any existing content of the file is replaced.
            os = new FileOutputStream(file, false);
            final byte[] buffer = new byte[1024];
            int readLen = 0;
            // The input stream is not closed here; the caller keeps ownership of it.
            while ((readLen = is.read(buffer)) != -1) {
                // Only readLen bytes are written, since a read may fill less than the 1024-byte
                // buffer.
                os.write(buffer, 0, readLen);
            }
            return true;
        } catch (IOException e) {
            Log.e(TAG, "Error copying resource contents to temp file: " + e.getMessage());
            return false;
        } finally {
            if (os != null) {
                try {
                    os.close();
                } catch (IOException e) {
                    // ignore
                }
            }
            StrictMode.setThreadPolicy(prev);
        }
    }

    /**
     * Copies the contents of a raw resource into a file.
     */
    public static boolean copyToFile(@NonNull final File file,
            @NonNull final Resources resources, final int id) {
        InputStream is = null;
        try {
            is = resources.openRawResource(id);
            return copyToFile(file, is);
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    // ignore
                }
            }
        }
    }

    /**
     * Memory maps the content of a Uri. Returns null if it cannot be opened or read.
     */
    public static MappedByteBuffer mmap(@NonNull final Context context, @NonNull final Uri uri) {
        try (ParcelFileDescriptor pfd =
                context.getContentResolver().openFileDescriptor(uri, "r", null)) {
            // A null descriptor yields null; try-with-resources skips closing a null resource.
            if (pfd == null) {
                return null;
            }
            try (FileInputStream is = new FileInputStream(pfd.getFileDescriptor())) {
                final FileChannel channel = is.getChannel();
                final long size = channel.size();
                // Maps the whole file read-only. The mapping stays valid after the stream and
                // descriptor are closed on return.
                return channel.map(FileChannel.MapMode.READ_ONLY, 0, size);
            }
        } catch (IOException e) {
            return null;
        }
    }
}
