/*
 * Holds two image buttons and an image view for one photo view; the ConstraintLayout argument is
 * accepted but not stored.
 */
package unnamed;

import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class PhotoViewHolder {

    public final ImageButton leftButton;

    public final ImageButton rightButton;

    public final ImageView imageView;


    public PhotoViewHolder(ConstraintLayout constraintLayout, ImageButton imageButton, ImageButton imageButton2, ImageView imageView) {
        this.leftButton = imageButton;
        this.rightButton = imageButton2;
        this.imageView = imageView;
    }

}
