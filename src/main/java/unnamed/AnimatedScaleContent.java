/*
 * Graphics-layer block that sets translationX, alpha, scaleX and the layer offset from animation
 * state on each invocation. When not expanded, the first two come from scaleStart and scaleX comes
 * from scaleEnd. When expanded, the boolean in alphaState.activeState picks fixed values instead.
 * The offset always comes from the transform origin held in colorState.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AnimatedScaleContent implements Function1 {
    public final boolean expanded;
    public final StateFlowValue alphaState;
    public final MutableState colorState;
    public final State scaleStart;
    public final State scaleEnd;

    public AnimatedScaleContent(boolean z, StateFlowValue stateFlowValue, MutableState observableState2, FutureResult.ValueState valueState, FutureResult.ValueState valueState2) {
        this.expanded = z;
        this.alphaState = stateFlowValue;
        this.colorState = observableState2;
        this.scaleStart = valueState;
        this.scaleEnd = valueState2;
    }

    @Override
    public final Object invoke(Object obj) {
        float startOffset;
        float startOffset2;
        float startOffset3;
        GraphicsLayerScopeListener concurrentMachineScope = (GraphicsLayerScopeListener) obj;
        MutableState mutableState = this.alphaState.activeState;
        boolean z = this.expanded;
        // Expanded and active gives 1.0 for both translationX and alpha; expanded and inactive
        // gives 0.8 for both.
        if (!z) {
            startOffset = ((Number) this.scaleStart.getValue()).floatValue();
        } else if (((Boolean) mutableState.getValue()).booleanValue()) {
            startOffset = 1.0f;
        } else {
            startOffset = 0.8f;
        }
        concurrentMachineScope.setTranslationX(startOffset);
        if (!z) {
            startOffset2 = ((Number) this.scaleStart.getValue()).floatValue();
        } else if (((Boolean) mutableState.getValue()).booleanValue()) {
            startOffset2 = 1.0f;
        } else {
            startOffset2 = 0.8f;
        }
        concurrentMachineScope.setAlpha(startOffset2);
        // When expanded and inactive, scaleX drops to 0.0 rather than 0.8, so the layer has no
        // horizontal extent.
        if (!z) {
            startOffset3 = ((Number) this.scaleEnd.getValue()).floatValue();
        } else if (!((Boolean) mutableState.getValue()).booleanValue()) {
            startOffset3 = 0.0f;
        } else {
            startOffset3 = 1.0f;
        }
        concurrentMachineScope.setScaleX(startOffset3);
        // packedValue is the transform origin stored as a single long, which is passed straight to
        // the layer.
        concurrentMachineScope.setOffset(((TransformOrigin) this.colorState.getValue()).packedValue);
        return Unit.INSTANCE;
    }
}
