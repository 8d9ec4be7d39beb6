/*
 * Builds a message from a template by replacing each "%s" in turn with the next argument's text,
 * and keeps going even when an argument's toString throws.
 */
package unnamed;

import java.util.logging.Level;
import java.util.logging.Logger;
import timber.log.Timber;

public final class LenientFormatter {
    public static String lenientFormat(String template, Object... sources) {
        // Arguments are converted to strings in place, so the caller's array is overwritten, and
        // null becomes "null".
        for (int index = 0; index < sources.length; index++) {
            Object obj = sources[index];
            String string;
            if (obj == null) {
                string = "null";
            } else {
                try {
                    string = obj.toString();
                } catch (Exception exception) {
                    String str = StringConcat.concat(obj.getClass().getName(), "@", Integer.toHexString(System.identityHashCode(obj)));
                    Logger.getLogger("com.google.common.base.Strings").logp(Level.WARNING, "com.google.common.base.Strings", "lenientToString", "Exception during lenientFormat for ".concat(str), exception);
                    string = TextConcat.concat("<", str, " threw ", exception.getClass().getName(), ">");
                }
            }
            sources[index] = string;
        }
        int length = template.length();
        int length2 = sources.length;
        // The capacity estimate allows 16 characters per argument on top of the template length.
        StringBuilder builder = new StringBuilder(length + (length2 * 16));
        int argIndex = 0;
        int templateStart = 0;
        // The loop stops when arguments run out or no "%s" remains, and extra placeholders stay in
        // the output as literal text.
        while (argIndex < sources.length) {
            int placeholderIndex = template.indexOf("%s", templateStart);
            if (placeholderIndex == -1) {
                break;
            }
            builder.append(template, templateStart, placeholderIndex);
            builder.append(sources[argIndex]);
            templateStart = placeholderIndex + 2;
            argIndex++;
        }
        builder.append(template, templateStart, template.length());
        // Leftover arguments are appended in brackets, so lenientFormat("a %s", 1, 2) yields "a 1
        // [2]".
        if (argIndex < length2) {
            builder.append(" [");
            builder.append(sources[argIndex]);
            for (int next = argIndex + 1; next < sources.length; next++) {
                builder.append(", ");
                builder.append(sources[next]);
            }
            builder.append(']');
        }
        return builder.toString();
    }
}
