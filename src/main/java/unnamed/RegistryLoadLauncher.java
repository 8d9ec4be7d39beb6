/*
 * Zero-argument action that launches a coroutine in the captured scope. The coroutine runs a
 * scroll reset effect built over the captured image list scope; the effect's second argument is
 * null. Each invocation starts a new coroutine.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import st.babyli.babylist.feature.registry.main.ScrollResetEffect;

public final class RegistryLoadLauncher implements Function0 {
    public final ContextProvider scope;
    public final ImageListScope repository;

    public RegistryLoadLauncher(ContextProvider contextProvider, ImageListScope imageListScope) {
        this.scope = contextProvider;
        this.repository = imageListScope;
    }

    @Override
    public final Object invoke() {
        ScrollResetEffect scrollResetEffect = new ScrollResetEffect(this.repository, null);
        CoroutineBuilders.startCoroutineDefault(this.scope, null, null, scrollResetEffect, 3);
        return Unit.INSTANCE;
    }
}
