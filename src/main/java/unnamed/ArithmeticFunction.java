/*
 * Evaluates arithmetic commands for a script interpreter. The operator named by base is looked up
 * in OperatorTable, its ordinal picks a case, and the argument count is checked. The operands are
 * then evaluated in scope and the result is wrapped as a JsValue. Operands are evaluated left to
 * right, so side effects of the first argument happen before those of the second.
 */
package unnamed;

import java.util.ArrayList;

public final class ArithmeticFunction extends CommandHandler {
  @Override
  public final JsValue handle(String base, Environment2 scope, ArrayList args) {
    Operator add = Operator.ADD;
    int ordinal = OperatorTable.lookup(base).ordinal();
    switch (ordinal) {
      case 0: {
        OperatorTable.checkArgCount("ADD", 2, args);
        JsValue left = (JsValue)args.get(0);
        JsValue lhs = scope.evaluator.evaluate(scope, left);
        JsValue right = (JsValue)args.get(1);
        JsValue rhs = scope.evaluator.evaluate(scope, right);
        // Addition becomes string concatenation when either side is a string or a KeyValueStore. A
        // JsString "a" plus a number yields "a" followed by that number's asString text, while two
        // numbers add as doubles.
        if ((lhs instanceof KeyValueStore) || (lhs instanceof JsString) || (rhs instanceof KeyValueStore) || (rhs instanceof JsString)) {
          String l = lhs.asString();
          String r = rhs.asString();
          String res = String.valueOf(l).concat(String.valueOf(r));
          return new JsString(res);
        }
        double lhsVal = lhs.asNumber();
        Double res = Double.valueOf(rhs.asNumber() + lhsVal);
        return new JsNumber(res);
      }
      case 21: {
        OperatorTable.checkArgCount("DIVIDE", 2, args);
        JsValue a = (JsValue)args.get(0);
        double aNum = scope.evaluator.evaluate(scope, a).asNumber();
        JsValue b = (JsValue)args.get(1);
        // Plain double division, so a zero divisor gives Infinity, or NaN when the dividend is
        // also zero, instead of throwing.
        Double res = Double.valueOf(aNum / scope.evaluator.evaluate(scope, b).asNumber());
        return new JsNumber(res);
      }
      case 44: {
        OperatorTable.checkArgCount("MODULUS", 2, args);
        JsValue a = (JsValue)args.get(0);
        double aNum = scope.evaluator.evaluate(scope, a).asNumber();
        JsValue b = (JsValue)args.get(1);
        // Java's double remainder keeps the dividend's sign: -7 % 3 gives -1 and 7 % -3 gives 1.
        Double res = Double.valueOf(aNum % scope.evaluator.evaluate(scope, b).asNumber());
        return new JsNumber(res);
      }
      case 45: {
        OperatorTable.checkArgCount("MULTIPLY", 2, args);
        JsValue a = (JsValue)args.get(0);
        double aNum = scope.evaluator.evaluate(scope, a).asNumber();
        JsValue b = (JsValue)args.get(1);
        Double res = Double.valueOf(scope.evaluator.evaluate(scope, b).asNumber() * aNum);
        return new JsNumber(res);
      }
      case 46: {
        OperatorTable.checkArgCount("NEGATE", 1, args);
        JsValue a = (JsValue)args.get(0);
        Double res = Double.valueOf(-scope.evaluator.evaluate(scope, a).asNumber());
        return new JsNumber(res);
      }
      case 52:
      case 53: {
        // Evaluates both operands and yields the first one.
        OperatorTable.checkArgCount(base, 2, args);
        JsValue first = (JsValue)args.get(0);
        JsValue result = scope.evaluator.evaluate(scope, first);
        scope.evaluate((JsValue)args.get(1));
        return result;
      }
      case 55:
      case 56: {
        // Checks for exactly one argument and returns its evaluated value unchanged, with no
        // numeric conversion.
        OperatorTable.checkArgCount(base, 1, args);
        JsValue val = (JsValue)args.get(0);
        return scope.evaluator.evaluate(scope, val);
      }
      case 59: {
        OperatorTable.checkArgCount("SUBTRACT", 2, args);
        JsValue a = (JsValue)args.get(0);
        JsValue aVal = scope.evaluator.evaluate(scope, a);
        JsValue b = (JsValue)args.get(1);
        // Subtraction is computed as a plus the negated b, so 5 and 3 give 5 + -3 = 2.
        double negated = -scope.evaluator.evaluate(scope, b).asNumber();
        Double res = Double.valueOf(aVal.asNumber() + negated);
        return new JsNumber(res);
      }
      default:
        unsupportedCommand(base);
        throw null;
    }
  }
}
