/*
 * A click callback that sends an OpenMenu event with the stored ChecklistSub to the
 * DropdownMenuState's event sink.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DeepLinkAction implements Function0 {
    public final DropdownMenuState navigator;
    public final ChecklistSub argument;

    /**
     * The constructor takes the ChecklistSub first and the menu state second.
     */
    public DeepLinkAction(ChecklistSub checklistSub, DropdownMenuState dropdownMenuState) {
        this.navigator = dropdownMenuState;
        this.argument = checklistSub;
    }

    @Override
    public final Object invoke() {
        this.navigator.eventSink.invoke(new DropdownMenuState.DropdownMenuEvent.OpenMenu(this.argument));
        return Unit.INSTANCE;
    }
}
