/*
 * Each call() builds a new EventLoggerFunction from the c value of the shower given to the
 * constructor.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class ShowerCollectionFactory implements Callable {
    public final ShowerData shower;

    public ShowerCollectionFactory(ShowerData showerData) {
        this.shower = showerData;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        return new EventLoggerFunction(this.shower.c);
    }
}
