package unnamed;

public final class RtlCenterOffset implements Arrangement2.HorizontalOffset {
    // Zero for left-to-right, the full size for right-to-left.
    @Override
    public final int offset(int v, LayoutDirection layoutDirection) {
        // Example: for v = 9, Ltr gives round(0 × 4.5) = 0 and Rtl gives round(2 × 4.5) = 9.
        return Math.round((1.0F + (layoutDirection == LayoutDirection.Ltr ? -1.0F : 1.0F)) * (v / 2.0F));
    }
}
