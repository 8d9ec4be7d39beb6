/*
 * Function2 callback that renders the Content of an Overlay with the captured ConsumerAdapter,
 * picking the concrete overlay class from the variant fixed at construction. Variant 0 treats the
 * overlay as ConsumerContent, and any other variant treats it as InsuranceList. Only the Composer
 * argument is used, and both branches pass the same fixed changed flags.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import st.babyli.babylist.feature.healthValidator.InsuranceList;
import com.slack.circuit.overlay.Overlay;

public final class ConditionalInvoker implements Function2 {
    public final int variant;
    public final Overlay callback;
    public final ConsumerAdapter consumerAdapter;

    public ConditionalInvoker(Overlay resultCallback6, ConsumerAdapter consumerAdapter, int i, int i2) {
        this.variant = i2;
        this.callback = resultCallback6;
        this.consumerAdapter = consumerAdapter;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.variant;
        ConsumerAdapter consumerAdapter = this.consumerAdapter;
        Overlay resultCallback6 = this.callback;
        // An overlay whose runtime class does not match the variant fails with ClassCastException
        // at the cast in its branch.
        switch (i) {
            case 0:
                ConsumerContent consumerContent = (ConsumerContent) resultCallback6;
                Composer composer = (Composer) obj;
                consumerContent.Content(consumerAdapter, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                InsuranceList insuranceList = (InsuranceList) resultCallback6;
                Composer composer2 = (Composer) obj;
                insuranceList.Content(consumerAdapter, composer2, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
