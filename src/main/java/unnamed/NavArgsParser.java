/*
 * Turns a map into ApplicationStartupArgs by reading the entries under screen, args and key. A
 * missing key gives null, and a value of the wrong type throws ClassCastException.
 */
package unnamed;

import java.util.Map;

import kotlin.jvm.functions.Function1;
import com.slack.circuit.runtime.screen.Screen;

public final class NavArgsParser implements Function1 {

    @Override
    public final Object invoke(Object args) {
        Map navArgs = (Map) args;
        Screen screen = (Screen) navArgs.get("screen");
        Map argsMap = (Map) navArgs.get("args");
        String key = (String) navArgs.get("key");
        return new StartupDestination.ApplicationStartupArgs(screen, argsMap, key);
    }
}
