/*
 * Sets the justification mode on a StaticLayout builder; it is marked for API 26 (O) because that
 * setter exists only from that level.
 */
package unnamed

import android.os.Build
import android.text.StaticLayout
import androidx.annotation.RequiresApi

@RequiresApi(Build.VERSION_CODES.O)
fun StaticLayout.Builder.setJustification(justificationMode: Int) {
    setJustificationMode(justificationMode)
}
