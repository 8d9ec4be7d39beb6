/*
 * Subclass of ul0 that also keeps its own reference to the l36 controller it passes to super.
 */
package unnamed;

public final class ControllerHolder2 extends ul0 {
    public final l36 controller;

    public ControllerHolder2(l36 controller) {
        super(controller);
        this.controller = controller;
    }
}
