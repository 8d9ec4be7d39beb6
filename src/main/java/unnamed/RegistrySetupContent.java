/*
 * Fills the registry setup list with four items in order: a header that uses the top padding, a
 * shared intro item, a goals section and a footer. The goals section and the footer are both bound
 * to the setup state. The header, goals and footer are each wrapped in a ComposableBlock with its
 * own fixed key.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import st.babyli.babylist.feature.registry.setup.RegistrySetupScreen;

public final class RegistrySetupContent implements Function1 {
    public final float topPadding;
    public final RegistrySetupScreen.State state;

    public RegistrySetupContent(float topPadding, RegistrySetupScreen.State state) {
        this.topPadding = topPadding;
        this.state = state;
    }

    @Override
    public final Object invoke(Object o) {
        ListContentScope createRegistryContent = (ListContentScope) o;
        // getClass() serves as a null check: a null list scope throws before any item is added.
        createRegistryContent.getClass();
        RegistrySetupHeaderContent registrySetupHeaderContent = new RegistrySetupHeaderContent(topPadding);
        // Every item is added with a null key and the same trailing 3.
        ListContentScope.addItem(createRegistryContent, null, new ComposableBlock(899910932, true, registrySetupHeaderContent), 3);
        // The intro block is a prebuilt singleton, so unlike the other three it is not created
        // anew on each call.
        ListContentScope.addItem(createRegistryContent, null, RegistrySetupComposableSingletons.introItem, 3);
        RegistrySetupScreen.State registrySetupState = this.state;
        RegistrySetupGoalsContent registrySetupGoalsContent = new RegistrySetupGoalsContent(registrySetupState);
        ListContentScope.addItem(createRegistryContent, null, new ComposableBlock(296591436, true, registrySetupGoalsContent), 3);
        RegistrySetupFooterContent registrySetupFooterContent = new RegistrySetupFooterContent(registrySetupState);
        ListContentScope.addItem(createRegistryContent, null, new ComposableBlock(-1854891699, true, registrySetupFooterContent), 3);
        return Unit.INSTANCE;
    }
}
