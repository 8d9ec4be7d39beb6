package unnamed;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import st.babyli.babylist.feature.menu.child.hostedevents.showerdate.ShowerDateBottomSheetScreen;
import st.babyli.babylist.feature.orders.details.OrderDetailsScreen;
import st.babyli.babylist.feature.registry.checklist.category.RegistryChecklistCategoryScreen;
import kotlinx.collections.immutable.ImmutableList;
import com.slack.circuit.runtime.CircuitUiEvent;

public final class SwitchFunction0 implements Function0 {
    public final int kind;
    public final Object target;

    public SwitchFunction0(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                Function0 function0 = (Function0) target;
                if (function0 != null) {
                    function0.invoke();
                }
                return Unit.INSTANCE;
            case 1:
                // Largest value among the entries, or 0 when there are none.
                ArrayList items = ((ImmutableList) target).items;
                ItemEntry largest = null;
                if (!items.isEmpty()) {
                    Object best = items.get(0);
                    float bestValue = ((ItemEntry) best).content.metric.value();
                    int size = items.size();
                    int index = 1;
                    int last = size - 1;
                    if (1 <= last) {
                        while (true) {
                            Object candidate = items.get(index);
                            float candidateValue = ((ItemEntry) candidate).content.metric.value();
                            if (Float.compare(bestValue, candidateValue) < 0) {
                                best = candidate;
                                bestValue = candidateValue;
                            }
                            if (index == last) {
                                break;
                            }
                            index++;
                        }
                    }
                    largest = (ItemEntry) best;
                }
                if (largest != null) {
                    return Float.valueOf(largest.content.metric.value());
                }
                return Float.valueOf(0.0f);
            case 2:
                ((OrderDetailsScreen.OrderDetailsState) target).eventSink.invoke(OrderDetailsScreen.OrderDetailsEvent.BackClicked.INSTANCE);
                return Unit.INSTANCE;
            case 3:
                ((RegistryChecklistCategoryScreen.State) target).eventSink.invoke(RegistryChecklistCategoryScreen.Event.BackPressed.INSTANCE);
                return Unit.INSTANCE;
            case 4:
                ((ShowerDateBottomSheetScreen.State) target).eventSink.invoke(ShowerDateBottomSheetScreen.UiEvent.CloseEvent.INSTANCE);
                return Unit.INSTANCE;
            default:
                return ((FutureResult) target).result();
        }
    }
}
