/*
 * Runnable that, when run, takes a fragment from each of two fragment-state holders and passes
 * both, with two fields of the transition info, to a shared-element collection helper. All inputs
 * are captured in the constructor.
 */
package unnamed;

public final class FragmentTransitionStarter implements Runnable {
   public final androidx.fragment.app.u.c fromFragment;
   public final androidx.fragment.app.u.c toFragment;
   public final androidx.fragment.app.c.g transition;

   public FragmentTransitionStarter(androidx.fragment.app.u.c fromFragment, androidx.fragment.app.u.c toFragment, androidx.fragment.app.c.g transition) {
      this.fromFragment = fromFragment;
      this.toFragment = toFragment;
      this.transition = transition;
   }

   @Override
   public final void run() {
      androidx.fragment.app.f firstFragment = this.fromFragment.c_4;
      androidx.fragment.app.f secondFragment = this.toFragment.c_4;
      androidx.fragment.app.c.g transition = this.transition;
      SharedElementUtils.collectSharedElements(firstFragment, secondFragment, transition.o, transition.n);
   }
}
