/*
 * Casts the target and the argument according to the action code. Code 0 builds a contacts action,
 * 1 stores an import result in a MutableState, 2 shows a copied-to-list toast, and any other code
 * forwards an integer to a Function1.
 */
package unnamed;

import android.widget.Toast;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import st.babyli.babylist.feature.registry.regitemdetails.RegItemDetailsPresenter;
import st.babyli.babylist.feature.registry.regitemdetails.copytolist.CopyToListChooseCategoryScreen;
import androidx.compose.runtime.MutableState;

// One callback class shared by several call sites; the action selects the behaviour.
public final class MultiActionLambda3 implements Function1 {
    public final int action;
    public final Object target;

    /**
     * Arguments arrive as (target, action), the reverse of field order. A mismatched target type
     * fails its cast only when invoke runs.
     */
    public MultiActionLambda3(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (action) {
            case 0: {
                ContactsHandler handler = (ContactsHandler) this.target;
                ContactsResult result = (ContactsResult) obj;
                result.getClass();
                handler.getClass();
                ContactsHandler.Companion companion = ContactsHandler.companion;
                // Case 0 returns a new action object wrapping the handler instead of Unit. The
                // result argument is only null-checked.
                return new ContactsResultContactsResultAction(handler);
            }
            case 1: {
                ((MutableState) this.target).setValue(
                        (AmazonImportResult) obj);
                return Unit.INSTANCE;
            }
            case 2: {
                RegItemDetailsPresenter presenter = (RegItemDetailsPresenter) this.target;
                CopyToListChooseCategoryScreen.CopiedToListResult copied = (CopyToListChooseCategoryScreen.CopiedToListResult) obj;
                copied.getClass();
                String string = presenter.stringResources.c(R.string.multi_action_lambda3_string,
                        copied.registryTitle);
                // The message is the formatted string resource with the registry title. A duration
                // of 0 is Toast.LENGTH_SHORT.
                Toast.makeText(presenter.context, string, 0).show();
                return Unit.INSTANCE;
            }
            default: {
                Function1 callback = (Function1) this.target;
                int intValue = ((Integer) obj).intValue();
                callback.invoke(Integer.valueOf(intValue));
                return Unit.INSTANCE;
            }
        }
    }

}
