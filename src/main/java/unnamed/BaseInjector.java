package unnamed;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * The fragment component's type: it aggregates the injector interfaces that the fragments cast
 * their component to; ComponentInjector supplies the methods.
 */
public abstract class BaseInjector implements FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint, CtaDialogInjector,
        LoginFragmentInjector, OnboardingCallback, OnboardingFragmentCallback, DueDateInputInjector, Listener2, ResultCallback9,
        CatalogFragmentInjector, CatalogCategoryFragmentInjector, ScreenStateHolder2Injector, ProductDetailsFragmentInjector,
        ViewOnlyOffersSheetInjector, FilterChangeRelayInjector, Listener, ItemCallback, EventListener,
        AddressConfirmationFragmentInjector, AddressErrorsFragmentInjector, CreditsFragmentInjector {
}
