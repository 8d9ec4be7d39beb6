/*
 * Defers building a DataSourceImpl until call(). Each call reads the owner's current data and
 * returns a new instance.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class DataSourceCallable implements Callable {
    public final DataSourceOwner source;

    public DataSourceCallable(DataSourceOwner source) {
        this.source = source;
    }

    @Override
    public Object call() {
        return new DataSourceImpl(this.source.data);
    }
}
