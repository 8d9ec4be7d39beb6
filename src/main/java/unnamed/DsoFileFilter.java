/*
 * Accepts every file name except dso_state, dso_lock and dso_deps, whatever the directory.
 */
package unnamed;

import java.io.File;
import java.io.FilenameFilter;

public final class DsoFileFilter implements FilenameFilter {
    public DsoFileFilter() {
    }

    @Override // java.io.FilenameFilter
    public final boolean accept(File file, String str) {
        return (str.equals("dso_state") || str.equals("dso_lock") || str.equals("dso_deps")) ? false : true;
    }
}
