package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import st.babyli.babylist.feature.healthValidator.HealthValidatorSheetPresenter;
import st.babyli.babylist.feature.healthValidator.HealthValidatorSheetScreen;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.runtime.MutableState;

public final class MultiActionFunction12 implements Function1 {
    public final int kind;
    public final Object first;
    public final Object second;

    public MultiActionFunction12(int i, Object obj, Object obj2) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.kind;
        Object obj2 = this.second;
        Object obj3 = this.first;
        switch (i) {
            case 0:
                ((HealthValidatorSheetPresenter) obj3).onEvent((HealthValidatorSheetScreen.SheetScreenEvent) obj, (CoroutineScope) obj2);
                return Unit.INSTANCE;
            default:
                cn5 density = (cn5) obj3;
                MutableState mutableState = (MutableState) obj2;
                pt9 scope = (pt9) obj;
                // The low 32 bits of the packed value are converted
                mutableState.setValue(new jy5(density.q1((int) (scope.a() & 4294967295L))));
                return Unit.INSTANCE;
        }
    }
}
