/*
 * Orders files by comparing the first FileNameLayout.prefixLength characters of their names
 * lexicographically.
 */
package unnamed;

import java.io.File;
import java.util.Comparator;

public final class FileNamePrefixComparator implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object o1, Object o2) {
        File f1 = (File) o1;
        File f2 = (File) o2;
        // Names shorter than the prefix length throw; files with equal prefixes compare as 0.
        String substring = f1.getName().substring(0, FileNameLayout.prefixLength);
        String substring2 = f2.getName().substring(0, FileNameLayout.prefixLength);
        return substring.compareTo(substring2);
    }
}
