/*
 * Semantics configuration lambda: applied to a TypedValueSetter receiver, it sets either the two
 * toggle-on actions or the two toggle-off actions, chosen by the captured flag. Each action is
 * built from the same ToggleListState and ContextProvider with a different integer argument. Each
 * action is wrapped in an ActionValue whose first argument is null.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KProperty;

public final class FeatureToggleAction implements Function1 {
  public final boolean enabled;
  public final ToggleListState config;
  public final ContextProvider provider;

  public FeatureToggleAction(boolean enabled, ToggleListState config, ContextProvider provider) {
    this.enabled = enabled;
    this.config = config;
    this.provider = provider;
  }

  @Override
  public final Object invoke(Object p1) {
    TypedValueSetter receiver = (TypedValueSetter) p1;
    boolean enabled = this.enabled;

    ToggleListState config = this.config;

    ContextProvider provider = this.provider;

    // When enabled, only TOGGLE_ON and TOGGLE_ON_ALT are set on this receiver. When disabled, only
    // the two TOGGLE_OFF keys are set.
    if (enabled) {
      ToggleOnAction toggleOnAction =
          new ToggleOnAction(0, config, provider);

      KProperty<Object>[] kPropertyArr = ScreenEventHandler8.DELEGATED_PROPERTIES;

      receiver.setValue(
          SemanticsActionKeys.TOGGLE_ON,
          new ActionValue<>(null, toggleOnAction));

      ToggleOnAltAction toggleOnAltAction =
          new ToggleOnAltAction(1, config, provider);

      receiver.setValue(
          SemanticsActionKeys.TOGGLE_ON_ALT,
          new ActionValue<>(null, toggleOnAltAction));
    } else {
      DispatchedThunk toggleOffAction =
          new DispatchedThunk(3, config, provider);

      KProperty<Object>[] kPropertyArr = ScreenEventHandler8.DELEGATED_PROPERTIES;

      receiver.setValue(
          SemanticsActionKeys.TOGGLE_OFF,
          new ActionValue<>(null, toggleOffAction));

      RegistryUpdateCallback toggleOffAltAction =
          new RegistryUpdateCallback(2, config, provider);

      receiver.setValue(
          SemanticsActionKeys.TOGGLE_OFF_ALT,
          new ActionValue<>(null, toggleOffAltAction));
    }

    return Unit.INSTANCE;
  }
}
