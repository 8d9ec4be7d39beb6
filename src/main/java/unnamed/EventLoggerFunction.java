/*
 * A script-callable function that evaluates three arguments (event name, timestamp and field map)
 * in the caller's environment and appends an EventRecord to the shared EventLog. Each field value
 * is resolved against the log's default param with the same key.
 */
package unnamed;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class EventLoggerFunction extends ScriptObject {

    public EventLoggerFunction(EventLog env) {
        super("internal.eventLogger");
        this.eventStore = env;
    }

    @Override
    public final JsValue invoke(Environment2 env, List args) {
        // The count is checked before any argument is read by index.
        ScriptUtil.checkArgCount(this.name, 3, args);

        JsValue eventNameJs = (JsValue) args.get(0);
        String eventName = env.builtins.evaluate(env, eventNameJs).asString();
        JsValue timestampJs = (JsValue) args.get(1);
        Evaluator executor = env.builtins;
        long timestamp = (long) ScriptUtil.toInteger(executor.evaluate(env, timestampJs).asNumber());
        JsValue eval = executor.evaluate(env, (JsValue) args.get(2));
        Map fields;
        if (eval instanceof JsMapValue) {
            fields = ScriptUtil.toMap((JsMapValue) eval);
        } else {
            // A third argument that is not a map logs the event with no fields.
            fields = new HashMap();
        }

        EventLog store = this.eventStore;
        HashMap values = new HashMap();
        for (String key : (Set<String>) fields.keySet()) {
            HashMap paramPacks = store.defaults.params;
            // A key missing from the defaults passes null as the default value.
            values.put(key, EventRecord.resolveParam(key, paramPacks.containsKey(key) ? paramPacks.get(key) : null, fields.get(key)));
        }
        store.events.add(new EventRecord(eventName, timestamp, values));
        return JsValue.UNDEFINED;
    }

    public final EventLog eventStore;
}
