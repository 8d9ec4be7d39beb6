package unnamed;

import androidx.compose.ui.tooling.PreviewActivity;

import java.util.Arrays;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PreviewContent implements Function2 {
    public final String f$0;
    public final String f$1;
    public final Object[] f$2;

    public PreviewContent(String str, String str2, Object[] objArr) {
        this.f$0 = str;
        this.f$1 = str2;
        this.f$2 = objArr;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        lw3 composer = (lw3) obj;
        int iIntValue = (Integer) obj2;
        int i = PreviewActivity.b;
        if (composer.q(iIntValue & 1, (iIntValue & 3) != 2)) {
            if (rw3.d()) {
                rw3.f("androidx.compose.ui.tooling.PreviewActivity.setParameterizedContent.<anonymous> (PreviewActivity.android.kt:128)", -1901447514, iIntValue, -1);
            }
            Object[] objArr = this.f$2;
            vd3.d(this.f$0, this.f$1, composer, Arrays.copyOf(objArr, objArr.length));
            if (rw3.d()) {
                rw3.e();
            }
        } else {
            composer.F();
        }
        return Unit.INSTANCE;
    }
}
