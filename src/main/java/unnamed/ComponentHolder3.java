package unnamed;

public class ComponentHolder3 implements ComponentRegistry.Entry {
    public final KeyframeProvider component;

    public ComponentHolder3(KeyframeProvider componentBuilder) {
        this.component = componentBuilder;
    }
}
