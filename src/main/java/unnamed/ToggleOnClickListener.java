/*
 * Click listener that calls onToggle(true) on its owner on every click, whatever view is clicked.
 */
package unnamed;

import android.view.View;

public final class ToggleOnClickListener implements android.view.View.OnClickListener
{
    public final  ToggleHost.ClickListenerOwner toggle;

    public ToggleOnClickListener(ToggleHost.ClickListenerOwner toggle)
    {
        this.toggle = toggle;
    }

    @Override
    public final void onClick(View v)
    {
        toggle.onToggle(true);
    }
}
