/*
 * Click handler that empties the edit field of the InputBinding kept in the pair's owner slot; the
 * cast fails if owner is any other type.
 */
package unnamed;

import android.view.View;

public final class ClearTextOnClickListener implements View.OnClickListener {
    public final ViewPair binding;

    public ClearTextOnClickListener(ViewPair binding) {
        this.binding = binding;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ((InputBinding) this.binding.owner).editText.getText().clear();
    }
}
