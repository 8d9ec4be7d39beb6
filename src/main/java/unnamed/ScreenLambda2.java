/*
 * Composable and event lambdas for several screens, dispatched on kind, with target holding the
 * state or image each branch needs. The composable branches take a Composer and an int mask. The
 * last branch takes two Integers and sends an event. Each composable branch either runs its
 * content, bracketed by trace events while tracing is active, or tells the composer to skip the
 * group.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import st.babyli.babylist.feature.addphoto.CropPhotoUiKt;
import st.babyli.babylist.feature.menu.child.debug.DebugScreen;
import st.babyli.babylist.feature.menu.child.debug.DebugUiKt;
import st.babyli.babylist.feature.registry.details.RegistryDetailsScreen;
import st.babyli.babylist.feature.registry.details.RegistryDetailsUiKt;
import st.babyli.babylist.feature.shop.productdetails.reviews.list.ReviewsScreen;
import com.slack.circuit.runtime.CircuitUiState;

/**
 * Four callbacks share this class, and kind picks the branch. The Image2 constructor fixes kind 0.
 * The CircuitUiState constructor takes kind from its caller: 1 for debug features, 2 for registry
 * settings, any other value for reviews.
 */
public final class ScreenLambda2 implements Function2 {
    public final int kind;
    public final Object target;

    /**
     * The int argument is not stored, and this constructor always gives kind 0.
     */
    public ScreenLambda2(ImageCropHolder.Image2 imageCrop, int i) {
        this.kind = 0;
        this.target = imageCrop;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object first, Object second) {
        int i = this.kind;
        boolean shouldRun = true;
        Object target = this.target;
        switch (i) {
            case 0:
                ImageCropHolder.Image2 imageCrop = (ImageCropHolder.Image2) target;
                Composer cropComposer = (Composer) first;
                ((Integer) second).getClass();
                // The second argument is only cast-checked as an Integer, and cropPhoto always
                // receives updateChangedFlags(71) rather than a mask built from the arguments.
                CropPhotoUiKt.cropPhoto(imageCrop, cropComposer, RecomposeScopeImplKt.updateChangedFlags(71));
                return Unit.INSTANCE;
            case 1:
                DebugScreen.State state = (DebugScreen.State) target;
                Composer composer = (Composer) first;
                int intValue = ((Integer) second).intValue();
                // Skipping is allowed only when the low two bits equal 2. A mask of 2 makes
                // shouldRun false, while 0, 1 or 3 leave it true; shouldExecute also receives the
                // low bit.
                if ((intValue & 3) == 2) {
                    shouldRun = false;
                }
                if (composer.shouldExecute(shouldRun, intValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(278702024, intValue, -1, "st.babyli.babylist.feature.menu.child.debug.FeaturesSection.<anonymous> (DebugUi.kt:155)");
                    }
                    DebugUiKt.featureRows(state, composer, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 2:
                RegistryDetailsScreen.State registryState = (RegistryDetailsScreen.State) target;
                Composer registryComposer = (Composer) first;
                int registryFlags = ((Integer) second).intValue();
                // Same rule as the debug branch: the content runs unless the low two bits are
                // exactly 2.
                if (registryComposer.shouldExecute((registryFlags & 3) != 2, registryFlags & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1001395965, registryFlags, -1, "st.babyli.babylist.feature.registry.details.Settings.<anonymous> (RegistryDetailsUi.kt:137)");
                    }
                    String str = registryState.label;
                    // The click action is remembered in the composer and rebuilt only when the
                    // state object changed or no value was stored yet. That way settingsRow gets
                    // the same Function0 across recompositions while the state is unchanged.
                    boolean changed = registryComposer.changed(registryState);
                    Object value = registryComposer.rememberedValue();
                    if (changed || value == Composer.Companion.getEmpty()) {
                        value = new RegistryStateAction(registryState, 1);
                        registryComposer.updateRememberedValue(value);
                    }
                    RegistryDetailsUiKt.settingsRow(str, (Function0) value, registryComposer, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    registryComposer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                // Here both arguments are Integers rather than a Composer, and they go into
                // OnAllMediaThumbnailClicked in the order received.
                ReviewsScreen.State reviewsState = (ReviewsScreen.State) target;
                int firstIndex = ((Integer) first).intValue();
                int secondIndex = ((Integer) second).intValue();
                reviewsState.eventSink.invoke(new ReviewsScreen.Event.OnAllMediaThumbnailClicked(firstIndex, secondIndex));
                return Unit.INSTANCE;
        }
    }

    /**
     * Kind comes straight from the caller, and target must match the cast that kind's branch makes
     * in invoke.
     */
    public ScreenLambda2(CircuitUiState uiState, int i) {
        this.kind = i;
        this.target = uiState;
    }
}
