package unnamed;

public final class LongMath {
    /**
     * Returns a + b, or throws ArithmeticException naming both operands if the sum overflows.
     */
    public static long checkedAdd2(long a, long b) {
        long sum = a + b;
        // Overflow only when both operands share a sign that the sum does not
        if ((((a ^ b) < 0L ? 1 : 0) | ((a ^ sum) >= 0L ? 1 : 0)) == 0) {
            throw new ArithmeticException(StringAppender.appendKeyed(b, ")", TextJoiner.join(a, "overflow: checkedAdd(", ", ")));
        }
        return sum;
    }
}
