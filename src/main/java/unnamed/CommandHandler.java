/*
 * Base for command handlers: subclasses answer calls through handle and list the commands they
 * support in commands.
 */
package unnamed;

import java.util.ArrayList;

public abstract class CommandHandler {
    public final ArrayList commands = new ArrayList<>();

    public abstract JsValue handle(String p1, Environment2 p2, ArrayList p3);

    /**
     * Always throws: IllegalArgumentException if the looked-up command is absent, otherwise
     * UnsupportedOperationException.
     */
    public final void throwUnsupported(String cmd) {
        if (!commands.contains(CommandLookup.fromName(cmd))) {
            throw new IllegalArgumentException("Command not supported");
        }
        throw new UnsupportedOperationException("Command not implemented: " + cmd);
    }
}
