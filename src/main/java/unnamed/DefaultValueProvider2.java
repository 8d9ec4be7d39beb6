/*
 * Function0 that always yields SingleRowTopAppBarOverride.INSTANCE; reading Companion first
 * initializes AppBarOverrideProviders if needed.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class DefaultValueProvider2 implements Function0<Object> {
    @Override
    public final Object invoke() {
        AppBarOverrideProvidersCompanion companion = AppBarOverrideProviders.Companion;
        return SingleRowTopAppBarOverride.INSTANCE;
    }
}
