package unnamed;

import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class KeySetCollector implements Function0 {
    public final Set keys;
    public final KeyRegistry.CacheKey cacheKey;

    public KeySetCollector(Set set, KeyRegistry.CacheKey cacheKey) {
        this.keys = set;
        this.cacheKey = cacheKey;
    }

    @Override
    public final Object invoke() {
        this.keys.add(this.cacheKey.getKey());
        return Unit.INSTANCE;
    }
}
