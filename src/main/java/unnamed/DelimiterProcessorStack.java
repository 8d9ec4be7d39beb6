/*
 * Groups several delimiter processors for one character, which serves as both opener and closer,
 * and picks one of them per use by minimum length. addProcessor keeps the list ordered from
 * largest to smallest minimum. process and getDelimiterUse take the first entry whose minimum
 * fits, and fall back to the first (largest) entry when none fits.
 */
package unnamed;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.ListIterator;

/**
 * Keeps stack of registered delimiter processors by minimum length and delegates to the appropriate processor
 */
public final class DelimiterProcessorStack implements DelimiterProcessor {
    public final char delimiter;
    /**
     * Smallest minimum length among the added processors, because only an appended (smallest)
     * processor updates it; it is zero before any add.
     */
    public int minLength = 0;
    public final LinkedList<DelimiterProcessor> processors = new LinkedList<DelimiterProcessor>();

    public DelimiterProcessorStack(char delimiter) {
        this.delimiter = delimiter;
    }

    @Override
    public final char getOpeningCharacter() {
        return delimiter;
    }

    @Override
    public final char getClosingCharacter() {
        return delimiter;
    }

    @Override
    public final int getMinLength() {
        return minLength;
    }

    public final void addProcessor(DelimiterProcessor toAdd) {
        int minLength = toAdd.getMinLength();
        ListIterator<DelimiterProcessor> iterator = processors.listIterator();
        while (iterator.hasNext()) {
            DelimiterProcessor dp = iterator.next();
            int dpMinLength = dp.getMinLength();
            // Inserts before the first smaller entry to keep descending order; for example, adding
            // 3 to [4, 2] gives [4, 3, 2], and minLength stays 2.
            if (minLength > dpMinLength) {
                iterator.previous();
                iterator.add(toAdd);
                return;
            } else if (minLength == dpMinLength) {
                throw new IllegalArgumentException("Cannot add two delimiter processors for char '" + delimiter +
                        "' and minimum length " + minLength);
            }
        }
        processors.add(toAdd);
        this.minLength = minLength;
    }

    @Override
    public final void process(nfg opener, nfg closer, int delimiterUse) {
        for (DelimiterProcessor dp : this.processors) {
            if (dp.getMinLength() <= delimiterUse) {
                dp.process(opener, closer, delimiterUse);
                return;
            }
        }
        // When no processor fits delimiterUse, the one with the largest minimum handles it;
        // getFirst throws if nothing was ever added.
        processors.getFirst().process(opener, closer, delimiterUse);
    }

    @Override
    public final int getDelimiterUse(xm5 opener, xm5 closer) {
        int delimiterUse = opener.g;
        for (DelimiterProcessor dp : this.processors) {
            if (dp.getMinLength() <= delimiterUse) {
                return dp.getDelimiterUse(opener, closer);
            }
        }
        return processors.getFirst().getDelimiterUse(opener, closer);
    }
}
