package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import st.babyli.babylist.feature.healthValidator.dismisstask.DismissTaskSubmitCoroutine;
import st.babyli.babylist.feature.healthValidator.dismisstask.HealthValidatorDismissTaskPresenter;
import st.babyli.babylist.feature.healthValidator.dismisstask.HealthValidatorDismissTaskScreen;

public final class DismissTaskAction
        implements Function1 {
    public final Object action;
    public final Object scope;
    public final int kind;

    public DismissTaskAction(int kind, Object provider, Object controller) {
        this.kind = kind;
        this.action = provider;
        this.scope = controller;
    }

    @Override
    public final Object invoke(Object object) {
        int kind = this.kind;
        Object controller = this.scope;
        Object provider = this.action;
        switch (kind) {
            case 0:

                ComposeContentLambda7 content = (ComposeContentLambda7) provider;
                RenderLayer layer = (RenderLayer) controller;
                DrawScope2 scope = (DrawScope2) object;
                scope.getClass();

                content.invoke(scope, layer);
                return Unit.INSTANCE;
            default:

                HealthValidatorDismissTaskPresenter presenter = (HealthValidatorDismissTaskPresenter) provider;
                ContextProvider context = (ContextProvider) controller;
                HealthValidatorDismissTaskScreen.DismissTaskScreenEvent event = (HealthValidatorDismissTaskScreen.DismissTaskScreenEvent) object;
                event.getClass();

                if (event.equals(((HealthValidatorDismissTaskScreen.DismissTaskScreenEvent.DismissTask) null).value)) {
                    presenter.isLoading.setValue(Boolean.TRUE);
                    DismissTaskSubmitCoroutine coroutine = new DismissTaskSubmitCoroutine(presenter, null);
                    int defaultsMask = 3;
                    CoroutineBuilders.startCoroutineDefault(context, null, null, coroutine, defaultsMask);
                } else {
                    Unreachable.fail();
                    return null;
                }
                return Unit.INSTANCE;
        }
    }
}
