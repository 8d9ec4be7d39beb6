/*
 * Common contract for script values, with shared singletons for undefined, null, true, false and
 * the continue, break and return control signals, plus function calls in an environment and
 * conversions to Java Boolean, Double and String.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

public interface JsValue {
	UndefinedValue UNDEFINED = new UndefinedValue();
	NullValue NULL_VALUE = new NullValue();
	ControlValue CONTINUE = new ControlValue("continue");
	ControlValue BREAK = new ControlValue("break");
	ControlValue RETURN = new ControlValue("return");
	BooleanValue TRUE = new BooleanValue(Boolean.TRUE);
	BooleanValue FALSE = new BooleanValue(Boolean.FALSE);
	StringValue EMPTY_STRING = new StringValue("");

	JsValue callFunction(String str, Environment2 environment, ArrayList arrayList);

	JsValue unwrap();

	Boolean asBoolean();

	Double asNumber();

	String asString();

	Iterator iterator2();
}
