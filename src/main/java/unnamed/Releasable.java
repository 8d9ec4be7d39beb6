package unnamed;

public abstract class Releasable {

    public static final class ReleasableImpl extends Releasable {

        public volatile boolean released;

        public final void checkNotReleased() {
            if (released) {
                Logger4.error("Already released");
            }
        }
    }
}
