/*
 * Replays one GoalRow call for the captured SetupGoal and onDone callback, using the Composer
 * given as the first argument; the second argument is ignored.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import st.babyli.babylist.model.registry.SetupGoal;

public final class SetupGoalComposeLambda implements Function2 {

    public final Function0 onDone;

    public final SetupGoal goal;

    public SetupGoalComposeLambda(SetupGoal goal, Function0 onDone, int flags) {
        this.goal = goal;
        this.onDone = onDone;
    }

    @Override
    public final Object invoke(Object a, Object b) {
        Composer comp = (Composer) a;
        // The changed mask comes from the fixed constant 1 on every call.
        int composition = RecomposeScopeImplKt.updateChangedFlags(1);
        st.babyli.babylist.feature.registry.setup.RegistrySetupUiKt.GoalRow(this.goal, this.onDone, comp, composition);
        Unit res = Unit.INSTANCE;
        return res;
    }
}
