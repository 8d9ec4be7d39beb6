package unnamed;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import com.slack.circuit.runtime.screen.PopResult;

public final class SwitchFunction13 implements Function1 {
   public final int switchId;
   public final Object capturedValue;
   public final Function1 function;

   public SwitchFunction13(Function1 function, int i, Object capturedValue) {
      this.switchId = i;
      this.capturedValue = capturedValue;
      this.function = function;
   }

   @Override
   public final Object invoke(Object p0) {
      int switchId = this.switchId;
      Function1 function = this.function;
      Object capturedValue = this.capturedValue;
      switch (switchId) {
         case 0:
            {
               androidx.fragment.app.f owner = (androidx.fragment.app.f) capturedValue;
               PopResult it = (PopResult) p0;
               CoroutineBuilders.startCoroutineDefault(LifecycleScopes.scopeOf(owner), null, null, new LifecycleBackPressCoroutine(owner, it, function, null), 3);
               return Unit.INSTANCE;
            }
         default:
            {
               List filtered = (List) capturedValue;
               LazyListScope $this$LazyColumn = (LazyListScope) p0;
               int size = filtered.size();
               ItemContentType contentType = new ItemContentType(filtered);
               ItemContent content = new ItemContent(filtered, function);
               $this$LazyColumn.items(size, null, contentType, new ComposableLambdaImpl(802480018, true, content));
               return Unit.INSTANCE;
            }
      }
   }
}
