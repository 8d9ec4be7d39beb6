package unnamed;

/**
 * filterStackTrace casts the two fields to a filter array and a FallbackStackTraceFilter, as the
 * constructor fills them.
 */
public final class CompositeStackTraceFilter implements StackTraceFilter {
    public final Object primary;
    public final Object secondary;

    public CompositeStackTraceFilter(StackTraceFilter... filters) {
        this.primary = filters;
        this.secondary = new FallbackStackTraceFilter();
    }

    @Override
    public final StackTraceElement[] filterStackTrace(StackTraceElement[] stackTraceElementArr) {
        // Traces of up to 1024 elements pass through unchanged.
        if (stackTraceElementArr.length <= 1024) {
            return stackTraceElementArr;
        }
        StackTraceFilter[] filters = (StackTraceFilter[]) this.primary;
        StackTraceElement[] trimmed = stackTraceElementArr;
        // Each filter is tried in turn before falling back
        for (int i = 0; i < filters.length; i++) {
            StackTraceFilter filter = filters[i];
            if (trimmed.length <= 1024) {
                break;
            }
            trimmed = filter.filterStackTrace(stackTraceElementArr);
        }
        // If the chosen filter still leaves more than 1024 elements, the fallback filter gets the
        // result.
        if (trimmed.length > 1024) {
            return ((FallbackStackTraceFilter) this.secondary).filterStackTrace(trimmed);
        }
        return trimmed;
    }
}
