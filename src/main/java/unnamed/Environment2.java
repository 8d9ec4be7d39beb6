package unnamed;

import java.util.HashMap;
import java.util.Iterator;

public final class Environment2 {
    public final Evaluator builtins;
    public final Environment2 parent;
    public final HashMap readOnly = new HashMap();
    public final HashMap values = new HashMap();

    public Environment2(Environment2 parent, Evaluator evaluator) {
        this.parent = parent;
        this.builtins = evaluator;
    }

    public final Environment2 createChild() {
        Environment2 environment = new Environment2(this, this.builtins);
        return environment;
    }

    public final JsValue evaluate(JsValue jsValue) {
        return this.builtins.evaluate(this, jsValue);
    }

    // Evaluates the expressions in order and stops at the first return signal.
    public final JsValue evaluateSequence(ExpressionList expressionList) {
        JsValue jsValue = JsValue.UNDEFINED;
        Iterator it = expressionList.indexIterator();
        while (it.hasNext()) {
            int index = (Integer) it.next();
            jsValue = this.builtins.evaluate(this, expressionList.get(index));
            if (jsValue instanceof ReturnSignal) {
                break;
            }
        }
        return jsValue;
    }

    public final JsValue lookup(String str) {
        if (this.values.containsKey(str)) {
            return (JsValue) this.values.get(str);
        }
        Environment2 environment = this.parent;
        if (environment != null) {
            return environment.lookup(str);
        }
        IllegalArgumentErrors.throwIllegal(StringConcat.concat(str, " is not defined"));
        return null;
    }

    public final void define(String str, JsValue jsValue) {
        if (this.readOnly.containsKey(str)) {
            return;
        }
        if (jsValue == null) {
            this.values.remove(str);
            return;
        }
        this.values.put(str, jsValue);
    }

    // Updates the nearest enclosing scope that already defines the name.
    public final void assign(String str, JsValue jsValue) {
        if (!this.values.containsKey(str)) {
            Environment2 environment = this.parent;
            if (environment != null && environment.isDefined(str)) {
                environment.assign(str, jsValue);
                return;
            }
        }
        if (this.readOnly.containsKey(str)) {
            return;
        }
        if (jsValue == null) {
            this.values.remove(str);
            return;
        }
        this.values.put(str, jsValue);
    }

    public final boolean isDefined(String str) {
        if (this.values.containsKey(str)) {
            return true;
        }
        Environment2 environment = this.parent;
        if (environment != null) {
            return environment.isDefined(str);
        }
        return false;
    }
}
