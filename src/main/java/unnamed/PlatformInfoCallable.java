/*
 * Returns a new script object named internal.platform, whose properties hold a single getVersion
 * function.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class PlatformInfoCallable implements Callable {
    @Override
    public final Object call() {
        ScriptObject scriptObject = new NoOpFunction("internal.platform");
        scriptObject.properties.put("getVersion", new ScriptFunction("getVersion"));
        return scriptObject;
    }
}
