/*
 * Subclass of BottomSheetDialog that only passes its context and theme to the parent.
 */
package unnamed

import android.content.Context
import unnamed.BottomSheetDialog

class AppBottomSheetDialog(context: Context, theme: Int) : BottomSheetDialog(context, theme)
