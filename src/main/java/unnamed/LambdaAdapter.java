/*
 * Adapts a one-argument callback by kind. Kind 0 forwards an Integer to a captured two-argument
 * function with 1 as its second argument. Any other kind sends an UpdatePrivacySetting event for
 * the given setting to the screen state's event sink.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import st.babyli.babylist.feature.menu.child.visibilityprivacy.VisibilityPrivacyScreen;
import st.babyli.babylist.model.PrivacySettingType;

public final class LambdaAdapter implements Function1 {
  public final int kind;

  public final Object target;

  @Override
  public final Object invoke(Object arg) {
    int i = this.kind;
    Object current = this.target;
    switch (i) {
      case 0: {
        Function2 function = (Function2)current;
        Integer value = (Integer)arg;
        // Unboxing throws NullPointerException on a null argument before the function runs.
        value.intValue();
        function.invoke(value, 1);
        return Unit.INSTANCE;
      }
      default: {
        VisibilityPrivacyScreen.State state = (VisibilityPrivacyScreen.State)current;
        PrivacySettingType p = (PrivacySettingType)arg;
        // Throws NullPointerException on a null setting before any event is sent.
        p.getClass();
        state.eventSink.invoke(new VisibilityPrivacyScreen.Event.UpdatePrivacySetting(p));
        return Unit.INSTANCE;
      }
    } 
  }

  public LambdaAdapter(Object objectRef, int index) {
    this.kind =  index;
    this.target = objectRef;
  }
}
