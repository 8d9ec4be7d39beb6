/*
 * Turns screen events and results into presenter actions, with classId choosing which of three
 * presenters target holds. Case 0 handles OrganizeCategoryScreen events by navigating, reordering
 * categories, writing a preference or starting coroutines. Case 1 reloads registry setup when a
 * checkout reports declined cards. The default shows a snackbar after a save result. Every
 * coroutine starts through CoroutineBuilders.startCoroutineDefault on scope, with a job built from
 * the presenter.
 */
package unnamed;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import st.babyli.babylist.feature.menu.child.insertcards.InsertCardsNewOrderScreen;
import st.babyli.babylist.feature.menu.child.visibilityprivacy.ShowSnackbarLambda;
import st.babyli.babylist.feature.menu.child.visibilityprivacy.VisibilityPrivacyPresenter;
import st.babyli.babylist.feature.registry.compose.SaveToolbarScreen;
import st.babyli.babylist.feature.registry.organize.category.CategoryClickedJob;
import st.babyli.babylist.feature.registry.organize.category.MoveCategoryJob;
import st.babyli.babylist.feature.registry.organize.category.OrganizeCategoryPresenter;
import st.babyli.babylist.feature.registry.organize.category.OrganizeCategoryScreen;
import st.babyli.babylist.feature.registry.organize.items.OrganizeItemsScreen;
import st.babyli.babylist.feature.registry.regitemdetails.editcategory.EditCategoryScreen;
import st.babyli.babylist.feature.registry.setup.RegistrySetupPresenter;
import st.babyli.babylist.feature.registry.setup.SetupLoadCoroutine;
import com.slack.circuit.runtime.presenter.Presenter;
import com.slack.circuit.runtime.Navigator;

public final class EventHandlerLambda implements Function1 {
  /**
   * 0 is for OrganizeCategoryPresenter, 1 for RegistrySetupPresenter, and any other value for
   * VisibilityPrivacyPresenter. target must match that choice or the cast in invoke fails.
   */
  public final int classId;
  public final ContextProvider scope;
  public final Presenter target;

  public EventHandlerLambda(
      OrganizeCategoryPresenter organizeCategoryPresenter, ContextProvider contextProvider) {
    this.classId = 0;
    this.target = organizeCategoryPresenter;
    this.scope = contextProvider;
  }

  @Override // kotlin.jvm.functions.Function1
  public final Object invoke(Object obj) {
    // unit stays null only on the path where Unreachable.fail returns. On that path invoke yields
    // null instead of Unit.
    Unit unit = null;
    switch (this.classId) {
      case 0:
        OrganizeCategoryPresenter presenter = (OrganizeCategoryPresenter) this.target;
        OrganizeCategoryScreen.Event event = (OrganizeCategoryScreen.Event) obj;
        event.getClass();
        Navigator navigator = presenter.navigator;
        // OnBackPressed passes null to navigator.d. The click branches instead pass a new screen
        // to navigator.a.
        if (event.equals(OrganizeCategoryScreen.Event.OnBackPressed.INSTANCE)) {
          navigator.d(null);
        } else if (event instanceof OrganizeCategoryScreen.Event.CategoryClicked) {
          // The new OrganizeItemsScreen gets the id of the clicked category.
          navigator.a(
              new OrganizeItemsScreen(((OrganizeCategoryScreen.Event.CategoryClicked) event).category.getId()));
        } else if (event instanceof OrganizeCategoryScreen.Event.MoveCategory) {
          OrganizeCategoryScreen.Event.MoveCategory categoriesState = (OrganizeCategoryScreen.Event.MoveCategory) event;
          MutableState mutableState = presenter.categoriesState;
          List value = (List) mutableState.getValue();
          // The list in categoriesState is reordered at once from the event's from and to, and
          // loadingState is set to true, all before the MoveCategoryJob coroutine starts. The job
          // receives the same MoveCategory event.
          mutableState.setValue(CredentialRequestHelper.moveItem(categoriesState.from, categoriesState.to, value));
          presenter.loadingState.setValue(Boolean.TRUE);
          CoroutineBuilders.startCoroutineDefault(this.scope, null, null, new MoveCategoryJob(presenter,
                  categoriesState, null), 3);
        } else if (event.equals(OrganizeCategoryScreen.Event.AddCategoryClicked.INSTANCE)) {
          // EditCategoryScreen is built with null as its only argument.
          navigator.a(new EditCategoryScreen(null));
        } else if (event instanceof OrganizeCategoryScreen.Event.DeleteCategoryClicked) {
          // The delete click is handed as a whole to CategoryClickedJob. This branch does not
          // change categoriesState or loadingState.
          CoroutineBuilders.startCoroutineDefault(
              this.scope, null, null, new CategoryClickedJob(event, presenter, null), 3);
        } else {
          // An event that matches none of the branches above, and is not PeekABooAnimationShown,
          // goes to Unreachable.fail.
          if (!event.equals(OrganizeCategoryScreen.Event.PeekABooAnimationShown.INSTANCE)) {
            Unreachable.fail();
            return unit;
          }
          // Stores true under has_seen_organize_category_peek_animation in presenter.preferences.
          PreferenceEditor.putBoolean(presenter.preferences, "has_seen_organize_category_peek_animation", true);
        }
        unit = Unit.INSTANCE;
        return unit;
      case 1:
        RegistrySetupPresenter registrySetupPresenter = (RegistrySetupPresenter) this.target;
        InsertCardsNewOrderScreen.CheckoutResult it = (InsertCardsNewOrderScreen.CheckoutResult) obj;
        it.getClass();
        // Any other CheckoutResult kind is ignored, and invoke still returns Unit.
        if (it instanceof InsertCardsNewOrderScreen.CheckoutResult.DeclinedCards) {
          CoroutineBuilders.startCoroutineDefault(this.scope, null, null, new SetupLoadCoroutine(registrySetupPresenter, null), 3);
        }
        return Unit.INSTANCE;
      default:
        VisibilityPrivacyPresenter visibilityPrivacyPresenter = (VisibilityPrivacyPresenter) this.target;
        SaveToolbarScreen.SaveToolbarResult it2 = (SaveToolbarScreen.SaveToolbarResult) obj;
        it2.getClass();
        // Only SavedResult starts ShowSnackbarLambda. Other save results do nothing.
        if (it2 instanceof SaveToolbarScreen.SaveToolbarResult.SavedResult) {
          CoroutineBuilders.startCoroutineDefault(this.scope, null, null,
              new ShowSnackbarLambda(visibilityPrivacyPresenter, null), 3);
        }
        return Unit.INSTANCE;
    }
  }

  /**
   * Takes classId directly. The other constructor always fixes it at 0 for an
   * OrganizeCategoryPresenter.
   */
  public EventHandlerLambda(int i, ContextProvider contextProvider, Presenter screenPresenter) {
    this.classId = i;
    this.scope = contextProvider;
    this.target = screenPresenter;
  }
}
