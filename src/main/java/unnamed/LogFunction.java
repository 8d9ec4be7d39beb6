/*
 * Script-callable log function that evaluates its arguments in the given environment and sends a
 * level, a message and extra strings to the LogContext sink, passing along the blocking and
 * verbose flags fixed at construction.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class LogFunction extends ScriptObject {
    public final boolean blocking;
    public final LogContext logger;
    public final boolean verbose;

    public LogFunction(LogContext logContext, boolean blocking, boolean verbose) {
        super("log");
        this.logger = logContext;
        this.blocking = blocking;
        this.verbose = verbose;
    }

    @Override // unnamed.ScriptObject
    public final JsValue invoke(Environment2 environment, List args) {
        int argIndex = 2;
        ScriptArgs.checkMinArgs("log", 1, args);
        UndefinedValue undefined = JsValue.UNDEFINED;
        LogContext logContext = this.logger;
        boolean verbose = this.verbose;
        boolean blocking = this.blocking;
        // With one argument it is the message, logged at sink level 3 with no extras.
        if (args.size() == 1) {
            logContext.sink.log(3, environment.builtins.evaluate(environment, (JsValue) args.get(0)).asString(), Collections.emptyList(), blocking, verbose);
            return undefined;
        }
        JsValue levelArg = (JsValue) args.get(0);
        Evaluator scriptParser = environment.builtins;
        Evaluator scriptParser2 = environment.builtins;
        // Maps the script's log level onto the sink's level.
        int level = 5;
        // Trace of the mapping: script level 2 gives 4, 3 gives 1, 5 keeps the initial 5, 6 gives
        // 2, and 4 or any other number gives 3.
        switch (ScriptArgs.toInt(scriptParser.evaluate(environment, levelArg).asNumber())) {
            case 2:
                level = 4;
                break;
            case 3:
                level = 1;
                break;
            case 4:
            default:
                level = 3;
                break;
            case 5:
                break;
            case 6:
                level = 2;
                break;
        }
        String string = scriptParser2.evaluate(environment, (JsValue) args.get(1)).asString();
        if (args.size() == 2) {
            logContext.sink.log(level, string, Collections.emptyList(), blocking, verbose);
            return undefined;
        }
        ArrayList arrayList = new ArrayList();
        while (true) {
            int index = argIndex;
            // Extras start after the level and message and stop before index 5, so at most three
            // are passed; with seven arguments indices 2, 3 and 4 are kept and the rest are never
            // evaluated.
            if (index >= Math.min(args.size(), 5)) {
                logContext.sink.log(level, string, arrayList, blocking, verbose);
                return undefined;
            }
            arrayList.add(scriptParser2.evaluate(environment, (JsValue) args.get(index)).asString());
            argIndex = index + 1;
        }
    }
}
