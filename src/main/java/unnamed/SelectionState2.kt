/*
 * A selection state that is idle, selected or deselected; the selected and deselected states each
 * hold an IdleState.
 */
package unnamed

public sealed interface SelectionState2 : StateMarker {

    public class IdleState : SelectionState2

    public class SelectedState(
        public val state: IdleState
    ) : SelectionState2

    public class DeselectedState(
        public val state: IdleState
    ) : SelectionState2
}
