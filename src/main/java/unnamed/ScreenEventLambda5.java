/*
 * Zero-argument callback whose action is picked by type. Most types send a back, cancel or
 * organize event to a screen's event sink. Type 0 shows a sheet, and type 4 returns a state flow
 * instead of Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import st.babyli.babylist.feature.addphoto.CropPhotoScreen;
import st.babyli.babylist.feature.healthValidator.HealthValidatorUnsupportedInsuranceScreen;
import st.babyli.babylist.feature.menu.child.debug.DebugScreen;
import st.babyli.babylist.feature.registry.main.RegistryScreen;
import st.babyli.babylist.feature.registry.regitemdetails.itemdetailscategory.ItemDetailsCategoryScreen;
import st.babyli.babylist.model.registry.RegistryCategory;
import com.slack.circuit.runtime.CircuitUiEvent;

/**
 * Zero-argument callback whose action is chosen by type. CircuitUiEvent is cast to a different class in
 * each case, so a mismatched target throws ClassCastException.
 */
public final class ScreenEventLambda5 implements Function0 {
    public final int type;
    public final Object target;

    public ScreenEventLambda5(final Object target, final int type) {
        this.type = type;
        this.target = target;
    }

    public final Object invoke() {
        final int type = this.type;
        final Object target = this.target;
        // The switch matches the numbered cases first. Any type outside 0 to 4 sends
        // OrganizeClicked to the registry screen.
        switch (type) {
            default: {
                final RegistryScreen.RegistryScreenParams params = (RegistryScreen.RegistryScreenParams) target;
                params.eventSink.invoke((Object)RegistryScreen.Event.FilterEvent.OrganizeClicked.INSTANCE);
                return Unit.INSTANCE;
            }
            case 4: {
                final RegistryCategory registryCategory = (RegistryCategory)target;
                // A null category gives a flow holding null rather than an Existing option.
                return FlowBuilders.stateFlowOf(registryCategory != null
                        ? new ItemDetailsCategoryScreen.CategoryOption.Existing(registryCategory)
                        : null);
            }
            case 3: {
                ((HealthValidatorUnsupportedInsuranceScreen.UnsupportedInsuranceState) target).eventSink.invoke(
                        HealthValidatorUnsupportedInsuranceScreen.UnsupportedInsuranceEvent.BackClicked.instance);
                return Unit.INSTANCE;
            }
            case 2: {
                final DebugScreen.State state = (DebugScreen.State)target;
                state.eventSink.invoke((Object)DebugScreen.Event.BackPressed.INSTANCE);
                return Unit.INSTANCE;
            }
            case 1: {
                final CropPhotoScreen.CropPhotoState cropPhotoState = (CropPhotoScreen.CropPhotoState)target;
                cropPhotoState.eventSink.invoke((Object)CropPhotoScreen.CropPhotoEvent.OnCancel.INSTANCE);
                return Unit.INSTANCE;
            }
            case 0: {
                final FeatureFlagsSheet featureFlagsSheet = (FeatureFlagsSheet) target;
                // The sheet is shown before the optional listener hears onOpen.
                featureFlagsSheet.show();
                final LifecycleListener lifecycleListener = featureFlagsSheet.lifecycleListener;
                if (lifecycleListener != null) {
                    lifecycleListener.onOpen();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
