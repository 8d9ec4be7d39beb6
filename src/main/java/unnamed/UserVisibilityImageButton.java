package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageButton;

public class UserVisibilityImageButton extends ImageButton {

    public int userVisibility;

    public UserVisibilityImageButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        userVisibility = getVisibility();
    }

    /**
     * Only calls flagged as user visibility update userVisibility. Internal changes leave the last
     * user value, which starts at the visibility the view was inflated with.
     */
    public final void setVisibilityInternal(int visibility, boolean isUserVisibility) {
        super.setVisibility(visibility);
        if (isUserVisibility) {
            userVisibility = visibility;
        }
    }

    public final int getUserSetVisibility() {
        return userVisibility;
    }

    @Override
    public void setVisibility(int visibility) {
        setVisibilityInternal(visibility, true /* isUserVisibility */);
    }
}
