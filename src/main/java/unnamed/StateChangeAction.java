/*
 * Runs the action for the view model's current mode. Ordinal 1 calls the completion callback
 * directly, ordinal 2 starts one suspend lambda, and every other ordinal starts another, both in
 * the given scope. The mode is read on each call, so one instance follows later mode changes.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StateChangeAction implements Function0 {
    public final DataProvider2 viewModel;
    public final Function0 onComplete;
    public final ContextProvider scope;

    public StateChangeAction(ContextProvider multiProviderProxy, DataProvider2 viewModel, Function0 onComplete) {
        this.viewModel = viewModel;
        this.onComplete = onComplete;
        this.scope = multiProviderProxy;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        ContextProvider multiProviderProxy = this.scope;
        DataProvider2 viewModel = this.viewModel;
        // Calling ordinal on a null mode value throws NullPointerException before any action runs.
        switch (((ActionState) viewModel.state.mode.getValue()).ordinal()) {
            case 1:
                this.onComplete.invoke();
                break;
            case 2:
                CoroutineBuilders.startCoroutine$default(multiProviderProxy, null, null, new SuspendInvokeAltLambda(viewModel, null), 3);
                break;
            default:
                CoroutineBuilders.startCoroutine$default(multiProviderProxy, null, null, new SuspendInvokeLambda(viewModel, null), 3);
                break;
        }
        return Unit.INSTANCE;
    }
}
