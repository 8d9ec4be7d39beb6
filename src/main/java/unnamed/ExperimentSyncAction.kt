/*
 * Wraps a ContactPickerHandler so that invoking this object calls runLaunch with that owner.
 */
package unnamed

class ExperimentSyncAction(private val owner: ContactPickerHandler) {

    suspend operator fun invoke() {
        ContactPickerHandler.runLaunch(owner)
    }

}
