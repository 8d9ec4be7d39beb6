/*
 * JavaScript-style comparison operators over JsValue operands for a command interpreter. handle
 * checks the argument count against 2, evaluates both operands through the environment's builtins,
 * and dispatches on the command's enum ordinal to loose equality, strict equality or ordering.
 * ObjectValues are first turned into StringValues; two strings compare as text and any other pair
 * compares as numbers, with NaN making every ordering false. Results come back as the shared
 * JsValue.TRUE or JsValue.FALSE.
 */
package unnamed;

import java.util.ArrayList;

public final class ComparisonFunction extends CommandHandler {

    /**
     * Computes a <= b as the negation of b < a, but only when both are strings or both have
     * non-NaN number forms; otherwise it returns false, so a NaN operand gives false instead of
     * !false = true. Example: 3 and 3 give !(3 < 3) = true.
     */
    public static boolean lessOrEquals(JsValue a, JsValue b) {
        if (a instanceof ObjectValue) {
            a = new StringValue(a.asString());
        }
        if (b instanceof ObjectValue) {
            b = new StringValue(b.asString());
        }
        if ((a instanceof StringValue && b instanceof StringValue) || (!Double.isNaN(a.asNumber().doubleValue()) && !Double.isNaN(b.asNumber().doubleValue()))) {
            return !lessThan(b, a);
        }
        return false;
    }

    /**
     * Two strings compare by String.compareTo, which orders by UTF-16 code units, so "10" < "9" is
     * true; any other pair compares as doubles and is false if either is NaN.
     */
    public static boolean lessThan(JsValue a, JsValue b) {
        if (a instanceof ObjectValue) {
            a = new StringValue(a.asString());
        }
        if (b instanceof ObjectValue) {
            b = new StringValue(b.asString());
        }
        if (a instanceof StringValue && b instanceof StringValue) {
            return ((StringValue) a).value.compareTo(((StringValue) b).value) < 0;
        }
        double doubleValue = a.asNumber();
        double doubleValue2 = b.asNumber();
        if (Double.isNaN(doubleValue) || Double.isNaN(doubleValue2)) {
            return false;
        }
        // Any pair of zeros returns false, because Double.compare would otherwise order -0.0
        // before 0.0.
        if ((doubleValue == 0.0d && doubleValue2 == 0.0d) || (doubleValue == 0.0d && doubleValue2 == 0.0d)) {
            return false;
        }
        return Double.compare(doubleValue, doubleValue2) < 0;
    }

    /**
     * Mirrors JavaScript ==: same-class values compare by content (numbers by value with NaN never
     * equal, strings and booleans by value, undefined and null always equal, anything else by
     * identity); null and undefined equal each other; otherwise a boolean becomes a number, a
     * string facing a number becomes a number, and an object facing a string or number becomes a
     * string, recursing until the classes match or no rule applies, which gives false.
     */
    public static boolean looseEquals(JsValue a, JsValue b) {
        if (a.getClass().equals(b.getClass())) {
            if (!(a instanceof UndefinedValue) && !(a instanceof NullValue)) {
                // Example: NumberValues 1 and 1 give true, while two NaN NumberValues give false.
                return a instanceof NumberValue ? (Double.isNaN(a.asNumber().doubleValue()) || Double.isNaN(b.asNumber().doubleValue()) || a.asNumber().doubleValue() != b.asNumber().doubleValue()) ? false : true : a instanceof StringValue ? a.asString().equals(b.asString()) : a instanceof BooleanValue ? a.asBoolean().equals(b.asBoolean()) : a == b;
            }
            return true;
        } else if (!(a instanceof UndefinedValue || a instanceof NullValue) || !(b instanceof UndefinedValue || b instanceof NullValue)) {
            if (a instanceof NumberValue && b instanceof StringValue) {
                return looseEquals(a, new NumberValue(b.asNumber()));
            }
            if (a instanceof StringValue && b instanceof NumberValue) {
                return looseEquals(new NumberValue(a.asNumber()), b);
            }
            if (a instanceof BooleanValue) {
                return looseEquals(new NumberValue(a.asNumber()), b);
            }
            if (b instanceof BooleanValue) {
                return looseEquals(a, new NumberValue(b.asNumber()));
            }
            if ((a instanceof StringValue || a instanceof NumberValue) && b instanceof ObjectValue) {
                return looseEquals(a, new StringValue(b.asString()));
            }
            return (a instanceof ObjectValue && (b instanceof StringValue || b instanceof NumberValue)) ? looseEquals(new StringValue(a.asString()), b) : false;
        } else {
            return true;
        }
    }

    @Override // unnamed.CommandHandler
    public final JsValue handle(String command, Environment2 environment, ArrayList args) {
        CommandUtil.checkArgCount(CommandUtil.commandOf(command).name(), 2, args);
        JsValue a = environment.builtins.evaluate(environment, (JsValue) args.get(0));
        JsValue b = environment.builtins.evaluate(environment, (JsValue) args.get(1));
        boolean result = false;
        // The greater-than style cases swap the operands, case 37 computing b < a and case 38 b <=
        // a, so NaN still yields false for them.
        switch (CommandUtil.commandOf(command).ordinal()) {
            case 23:
                result = looseEquals(a, b);
                break;
            case 37:
                result = lessThan(b, a);
                break;
            case 38:
                result = lessOrEquals(b, a);
                break;
            case 39:
                result = CommandUtil.strictEquals(a, b);
                break;
            case 40:
                result = !CommandUtil.strictEquals(a, b);
                break;
            case 42:
                result = lessThan(a, b);
                break;
            case 43:
                result = lessOrEquals(a, b);
                break;
            case 48:
                result = !looseEquals(a, b);
                break;
            default:
                // Any other ordinal goes to throwUnsupported; should that return, throw null
                // raises a NullPointerException, so no result is ever produced.
                throwUnsupported(command);
                throw null;
        }
        return (result ? JsValue.TRUE : JsValue.FALSE);
    }
}
