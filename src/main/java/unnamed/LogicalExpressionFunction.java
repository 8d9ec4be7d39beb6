package unnamed;

import java.util.ArrayList;

public final class LogicalExpressionFunction extends CommandHandler {
    @Override
    public final ScriptValue execute(String str, Environment2 environment2, ArrayList arrayList) {
        CommandType add = CommandType.ADD;
        switch (CommandUtils.parseCommand(str).ordinal()) {
            case 1: {
                CommandUtils.checkArgCount("AND", 2, arrayList);
                ScriptValue first = (ScriptValue) arrayList.get(0);
                ScriptValue c2 = environment2.evaluator.evaluate(environment2, first);
                // Short-circuit: a false left operand is the result
                if (!c2.asBoolean()) {
                    return c2;
                }
                ScriptValue second = (ScriptValue) arrayList.get(1);
                return environment2.evaluator.evaluate(environment2, second);
            }
            case 47: {
                CommandUtils.checkArgCount("NOT", 1, arrayList);
                ScriptValue operand = (ScriptValue) arrayList.get(0);
                ScriptValue c1 = environment2.evaluator.evaluate(environment2, operand);
                return new BooleanValue(!c1.asBoolean());
            }
            case 50: {
                CommandUtils.checkArgCount("", 2, arrayList);
                ScriptValue first = (ScriptValue) arrayList.get(0);
                ScriptValue c3 = environment2.evaluator.evaluate(environment2, first);
                // Short-circuit: a true left operand is the result
                if (c3.asBoolean()) {
                    return c3;
                }
                ScriptValue second = (ScriptValue) arrayList.get(1);
                return environment2.evaluator.evaluate(environment2, second);
            }
            default:
                throwUnsupported(str);
                throw null;
        }
    }
}
