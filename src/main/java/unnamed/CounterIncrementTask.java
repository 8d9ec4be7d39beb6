/*
 * Each run performs one incrementAndGet on f1j.h and nothing else.
 */
package unnamed;

public final class CounterIncrementTask implements Runnable {
    @Override
    public final void run() {
        f1j.h.incrementAndGet();
    }
}
