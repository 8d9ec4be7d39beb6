/*
 * Composes one row of a lazy insurance list. For the given item index it shows the matching
 * insurance's company in a simple list item, and a click reports that insurance to onClick. The
 * change bits in changed, together with the composer's own checks, decide whether the row is
 * recomposed or skipped.
 */
package unnamed

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import kotlin.jvm.functions.Function4
import st.babyli.babylist.model.health.HealthInsuranceVerifierInsurance

class InsuranceItem(
    private val insurances: List<HealthInsuranceVerifierInsurance>,
    private val onClick: (HealthInsuranceVerifierInsurance) -> Unit,
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        scope: LazyItemScope,
        index: Int,
        composer: Composer,
        changed: Int,
    ) {
        // Change flags: bits 1-3 track the item scope, bits 4-6 the index
        var dirty = changed
        if ((changed and 6) == 0) {
            dirty = (if (composer.changed(scope)) 4 else 2) or changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.changed(index)) 32 else 16)
        }
        // With changed 0 and both inputs unchanged, dirty becomes 2 and then 18; 18 and 0x93 is
        // 18, not 146, so the first argument is true.
        if (composer.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(
                    802480018,
                    dirty,
                    -1,
                    "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:178)",
                )
            }
            // index must lie within insurances, or this throws.
            val insurance = insurances[index]
            composer.startReplaceGroup(-1603331061)
            val company = insurance.company
            val invalid = composer.changed(onClick) or composer.changedInstance(insurance)
            var onItemClick = composer.rememberedValue()
            // The click lambda is rebuilt only when onClick or the insurance instance changed, or
            // nothing is remembered yet; otherwise the same lambda is reused.
            if (invalid || onItemClick === Composer.Empty) {
                onItemClick = { onClick(insurance) }
                composer.updateRememberedValue(onItemClick)
            }
            simpleListItem(
                company,
                onItemClick as () -> Unit,
                composer,
                0,
            )
            composer.endReplaceGroup()
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
