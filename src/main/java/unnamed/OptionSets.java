/*
 * Holds fixed keyword sets (auto/none, dot/sesame/circle, filled/open, after/before/outside) and a
 * pattern matching runs of one or more whitespace characters; each instance keeps only its mode.
 */
package unnamed;

import java.util.regex.Pattern;

public final class OptionSets {
    public static final Pattern WHITESPACE_PATTERN = Pattern.compile("\\s+");

    public static final BuilderHolder<String> AUTO_NONE = BuilderHolder.of("auto", "none");
    public static final BuilderHolder<String> MARK_STYLES =
            BuilderHolder.ofCount(3, "dot", "sesame", "circle");

    public static final BuilderHolder<String> FILL_STYLES =
            BuilderHolder.of("filled", "open");

    public static final BuilderHolder<String> POSITIONS =
            BuilderHolder.ofCount(3, "after", "before", "outside");
    public final int mode;

    public OptionSets(int mode, int types, int value) {
        this.mode = mode;
    }
}
