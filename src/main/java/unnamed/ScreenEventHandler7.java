package unnamed;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import st.babyli.babylist.feature.registry.checklist.regitem.RegItemsUiKt;
import st.babyli.babylist.feature.registry.checklist.regitem.RegistryChecklistCategoryRegItemsScreen;
import st.babyli.babylist.feature.registry.details.registrytitle.EditRegistryTitleScreen;
import com.slack.circuit.runtime.CircuitUiState;

public final class ScreenEventHandler7 implements Function1 {
    public final int branch;
    public final CircuitUiState state;

    public ScreenEventHandler7(CircuitUiState state, int branch) {
        this.branch = branch;
        this.state = state;
    }

    @Override
    public final Object invoke(Object o) {
        int branch = this.branch;
        CircuitUiState state = this.state;
        switch (branch) {
            case 0: {
                EditRegistryTitleScreen.State titleState = (EditRegistryTitleScreen.State) state;
                String title = (String) o;
                title.getClass();
                titleState.eventSink.invoke(new EditRegistryTitleScreen.Event.TitleChanged(title));
                return Unit.INSTANCE;
            }
            default: {
                RegistryChecklistCategoryRegItemsScreen.State itemsState = (RegistryChecklistCategoryRegItemsScreen.State) state;
                ItemListScope scope = (ItemListScope) o;
                scope.getClass();
                List items = itemsState.items;
                int size = items.size();
                RegItemsUiKt.IndexAccessor accessor = new RegItemsUiKt.IndexAccessor(items);
                RegItemsUiKt.RegItemRenderer renderer = new RegItemsUiKt.RegItemRenderer(items, itemsState);
                scope.items(size, null, accessor, new ComposableBlock(802480018, true, renderer));
                return Unit.INSTANCE;
            }
        }
    }
}
