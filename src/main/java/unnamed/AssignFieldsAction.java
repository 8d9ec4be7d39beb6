/*
 * Zero-argument Kotlin function that copies three captured animation configs onto the target's
 * primarySpec, secondarySpec and baseSpec fields and returns Unit. Nothing is written at
 * construction; the fields change only when invoke runs, and each invoke writes the same values
 * again.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AssignFieldsAction implements Function0 {
  public final AnimationTarget target;
  public final AnimationConfig primarySpec;
  public final AnimationConfig secondarySpec;
  public final AnimationConfig baseSpec;

  public AssignFieldsAction(AnimationTarget target, AnimationConfig primarySpec, AnimationConfig secondarySpec, AnimationConfig baseSpec) {
    this.target = target;
    this.primarySpec = primarySpec;
    this.secondarySpec = secondarySpec;
    this.baseSpec = baseSpec;
  }

  @Override
  public Object invoke() {
    AnimationTarget dataProvider = this.target;
    // The three assignments are independent, and null configs are stored as given.
    dataProvider.primarySpec = primarySpec;
    dataProvider.secondarySpec = secondarySpec;
    dataProvider.baseSpec = baseSpec;
    return Unit.INSTANCE;
  }
}
