package unnamed;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * The fragment component's type: it aggregates the injector interfaces that the fragments cast
 * their component to; ComponentInjector supplies the methods. It is a GeneratedComponent (Hilt's
 * marker of its generated components), as Hilt's EntryPoints require of the component a fragment's
 * `by viewModels()` reaches through DefaultViewModelFactories.getFragmentFactory.
 */
public abstract class BaseInjector implements FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint, CtaDialogInjector,
        LoginFragmentInjector, OnboardingCallback, OnboardingFragmentCallback, DueDateInputInjector, CatalogSearchFragmentInjector, AdDialogFragmentInjector,
        CatalogFragmentInjector, CatalogCategoryFragmentInjector, ScreenStateHolder2Injector, ProductDetailsFragmentInjector,
        ViewOnlyOffersSheetInjector, FilterChangeRelayInjector, Listener, ItemCallback, EventListener,
        AddressConfirmationFragmentInjector, AddressErrorsFragmentInjector, CreditsFragmentInjector, TransferFragmentInjector,
        ConfirmPauseDialogInjector, RegistryEmailPreferencesFragmentInjector,
        dagger.hilt.internal.GeneratedComponent, ShippingFragmentInjector, FeatureFlagsSheetInjector {
}
