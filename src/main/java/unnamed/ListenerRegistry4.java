package unnamed;

import java.util.HashSet;

public final class ListenerRegistry4
{
    /**
     * A HashSet holds a listener added twice only once, and its iteration order is unspecified.
     */
    public final HashSet<MergePathsMode> listeners;
    
    public ListenerRegistry4() {
        this.listeners = new HashSet<MergePathsMode>();
    }
}
