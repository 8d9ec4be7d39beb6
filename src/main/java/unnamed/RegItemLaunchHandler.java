/*
 * Callback that reacts to a registry change by launching a RegistryChecklistCategoryRegItemsEffect
 * for the captured presenter and that change in the captured scope.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import st.babyli.babylist.feature.registry.checklist.regitem.RegistryChecklistCategoryRegItemsEffect;
import st.babyli.babylist.feature.registry.checklist.regitem.RegistryChecklistCategoryRegItemsPresenter;

public final class RegItemLaunchHandler implements Function1 {
    public final RegistryChecklistCategoryRegItemsPresenter itemModel;
    public final ContextProvider scope;

    public RegItemLaunchHandler(ContextProvider scope, RegistryChecklistCategoryRegItemsPresenter itemModel) {
        this.scope = scope;
        this.itemModel = itemModel;
    }

    @Override
    public final Object invoke(Object o) {
        RegistryChange change = (RegistryChange) o;
        // A null change throws NullPointerException before any coroutine is started.
        change.getClass();
        RegistryChecklistCategoryRegItemsEffect effect = new RegistryChecklistCategoryRegItemsEffect(this.itemModel, change, null);
        // The coroutine is started but not awaited, so invoke returns Unit.a without waiting for
        // the effect.
        CoroutineBuilders.startCoroutineDefault(this.scope, null, null, effect, 3);
        return Unit.a;
    }
}
