/*
 * Picks one of three transforms by kind. Kind 0 forwards a Boolean to a wrapped function and
 * returns Unit. Kind 1 sends a select-entry action for an insurance to a consumer. Any other kind
 * combines a target string with the input string.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

import st.babyli.babylist.feature.healthValidator.InsuranceList;
import st.babyli.babylist.model.health.HealthInsuranceVerifierInsurance;

public final class ValueTransformer implements Function1 {
    public final int kind;
    public final Object target;

    @Override
    public final Object invoke(Object p) {
        switch (kind) {
            case 1: {
                ConsumerAdapter consumerAdapter = (ConsumerAdapter) target;
                HealthInsuranceVerifierInsurance insurance = (HealthInsuranceVerifierInsurance) p;
                insurance.getClass();
                InsuranceList.Action action = new InsuranceList.Action.SelectEntry(insurance);
                consumerAdapter.accept(action);
                return Unit.INSTANCE;
            }
            default: {
                String str = (String) target;
                String str2 = (String) p;
                str2.getClass();
                // When StringsKt.J returns true, the longer string is returned, with the input
                // winning ties. Otherwise target and input are concatenated, e.g. "ab" and "cd"
                // give "abcd".
                if (StringsKt.J(str2)) {
                    return (str2.length() >= str.length()) ? str2 : str;
                }
                String concat = str.concat(str2);
                return concat;
            }
            case 0: {
                Function1 function1 = (Function1) target;
                Boolean bool = (Boolean) p;
                // Unboxing first makes a null Boolean throw before the wrapped function runs.
                bool.booleanValue();
                function1.invoke(bool);
                return Unit.INSTANCE;
            }
        }
    }

    public ValueTransformer(Object obj, int i) {
        kind = i;
        target = obj;
    }
}
