package unnamed

import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.TypeParceler

/** The arrival date picked on a date step, handed back to the screen that opened it (null clears it). */
@Parcelize
@TypeParceler<SimpleDate?, SimpleDateParceler>()
data class ArrivalDateResult(val date: SimpleDate?) : com.slack.circuit.runtime.screen.PopResult
