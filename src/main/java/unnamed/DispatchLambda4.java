/*
 * Defers one of two composable calls until it is invoked with a Composer. classId 0 calls onResult
 * on an ExternalItemAddNudge held in first, with the ConsumerAdapter from second. Any other
 * classId renders RegistryDetailsUiKt.SizesRow with a String and a Function0. Both branches pass
 * updateChangedFlags(1) and ignore the Integer's value.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import st.babyli.babylist.feature.registry.details.RegistryDetailsUiKt;

public final class DispatchLambda4 implements Function2 {
  public final int classId;
  public final Object first;
  public final Object second;

  /**
   * The int i is not stored. first and second must have the types that the chosen branch casts to.
   */
  public DispatchLambda4(Object first, int i, int classId, Object second) {
    this.classId = classId;
    this.first = first;
    this.second = second;
  }

  @Override // kotlin.jvm.functions.Function2
  public final Object invoke(Object obj, Object obj2) {
    switch (this.classId) {
      case 0:
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        ((ExternalItemAddNudge) this.first)
            .onResult((ConsumerAdapter) this.second, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
      default:
        Composer composer2 = (Composer) obj;
        ((Integer) obj2).getClass();
        RegistryDetailsUiKt.SizesRow(
            (String) this.first, (Function0) this.second, composer2, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
  }
}
