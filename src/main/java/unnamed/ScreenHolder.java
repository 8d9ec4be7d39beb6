package unnamed;

public final class ScreenHolder {

    public final AdapterRegistryB.Key key;
    public final ParseArg value;

    public ScreenHolder(AdapterRegistryB.Key key, ParseArg value) {
        this.key = key;
        this.value = value;
    }
}
