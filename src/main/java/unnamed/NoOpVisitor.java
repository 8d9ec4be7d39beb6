/*
 * Overrides I0, W0 and b1 with empty bodies and never calls super, so vy8's own handling of the
 * yf0 node passed to them does not run.
 */
package unnamed;

// Visitor that ignores these nodes
public final class NoOpVisitor extends vy8 {
    @Override
    public final void I0(yf0 node) {
    }

    @Override
    public final void W0(yf0 node) {
    }

    @Override
    public final void b1(yf0 node) {
    }

    public NoOpVisitor(int i) {
        super(i);
    }
}
