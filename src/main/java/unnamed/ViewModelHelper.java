/*
 * Builds a ViewModelHolder from an owner that must also be a StoreOwner.
 */
package unnamed;

public abstract class ViewModelHelper
{
    public static ViewModelHolder  createViewModel(ScreenOwner owner)
    {
        StoreOwner     storeOwner = (StoreOwner) owner;

        return  new ViewModelHolder(owner, storeOwner.getViewModelStore());
    }
}
