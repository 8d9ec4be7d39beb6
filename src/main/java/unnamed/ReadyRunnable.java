/*
 * Sets the owner's Y flag before calling its C method, so C already sees the flag as true.
 */
package unnamed;

public final class ReadyRunnable implements Runnable {
    public final zl8 owner;

    public ReadyRunnable(zl8 owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final void run() {
        zl8 target = this.owner;
        target.Y = true;
        target.C();
    }
}
