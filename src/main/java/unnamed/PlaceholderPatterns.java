package unnamed;

import java.util.regex.Pattern;

public final class PlaceholderPatterns {
    /**
     * Always 0. It is set once, in the static initializer.
     */
    public static final int NO_FLAGS;

    static {
        NO_FLAGS = 0;
        // The pattern is compiled but not kept.
        Pattern.compile("\\$\\{(.*?)\\}");
    }
}
