/*
 * Holds a store of ad listeners and a Compose state flag that, with no argument, defaults to true
 * on API 31 and later.
 */
package unnamed

import android.os.Build
import androidx.compose.runtime.MutableState

class AdStateHolder {
    val listeners: ArrayStore<AdListener2?> = ArrayStore<AdListener2?>()
    val state: MutableState<Boolean?>

    constructor(defaultOn: Boolean) {
        this.state = FlowBuilders.state<Boolean?>(defaultOn)
    }

    constructor() : this(Build.VERSION.SDK_INT >= 31)
}
