/*
 * Handles the result of copying an item to another registry list. It formats a message naming the
 * target registry and turns it into styled text that carries a follow-up action. It then hands
 * that text to the organize-items presenter from a coroutine launched in the stored scope. Each
 * call starts its own coroutine and returns Unit at once.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import st.babyli.babylist.feature.registry.organize.items.OrganizeItemsPresenter;
import st.babyli.babylist.feature.registry.organize.items.OrganizeItemsPresenter.SendActionLambda;
import st.babyli.babylist.feature.registry.regitemdetails.copytolist.CopyToListChooseCategoryScreen;
import androidx.compose.ui.text.AnnotatedString;

public final class CategorySelectedAction implements Function1 {
    public final ContextProvider scope;
    public final OrganizeItemsPresenter screen;

    public CategorySelectedAction(OrganizeItemsPresenter registryRepository, ContextProvider coroutineScope) {
        this.screen = registryRepository;
        this.scope = coroutineScope;
    }

    @Override
    public final Object invoke(Object obj) {
        Object[] objArr = new Object[1];
        CopyToListChooseCategoryScreen.CopiedToListResult result = (CopyToListChooseCategoryScreen.CopiedToListResult) obj;
        // Fails fast with a NullPointerException when the result is null, before any text is
        // built.
        result.getClass();
        OrganizeItemsPresenter registryRepository = this.screen;
        StringResolver stringResolver = registryRepository.resources;
        String registryTitle = result.registryTitle;
        objArr[0] = registryTitle;
        ContextProvider coroutineScope = this.scope;
        // The title fills the single format argument and is also passed on its own, together with
        // a CategoryAction bound to the same presenter, scope and result.
        AnnotatedString annotatedString = StyledTextBuilder.buildStyledText(stringResolver.format(R.string.categorise_item_copy_to_list_finished_description, objArr), registryTitle, new CategoryAction(registryRepository, coroutineScope, result));
        CoroutineBuilders.launch$default(coroutineScope, null, null, new SendActionLambda(registryRepository, annotatedString, null), 3);
        return Unit.INSTANCE;
    }
}
