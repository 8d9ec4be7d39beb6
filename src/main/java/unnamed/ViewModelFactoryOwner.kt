/*
 * Exposes a default view model factory and creation extras, which default to empty.
 */
package unnamed

interface ViewModelFactoryOwner {
  val defaultViewModelProviderFactory: ViewModelProvider.Factory

  val defaultViewModelCreationExtras: CreationExtras
    get() = CreationExtras.Empty
}
