/*
 * On each invocation, builds a new LoadGroupGiftGoal from the repository, the group gift adapter
 * and the itemId state, passes it with the stored scope to BuildersKt.c, and returns Unit.a.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import st.babyli.babylist.feature.registry.regitemdetails.groupgift.LoadGroupGiftGoal;

public final class GroupGiftLaunchAction implements Function0 {

    public final ContextProvider scope;

    public final DataProvider2 repository;

    public final ConsumerAdapter groupGift;

    /**
     * The state holder itself is passed on, not a value read from it at construction.
     */
    public final MutableState itemId;

    public GroupGiftLaunchAction(
            ContextProvider scope,
            DataProvider2 repository,
            ConsumerAdapter groupGift,
            MutableState itemId
    ) {
        this.scope = scope;
        this.repository = repository;
        this.groupGift = groupGift;
        this.itemId = itemId;
    }

    @Override
    public final Object invoke() {
        // A fresh goal is built per call, so two invocations produce two independent goals; the
        // last constructor argument is null.
        LoadGroupGiftGoal goal =
                new LoadGroupGiftGoal(
                        this.repository,
                        this.groupGift,
                        this.itemId,
                        null
                );

        BuildersKt.c(
                this.scope,
                null,
                null,
                goal,
                3
        );

        return Unit.a;
    }
}
