/*
 * A Kotlin one-argument function that, given an EffectScope, attaches the stored view to the
 * stored presenter and returns a ViewDetachment made from the same presenter and view.
 */
package unnamed;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AttachViewLambda implements Function1 {
    public final ViewPresenter presenter;
    public final View view;

    public AttachViewLambda(ViewPresenter presenter, View view) {
        this.presenter = presenter;
        this.view = view;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        EffectScope scope = (EffectScope) obj;
        ViewPresenter presenter = this.presenter;
        View view = this.view;
        // The attach call runs before the ViewDetachment is built.
        presenter.attach(view);
        return new ViewDetachment(presenter, view);
    }
}
