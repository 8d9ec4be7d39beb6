/*
 * FilenameFilter that accepts names starting with the stored prefix, compared case-sensitively;
 * the directory argument is not read.
 */
package unnamed;

import java.io.File;
import java.io.FilenameFilter;

public final class PrefixFileFilter implements FilenameFilter {
    public final String prefix;

    public PrefixFileFilter(String prefix) {
        this.prefix = prefix;
    }

    @Override // java.io.FilenameFilter
    public final boolean accept(File file, String name) {
        return name.startsWith(this.prefix);
    }
}
