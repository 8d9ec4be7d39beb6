/*
 * Shared stateless click handler whose onClick does nothing.
 */
package st.babyli.babylist.data.adapters

import android.view.View

object NoOpClickListener: View.OnClickListener {
    override fun onClick(v: View?) {}

}
