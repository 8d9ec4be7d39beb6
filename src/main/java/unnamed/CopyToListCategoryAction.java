/*
 * Routes events from the choose-category screen for copying a registry item to another list. Back
 * pops the navigator, and a category click records the category id in selectedCategoryId. Save
 * sets savingState and starts a CopyItemEffect coroutine in scope, passing the presenter, the
 * chosen id, and both the loading and saving states.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import st.babyli.babylist.feature.registry.regitemdetails.copytolist.CopyItemEffect;
import st.babyli.babylist.feature.registry.regitemdetails.copytolist.CopyToListChooseCategoryPresenter;
import st.babyli.babylist.feature.registry.regitemdetails.copytolist.CopyToListChooseCategoryScreen;

public final class CopyToListCategoryAction implements Function1 {
    public final MutableState loadingState;
    public final ContextProvider scope;
    public final MutableState savingState;
    public final MutableState selectedCategoryId;
    public final CopyToListChooseCategoryPresenter viewModel;

    public CopyToListCategoryAction(CopyToListChooseCategoryPresenter copyToListChooseCategoryPresenter, ContextProvider coroutineScope, MutableState observableState2, MutableState observableState22, MutableState observableState23) {
        this.viewModel = copyToListChooseCategoryPresenter;
        this.scope = coroutineScope;
        this.selectedCategoryId = observableState2;
        this.savingState = observableState22;
        this.loadingState = observableState23;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        CopyToListChooseCategoryScreen.ChooseCategoryEvent event = (CopyToListChooseCategoryScreen.ChooseCategoryEvent) obj;
        // getClass() throws NullPointerException on a null event before any branch runs.
        event.getClass();
        boolean equals = event.equals(CopyToListChooseCategoryScreen.ChooseCategoryEvent.BackPressed.INSTANCE);
        CopyToListChooseCategoryPresenter copyToListChooseCategoryPresenter = this.viewModel;
        if (equals) {
            copyToListChooseCategoryPresenter.navigator.pop(null);
        } else if (event instanceof CopyToListChooseCategoryScreen.ChooseCategoryEvent.CategoryClicked) {
            MutableState observableState2 = this.selectedCategoryId;
            observableState2.setValue(((CopyToListChooseCategoryScreen.ChooseCategoryEvent.CategoryClicked) event).category.getId());
        } else if (event.equals(CopyToListChooseCategoryScreen.ChooseCategoryEvent.SaveClicked.INSTANCE)) {
            Integer index2 = (Integer) this.selectedCategoryId.getValue();
            // Save with no category chosen yet does nothing: no state is changed and no coroutine
            // starts.
            if (index2 == null) {
                return Unit.INSTANCE;
            }
            int targetCategoryId = index2.intValue();
            Boolean valueOf = Boolean.TRUE;
            MutableState observableState22 = this.savingState;
            // savingState becomes true before the effect is launched, so it is already set when
            // the coroutine starts. The same state object is also handed to the effect.
            observableState22.setValue(valueOf);
            CopyItemEffect effect = new CopyItemEffect(copyToListChooseCategoryPresenter, targetCategoryId, this.loadingState, observableState22, null);
            CoroutineBuilders.startCoroutineDefault(this.scope, null, null, effect, 3);
        } else {
            // Any other event type falls to Unreachable.fail(). This is the only path that returns
            // null instead of Unit.
            Unreachable.fail();
            return null;
        }
        return Unit.INSTANCE;
    }
}
