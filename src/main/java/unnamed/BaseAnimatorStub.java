/*
 * A final, empty subclass of BaseAnimator that adds no members or behaviour.
 */
package unnamed;

public final class BaseAnimatorStub extends BaseAnimator {
}
