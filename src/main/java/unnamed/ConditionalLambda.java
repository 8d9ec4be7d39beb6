/*
 * One-argument function whose body is picked by caseIndex, using the target and arg captured at
 * construction. Case 0 passes a new SetupDialogCoroutine for a RegistrySetupPresenter to kx1.c
 * with a CoroutineScope. Every other index builds an rla from the argument, a cn5 and a
 * MutableState when wla.a() allows it.
 */
package unnamed;

import android.os.Build;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import st.babyli.babylist.feature.registry.setup.RegistrySetupPresenter;
import st.babyli.babylist.feature.registry.setup.SetupDialogCoroutine;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.runtime.MutableState;

public final class ConditionalLambda implements Function1 {
    public final int caseIndex;
    public final Object target;
    public final Object arg;

    public ConditionalLambda(int i, Object object, Object object3) {
        this.caseIndex = i;
        this.target = object;
        this.arg = object3;
    }

    @Override
    public final Object invoke(Object object) {
        Object result = null;
        Object arg = this.arg;
        Object target = this.target;
        switch (this.caseIndex) {
            case 0: {
                CoroutineScope scope = (CoroutineScope) target;
                RegistrySetupPresenter presenter = (RegistrySetupPresenter) arg;
                ((nza.c) object).getClass();
                // The nza.c argument is cast and null-checked but not used further; the scope, two
                // nulls, the new coroutine and 3 go to kx1.c.
                kx1.c(scope, null, null, new SetupDialogCoroutine(presenter, null), 3);
                return Unit.INSTANCE;
            }
            default: {
                cn5 density = (cn5) target;
                MutableState offset = (MutableState) arg;
                Function0 sourceCenter = (Function0) object;
                nv8 sourceLambda = new nv8(sourceCenter, 2);
                w7f sizeLambda = new w7f(density, offset, 1);
                if (wla.a()) {
                    // An SDK_INT of exactly 28 selects llc.a and any other level selects mlc.a;
                    // wla.a() is queried again on the next line, and b9b.a.a is returned instead
                    // of an rla if that second call returns false.
                    klc factory = Build.VERSION.SDK_INT == 28 ? llc.a : mlc.a;
                    result = wla.a() ? new rla(sourceLambda, sizeLambda, factory) : b9b.a.a;
                } else {
                    // If im8.b returns, result is still null and the function returns null.
                    im8.b("Magnifier is only supported on API level 28 and higher.");
                }
                return result;
            }
        }
    }

}
