package unnamed;

import java.util.LinkedHashMap;
import java.util.List;

public final class ValueSupplier implements InstanceFactory, FlagSource
{
    public static void ensureTrue(final boolean ensure) {
        // ListJoiner.fail() runs only when the condition is false; true does nothing.
        if (!ensure) {
            ListJoiner.fail();
        }
    }
    
    @Override
    public Object create() {
        // Insertion order is kept, so iteration follows add order.
        return new LinkedHashMap();
    }
    
    @Override
    public Object getValue() {
        // Reading the registry makes sure it is loaded before the value is read.
        List flags = FlagRegistry.FLAGS;
        // The long is narrowed to int by keeping its low 32 bits, so 4294967297L becomes 1.
        return (int)ConfigStore.SUPPLIER.get().getLongValue();
    }
}
