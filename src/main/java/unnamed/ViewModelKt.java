/*
 * Composable helper that fetches or creates a ViewModel of the given class from an owner's store.
 * It picks a factory, builds a provider over the owner's store, then looks the model up under an
 * explicit or derived key. When tracing is running, trace start and end events wrap the work.
 */
package unnamed;

import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.Composer;

import kotlin.reflect.KClass;

public final class ViewModelKt {
    public static final ViewModel viewModel(KClass kClass, ViewModelStoreOwner viewModelStoreOwner, String key, ViewModelProvider.Factory factory, CreationExtras extras, Composer composer, int i) {
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1673618944, i, -1, "androidx.lifecycle.viewmodel.compose.viewModel (ViewModel.kt:105)");
        }
        ViewModelProvider provider;
        ViewModelStore store;
        // An explicit factory takes priority; otherwise, an owner that also supplies a default
        // factory has that factory used with the same store and extras.
        if (factory != null) {
            store = viewModelStoreOwner.getViewModelStore();
            provider = new ViewModelProvider(store, factory, extras);
        } else {
            if ((viewModelStoreOwner instanceof ViewModelFactoryOwner)) {
                store = viewModelStoreOwner.getViewModelStore();
                factory = ((ViewModelFactoryOwner) viewModelStoreOwner).getDefaultViewModelProviderFactory();
                provider = new ViewModelProvider(store, factory, extras);
            } else {
                provider = ((ViewModelProvider.Companion) null).create(viewModelStoreOwner, null, 6);
            }
        }

        ViewModel viewModel;
        if (key != null) {
            viewModel = provider.store.get(key, kClass);
        } else {
            ViewModelProviderImpl providerImpl = provider.store;
            String name = kClass.getQualifiedName();
            // Without a key, the class's qualified name forms one. For example,
            // com.example.CartViewModel gives
            // "androidx.lifecycle.ViewModelProvider.DefaultKey:com.example.CartViewModel", so
            // keyless calls for one class always use the same key.
            if (name != null) {
                viewModel = providerImpl.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(name), kClass);
            } else {
                // Local and anonymous classes have no qualified name, so no default key can be
                // formed for them.
                IllegalArgumentErrors.throwIllegal("Local and anonymous classes can not be ViewModels");
                viewModel = null;
            }
        }

        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }

        return viewModel;
    }
}
