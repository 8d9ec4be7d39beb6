/*
 * Adapts a three-argument horizontal alignment bias to the two-argument aligner interface.
 */
package unnamed;

public final class DelegatingIntProvider implements Alignment2.Aligner {
    public final AlignmentBias.Horizontal delegate;

    public DelegatingIntProvider(AlignmentBias.Horizontal delegate) {
        this.delegate = delegate;
    }

    @Override
    public final int align(int i, LayoutDirection2 layoutDirection) {
        // Passes 0 as the first argument and forwards the given size and layout direction
        // unchanged.
        return this.delegate.align(0, i, layoutDirection);
    }
}
