/*
 * Click action for one step. When run, it sends the step's deeplink URL to the selection callback,
 * or does nothing when the URL is null. It returns Unit in both cases.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import st.babyli.babylist.feature.hbb.HelloBabyBoxScreen;

public final class HelloBabyBoxClickAction implements Function0 {
    public final HelloBabyBoxScreen.Section.Step state;

    public final Function1 onSelected;

    public HelloBabyBoxClickAction(HelloBabyBoxScreen.Section.Step step, Function1 function1) {
        this.state = step;
        this.onSelected = function1;
    }

    @Override
    public final Object invoke() {
        HelloBabyBoxScreen.Section.Step step = this.state;
        String str = step.deeplinkUrl;
        if (str != null) {
            this.onSelected.invoke(str);
        }
        return Unit.INSTANCE;
    }
}
