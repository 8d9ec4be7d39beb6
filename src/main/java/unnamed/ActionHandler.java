/*
 * Runs one of two single-argument callbacks, chosen by an integer id fixed at construction, and
 * returns Unit from either branch.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import st.babyli.babylist.feature.menu.child.debug.textformatvalidation.DebugTextFormatValidationScreen;
import st.babyli.babylist.feature.registry.organize.items.OrganizeItemsPresenter;
import st.babyli.babylist.feature.registry.regitemdetails.editcategory.EditCategoryScreen;

public final class ActionHandler implements Function1 {
    /**
     * Picks the branch in invoke. A value of 0 runs the keyboard-action branch, and any other
     * value runs the category-result branch.
     */
    public final int switching_field;
    public final Object $this;

    public ActionHandler(Object target, int id) {
        this.switching_field = id;
        this.$this = target;
    }

    @Override
    public final Object invoke(Object obj) {
        Object $this = this.$this;
        switch (this.switching_field) {
            case 0:
                DebugTextFormatValidationScreen.State state = (DebugTextFormatValidationScreen.State) $this;
                ((KeyboardActionScope) obj).getClass();
                state.onEvent.invoke(DebugTextFormatValidationScreen.Event.PhoneSubmitted.INSTANCE);
                return Unit.INSTANCE;
            default:
                // Any id other than 0 lands here. The target must then be an
                // OrganizeItemsPresenter and the argument an EditCategoryResult, or a cast throws
                // ClassCastException.
                OrganizeItemsPresenter presenter = (OrganizeItemsPresenter) $this;
                EditCategoryScreen.EditCategoryResult editCategoryResult = (EditCategoryScreen.EditCategoryResult) obj;
                // Throws NullPointerException on a null result before the category is read.
                editCategoryResult.getClass();
                presenter.selectedCategory.setValue(editCategoryResult.category);
                return Unit.INSTANCE;
        }
    }
}
