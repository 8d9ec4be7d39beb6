/*
 * Supplies the result of ProducerFactory.create(), passing it through
 * NullChecks.checkProvidesReturn before returning it on each get call.
 */
package unnamed;

public final class ServiceProvider
implements Provider2 {
    @Override
    public final Object get() {
        ProducerFactory dataStoreNameProvider = ProducerFactory.create();
        NullChecks.checkProvidesReturn(dataStoreNameProvider);
        return dataStoreNameProvider;
    }
}
