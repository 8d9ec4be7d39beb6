package unnamed;

import java.io.IOException;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

public class QueryBuilder {
    /** The separator string placed between entries. */
    public final String separator;

    /**
     * Creates a QueryBuilder that separates entries with {@code str}.
     *
     * @param str the text that separates each entry.
     */
    public QueryBuilder(String str) {
        // A null separator throws NullPointerException here, not later during joining.
        str.getClass();
        separator = str;
    }

    public static final class QueryJoiner {
        public final QueryBuilder outer;

        public QueryJoiner(QueryBuilder queryBuilder) {
            outer = queryBuilder;
        }

        /**
         * Appends each map entry of {@code iterator} as key=value, with the separator between
         * entries.
         */
        public final void appendEntries(StringBuilder stringBuilder, Iterator iterator) throws IOException {
            // An empty iterator appends nothing. The separator goes only between entries, so {a=1,
            // b=2} with "&" gives a=1&b=2 with no trailing separator.
            if (iterator.hasNext()) {
                // A null key or value throws from toCharSequence, and entries appended before it
                // stay in the builder.
                Map.Entry entry = (Map.Entry) iterator.next();
                ((Appendable)stringBuilder).append(QueryBuilder.toCharSequence(entry.getKey()));
                ((Appendable)stringBuilder).append((CharSequence)"=");
                ((Appendable)stringBuilder).append(QueryBuilder.toCharSequence(entry.getValue()));
                while (iterator.hasNext()) {
                    ((Appendable)stringBuilder).append((CharSequence)outer.separator);
                    Map.Entry entry2 = (Map.Entry) iterator.next();
                    ((Appendable)stringBuilder).append(QueryBuilder.toCharSequence(entry2.getKey()));
                    ((Appendable)stringBuilder).append((CharSequence)"=");
                    ((Appendable)stringBuilder).append(QueryBuilder.toCharSequence(entry2.getValue()));
                }
            }
        }
    }

    /**
     * Returns the object itself if it is a CharSequence, otherwise its string form.
     */
    public static CharSequence toCharSequence(Object charSequenceOrObject) {
        // A CharSequence is returned as the same object; anything else goes through toString().
        Objects.requireNonNull(charSequenceOrObject);
        return charSequenceOrObject instanceof CharSequence
                ? (CharSequence) charSequenceOrObject
                : charSequenceOrObject.toString();
    }
}
