/*
 * Function0 that picks its result by kind. Kind 0 returns a new ConfigKey(0). Any other kind
 * builds a one-element provider list holding a new DefaultServiceProvider and returns what
 * ServiceSelection.select chooses from it. Each call builds fresh objects.
 */
package unnamed;

import java.util.Arrays;
import java.util.Iterator;
import java.util.ServiceConfigurationError;

import kotlin.jvm.functions.Function0;

public final class ServiceLoaderFactory implements Function0 {
    public final int kind;

    public ServiceLoaderFactory(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return new ConfigKey(0);
            default:
                // The providers are listed directly; only building the iterator is reported as a service error.
                Iterator iterator;
                try {
                    iterator = Arrays.asList(new ServiceProvider[]{new DefaultServiceProvider()}).iterator();
                } catch (Throwable th) {
                    // A failure while creating the provider is rethrown as
                    // ServiceConfigurationError with the original message and cause.
                    throw new ServiceConfigurationError(th.getMessage(), th);
                }
                return ServiceSelection.select(SequenceLists.toList(IteratorSequences.asSequence(iterator)));
        }
    }
}
