/*
 * Builds a message by interleaving literal pieces with values of four argument kinds, selected for
 * each slot by argTypes.
 */
package unnamed;

import java.util.Locale;

public final class MessageFormatter {
    public final String[] strings;
    public final int argCount;
    public final int[] argTypes;
    public final String[] formats;

    public MessageFormatter(final String[] strings, final int[] argTypes, final String[] formats, int argCount) {
        this.strings = strings;
        this.argTypes = argTypes;
        this.formats = formats;
        this.argCount = argCount;
    }

    /**
     * strings must hold argCount + 1 pieces, because the loop reads argCount of them and appends
     * the last afterwards. For example, argCount 2 with types {1, 3} yields strings[0] + text +
     * strings[1] + formatted intArg + strings[2].
     */
    public final String format(String text, long firstLong, int intArg, long secondLong) {
        StringBuilder stringBuilder = new StringBuilder();
        int index = 0;
        while (index < this.argCount) {
            int argType;
            stringBuilder.append(this.strings[index]);
            argType = this.argTypes[index];
            // Type 1 inserts text as is, and types 2 to 4 format firstLong, intArg or secondLong
            // with formats[index] under Locale.US, so output does not vary with the device locale.
            // Any other type adds nothing.
            if (argType == 1) 
            { stringBuilder.append(text); } else if (argType == 2) 
            { stringBuilder.append(String.format(Locale.US, this.formats[index], firstLong)); } else if (argType == 3) 
            { stringBuilder.append(String.format(Locale.US, this.formats[index], intArg)); } else if (argType == 4) 
            { stringBuilder.append(String.format(Locale.US, this.formats[index], secondLong)); }
            ++index;
        }
        stringBuilder.append(this.strings[this.argCount]);
        return stringBuilder.toString();
    }
}
