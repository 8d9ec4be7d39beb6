/*
 * One Function1 class that stands for three different lambdas, chosen by caseId at construction,
 * with arg1 and arg2 cast differently in each branch. Case 0 launches a coroutine in the scope
 * ViewModelScopeProvider returns for a fragment, to handle a PopResult. Case 1 keeps the larger of
 * the stored value and a value computed from the scope's width. Any other id launches a scroll to
 * the page index it receives.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import st.babyli.babylist.feature.shop.productdetails.reviews.detailpager.ScrollToPageSuspendLambda;
import com.slack.circuit.runtime.screen.PopResult;

public final class SwitchingLambda implements Function1 {
    /**
     * Any value other than 0 or 1 selects the default branch, so ids 2, 5 and -1 all scroll.
     */
    public final int caseId;
    public final Object arg1;
    public final Object arg2;

    public SwitchingLambda(int i, Object obj, Object obj2) {
        this.caseId = i;
        this.arg1 = obj;
        this.arg2 = obj2;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.caseId;
        Object obj2 = this.arg2;
        Object obj3 = this.arg1;
        switch (i) {
            case 0:
                androidx.fragment.app.e fragment = (androidx.fragment.app.e) obj3;
                Function1 function1 = (Function1) obj2;
                PopResult event = (PopResult) obj;
                // The PopResult is handled in the launched coroutine, so invoke returns Unit
                // without waiting for that handling.
                CoroutineBuilders.launch(ViewModelScopeProvider.scope(fragment), null, null, new FragmentEvents.HandleLambda(fragment, event, function1, null), 3);
                return Unit.INSTANCE;
            case 1:
                cn5 measure = (cn5) obj3;
                MutableState it = (MutableState) obj2;
                IntrinsicsScope scope = (IntrinsicsScope) obj;
                scope.getClass();
                jy5 dp3 = (jy5) it.getValue();
                // An empty state counts as 0, so the first call stores the larger of 0 and the new
                // value.
                float f2 = dp3 != null ? dp3.a : 0.0f;
                // Shifting right by 32 keeps the upper 32 bits of the packed size, which are then
                // converted to int and to float; for a size of 0x0000006400000032 the width is
                // 100.
                float width = (int) (scope.size() >> 32);
                measure.getClass();
                // Math.max means this branch never lowers the stored value: a stored 40 and a new
                // 30 keep 40.
                it.setValue(new jy5(Math.max(f2, measure.r1(width))));
                return Unit.INSTANCE;
            default:
                ContextProvider contextProvider = (ContextProvider) obj3;
                v5c lazyListState = (v5c) obj2;
                int intValue = ((Integer) obj).intValue();
                // The page index is captured by ScrollToPageSuspendLambda, and invoke returns
                // without waiting for the scroll.
                CoroutineBuilders.launch(contextProvider, null, null, new ScrollToPageSuspendLambda(lazyListState, intValue, null), 3);
                return Unit.INSTANCE;
        }
    }
}
