/*
 * Writes held resources and creates a write strategy from given load options.
 */
package unnamed;

public interface ValueProviderFactory<T> extends DataWriter<HeldResource<T>> {
    WriteStrategy createProvider(LoadOptions options);
}
