/*
 * Placement callback that, given a FlexItem.Layout, places the captured FlexItem at offset 0, 0
 * with a layer built from the captured overscroll state, pressed flag, min and max width and
 * shape.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

      public final class TransitionLambda implements Function1 {

        public final FlexItem val_innerSubcompose;
        public final OverscrollEffectState val_effectState;
        public final boolean val$secureContentSwitcherPressed;
        public final float val$minWidth;
        public final float val$maxWidth;
        public final Factory val_shape;

        /**
         * Stores the item, overscroll state, flag, width bounds and shape, so every placement uses
         * the same values.
         */
        public TransitionLambda(FlexItem block,OverscrollEffectState switchColors, boolean z, float minWidth,float maxWidth,Factory shape){
val_innerSubcompose=block;
val_effectState=switchColors;
val$secureContentSwitcherPressed=z;
val$minWidth=minWidth;
val$maxWidth=maxWidth;
val_shape=shape;

        }
       @Override
        public final Object invoke(Object p1) {
             FlexItem.Layout $this$subcompose = (FlexItem.Layout)p1;
       
             // A new TransitionContent is built on each invocation from the values fixed at
             // construction.
             TransitionContent transContent = new TransitionContent(
                 TransitionLambda.this.val_effectState, 
                 TransitionLambda.this.val$secureContentSwitcherPressed, 
                 TransitionLambda.this.val$minWidth, 
                 TransitionLambda.this.val$maxWidth, 
                 TransitionLambda.this.val_shape);
             FlexItem.Layout.placeWithLayer$default($this$subcompose, TransitionLambda.this.val_innerSubcompose, 0, 0, transContent,4);
       
             return Unit.INSTANCE;
           }
}
