/*
 * Decides whether a piece of work may run, and watches that over time, by asking a fixed list of
 * constraint objects built from one RegistryModule. Four of them share the module's statusFlow,
 * and the others read the enabled flag, storage, the sync flag and, on newer Android, the
 * connectivity service. areConstraintsMet gives a one-off answer and logs which constraints block,
 * while observeConstraints merges the live states of only the relevant constraints into one flow.
 */
package unnamed

import android.net.ConnectivityManager
import android.os.Build
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged

class ConstraintsTracker(module: RegistryModule) {

    val constraintTrackers: List<WorkConstraint>

    init {
        val enabledStateFlow = module.statusFlow
        val enabledFlagState = EnabledFlagConstraint(module.enabledFlag)
        val guestSelectedFlagState = StorageConstraint(module.storage)
        val appRunningConstraint = SyncFlagConstraint(module.syncFlag)
        val internetConstraint = NetworkStateConstraint(enabledStateFlow)
        val enabledConstraint = PrimaryStatusConstraint(enabledStateFlow)
        val activeConstraint = SecondaryStatusConstraint(enabledStateFlow)
        val batteryNotLowConstraint = TertiaryStatusConstraint(enabledStateFlow)
        // NetworkRequestConstraint exists only on API 28 and up; below that the null is dropped by
        // listOfNotNull, leaving seven trackers instead of eight.
        val networkRequestConstraint = if (Build.VERSION.SDK_INT >= 28) {
            val connectivityManager = (module.context.getSystemService("connectivity") as ConnectivityManager)
            NetworkRequestConstraint(connectivityManager)
        } else {
            null
        }
        constraintTrackers = listOfNotNull(enabledFlagState, guestSelectedFlagState, appRunningConstraint, internetConstraint, enabledConstraint, activeConstraint, batteryNotLowConstraint, networkRequestConstraint)
    }

    fun areConstraintsMet(setState: WorkerRuntimeState): Boolean {
        // Every tracker is checked, in list order, so the log names all blocking constraints, e.g.
        // "constrained by StorageConstraint, SyncFlagConstraint"; true comes back only when none
        // blocks.
        val unmetConstraints = constraintTrackers.filter { it.isCurrentlyConstrained(setState) }
        if (unmetConstraints.isNotEmpty()) {
            LogHolder.get().log(WorkConstraintsTracking.tag, "Work ${setState.workSpecId} constrained by ${unmetConstraints.joinToString { it::class.java.simpleName }}")
        }
        return unmetConstraints.isEmpty()
    }

    fun observeConstraints(setState: WorkerRuntimeState): Flow<ConstraintState> {
        // Only trackers whose hasConstraint is true for this work contribute a flow, so the
        // earliest such tracker in list order decides which non-Unconstrained state wins, and
        // distinctUntilChanged drops repeats of the same state.
        val constraintFlows = constraintTrackers.filter { it.hasConstraint(setState) }.map { it.track(setState.constraints) }
        // Emits the first state other than Unconstrained, or Unconstrained when all agree
        return combine(constraintFlows) { states ->
            states.firstOrNull { it != ConstraintState.Unconstrained } ?: ConstraintState.Unconstrained
        }.distinctUntilChanged()
    }
}
