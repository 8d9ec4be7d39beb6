/*
 * Forwards each view click to the presenter's click action, which is read from the presenter at
 * click time.
 */
package unnamed;

import android.view.View;

public final class ButtonClickListener
    implements android.view.View.OnClickListener
{

    public ButtonClickListener(ClickPresenter clickPresenter)
    {
        presenter = clickPresenter;
    }

    public final void onClick(View view)
    {
        presenter.clickAction.perform();
    }

    public final ClickPresenter presenter;
}
