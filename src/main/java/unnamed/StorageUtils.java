/*
 * Computes the byte size of a file, or of a directory as the recursive sum of everything below it.
 * A directory whose listing returns null counts as 0.
 */
package unnamed;

import android.content.Context;

import java.io.File;

public final class StorageUtils {
	public final Context context;

	public StorageUtils(Context context) {
		this.context = context;
	}

	public static long computeSize(File file) {
		long size = 0;

		if (!file.isDirectory()) {
			size = file.length();
		}
		else {
			File[] allFiles = file.listFiles();

			if (allFiles != null) {
				for (int i = 0; i < allFiles.length; i++) {
					size += computeSize(allFiles[i]);
				}
			}
		}

		return size;
	}
}
