/*
 * Declares lookup of a ProvidedFactory by class, for types bound to both ProviderTarget and
 * ProviderOwner.
 */
package unnamed

import kotlin.reflect.KClass

public interface FactoryProvider<T> where T : ProviderTarget, T : ProviderOwner {

    public fun provideFactory(kClass: KClass<*>): ProvidedFactory
}
