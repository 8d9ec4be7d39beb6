package unnamed;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import st.babyli.babylist.feature.guides.GuidesUi;

public final class ComposeLambda6 implements Function2 {
    public final int kind;
    public final Object payload;

    public ComposeLambda6(Object payload, int kind) {
        this.kind = kind;
        this.payload = payload;
    }

    public ComposeLambda6(ComposableLambda lambda, int i) {
        this.kind = 2;
        this.payload = lambda;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        int localKind = this.kind;

        if (localKind != 0) {
            if (localKind == 1) {
                GuidesUi ui = (GuidesUi) this.payload;
                Composer composer = (Composer) arg1;
                int i = (Integer) arg2;

                if (composer.shouldExecute((i & 3) != 2, i & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1033020302, i, -1, "st.babyli.babylist.feature.guides.GuidesUi.Content.<anonymous> (GuidesUi.kt:65)");
                    }

                    ui.appBar.render(AnalyticsEvents.EventLocation.GUIDES, false, 0L, null, composer, 6, 14);

                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }

                return Unit.INSTANCE;
            }

            ComposableLambda lambda = (ComposableLambda) this.payload;
            Composer composer = (Composer) arg1;
            ((Integer) arg2).getClass();
            int i = RecomposeScopeImplKt.updateChangedFlags(7);
            ComposeLambdas.invoke(lambda, composer, i);

        } else {
            EventRegistry registry = (EventRegistry) this.payload;
            ((Integer) arg1).intValue();

            if (arg2 instanceof Observer) {
                Observer observer = (Observer) arg2;
                HashStorage<Observer> set = registry.observers;
                if (set == null) {
                    set = ObjectSetFactory.create();
                    registry.observers = set;
                }
                set.add(observer);
                registry.dispatcher.register(observer);
            }

            if (arg2 instanceof ProviderHolder5) {
                registry.handle((ProviderHolder5) arg2);
            }

            if (arg2 instanceof RecomposeScope) {
                ((RecomposeScope) arg2).invalidate();
            }
        }

        return Unit.INSTANCE;
    }
}
