/*
 * Orders extractor outputs by descending priority by subtracting the first priority from the
 * second.
 */
package unnamed;

import java.util.Comparator;

public final class ValueDescComparator implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        ExtractorOutput firstOutput = (ExtractorOutput) first;
        // Higher priority sorts first.
        return ((ExtractorOutput) second).priority - firstOutput.priority;
    }
}
