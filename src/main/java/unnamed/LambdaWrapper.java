package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import st.babyli.babylist.feature.registry.pauseresume.resume.journey.ResumeJourneyScreen;
import st.babyli.babylist.feature.registry.pauseresume.resume.journey.ResumeJourneyUiKt;
import androidx.compose.ui.Alignment;

// Two-argument lambda whose behaviour depends on the captured kind
public final class LambdaWrapper implements Function2 {
    public final int kind;
    public final Object captured;

    // Constructor for wrapping an Alignment
    public LambdaWrapper(Alignment alignment) {
        this.kind = 2;
        this.captured = alignment;
    }

    public LambdaWrapper(int unused, int kind, Object captured) {
        this.kind = kind;
        this.captured = captured;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (kind) {
            case 0: {
                return processType1((Function0) captured, (Composer) p1, (Integer) p2);
            }
            case 1: {
                return processType2((ResumeJourneyScreen.State) captured, (Composer) p1, (Integer) p2);
            }
            default: {
                // Alignment case - returns LayoutMath
                Alignment alignment = (Alignment) captured;
                PackedSize size = (PackedSize) p1;
                LayoutDirection2 direction = (LayoutDirection2) p2;

                long aligned = alignment.align(0L, size.packed, direction);
                return new LayoutMath(aligned);
            }
        }
    }

    private Unit processType1(Function0 fn, Composer composer, Integer flags) {
        int resultFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        ClickableContentKt.ClickableContent(fn, composer, resultFlags);
        return Unit.INSTANCE;
    }

    private Unit processType2(ResumeJourneyScreen.State state, Composer composer, Integer flags) {
        int resultFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        ResumeJourneyUiKt.journeyGrid(state, composer, resultFlags);
        return Unit.INSTANCE;
    }
}
