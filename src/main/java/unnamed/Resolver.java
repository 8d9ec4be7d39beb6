/*
 * Returns the ConverterPair for a string key; how it is found is left to implementations.
 */
package unnamed;

public interface Resolver
{
    ConverterPair get(final String key);
}
