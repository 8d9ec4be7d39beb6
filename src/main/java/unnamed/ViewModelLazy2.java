/*
 * Gives an activity one component held in its ViewModelStore: the first getViewModel call obtains
 * a CleanupViewModel under the default key and caches its component in a volatile field. When that
 * view model is cleared, it notifies listeners through an entry point on the component.
 */
package unnamed;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class ViewModelLazy2 implements ComponentManager {
  public final BaseActivity creatorOwner;
  public final BaseActivity storeOwner;
  public final Object lock;
  /**
   * Volatile so a thread taking the unlocked fast path sees a fully published value.
   */
  public volatile RetainedComponent viewModel;

  public ViewModelLazy2(BaseActivity baseActivity) {
    this.lock = new Object();
    this.storeOwner = baseActivity;
    this.creatorOwner = baseActivity;
  }

  // Creates the component once through a retained view model and caches it (double-checked locking).
  @Override
  public final Object getViewModel() {
    RetainedComponent current = this.viewModel;
    if (current == null) {
      Object lock = this.lock;
      synchronized(lock) {
        // Checked again under the lock so two racing callers create the view model only once.
        if (this.viewModel == null) {
          BaseActivity storeOwner = this.storeOwner;
          BaseActivity creatorOwner = this.creatorOwner;
          ComponentViewModelFactory defaultViewModelProviderFactory = new ComponentViewModelFactory(creatorOwner);
          ViewModelStore viewModelStore = storeOwner.getViewModelStore();
          CreationExtras creationExtras = storeOwner.getDefaultViewModelCreationExtras();
          viewModelStore.getClass();
          creationExtras.getClass();
          ViewModelProvider viewModelProvider = new ViewModelProvider(viewModelStore, defaultViewModelProviderFactory, creationExtras);
          KClass kClass = Reflection.a.b(ViewModelLazy2.CleanupViewModel.class);
          String s = kClass.z();
          // A class with no qualified name, such as a local or anonymous one, cannot supply the
          // key.
          if (s == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
          }
          // The key is the default-key prefix plus the qualified class name, so repeat requests on
          // the same store return the same instance.
          ViewModelLazy2.CleanupViewModel cleanTaskViewModel = (ViewModelLazy2.CleanupViewModel)viewModelProvider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:" + s, kClass);
          this.viewModel = cleanTaskViewModel.component;
        }
      }
    }
    return this.viewModel;
  }


  public static final class CleanupViewModel extends BaseViewModel {
    public final NetworkClient component;
    public final OptionalValueHolder lifecycle;


    public CleanupViewModel(NetworkClient component, OptionalValueHolder lifecycle) {
      this.component = component;
      this.lifecycle = lifecycle;
    }

    @Override
    public final void onCleared() {
      super.onCleared();
      // On clearing, the component's entry point yields a MainThreadNotifier whose listeners are
      // notified.
      MainThreadNotifier mainThreadNotifier = (MainThreadNotifier)((ViewModelLazy2.ComponentProvider)EntryPointAccessor.get(this.component, ViewModelLazy2.ComponentProvider.class)).provide();
      mainThreadNotifier.notifyListeners();
    }
  }


  public interface ComponentProvider {
    CatalogSearchFragmentInjector provide();
  }


  public interface ComponentEntryPoint {
    ComponentBuilder getComponent();
  }

}
