/*
 * Computes the screen diagonal in inches from display metrics, asks product defaults to prepare
 * the script with it, and appends a call that alerts the prepared defaults. A successful result is
 * stored in preparedScripts under the original script. A failure is logged wrapped in
 * ProductDefaultsException and still returned to the caller.
 */
package unnamed

import kotlin.math.pow
import kotlin.math.round
import kotlin.math.sqrt
import kotlinx.coroutines.CoroutineScope
import com.slack.circuit.runtime.screen.Screen
import timber.log.Timber

class ScriptInjector(val config: ScriptConfig, val script: String) : suspend (CoroutineScope) -> Result<String> {
    override suspend fun invoke(scope: CoroutineScope): Result<String> {
        val productDefaults = config.productDefaults
        val regionSelector = config.appContextHolder
        val service = regionSelector.context.resources.displayMetrics
        // Each axis is divided by its own dpi, e.g. 1080x2400 px at 400 dpi gives 2.7 and 6.0
        // inches, diagonal 6.58.
        val entry = service.widthPixels
        val array = regionSelector.context.resources.displayMetrics.heightPixels
        val i = regionSelector.context.resources.displayMetrics.xdpi
        val ydpi = regionSelector.context.resources.displayMetrics.ydpi
        // Screen diagonal in inches, rounded to two decimals
        val diagonal = round(sqrt((entry / i).pow(2) + (array / ydpi).pow(2)) * 100.0) / 100.0
        return productDefaults.prepare(
            script = script,
            platform = "Android",
            resolution = diagonal.toString()
        ).mapCatching { value ->
            val prepared = "$value; prepareAndGetProductDefaults().then((value) => alert(value))"
            config.preparedScripts.put(script, prepared)
            prepared
        }.onFailure { error ->
            Timber.tag(ScriptConfig::class.java.simpleName)
            Timber.e(ProductDefaultsException(error))
        }
    }
}
