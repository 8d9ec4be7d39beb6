/*
 * A Runnable that does one of two jobs, chosen by the constructor through kind: 0 removes an
 * observer from an ObservableState, and 1 hands a ParcelPayload to its owner's store.
 */
package unnamed

class DispatchRunnable6 : Runnable {
	val kind: Int
	val source: Any
	val payload: Any

	constructor(state: ObservableState, observer: StateObserver) {
		kind = 0
		source = state
		payload = observer
	}

	/**
	 * Here source holds the item and payload holds the owner, which reverses the roles set by the
	 * first constructor.
	 */
	constructor(owner: PersistOwner, item: ParcelPayload) {
		kind = 1
		source = item
		payload = owner
	}

	override fun run() {
		when (kind) {
			0 -> (source as ObservableState).removeObserver(payload as StateObserver)
			else -> {
				payload as PersistOwner
				val keepLoopHack = payload.store

				// The store must pass verifyReady, be on its worker's thread and be initialized,
				// in that order, before the item's value is checked and the item is processed.
				keepLoopHack.verifyReady()
				keepLoopHack.worker().assertOnThread()
				keepLoopHack.ensureInitialized()

				val hack = source as ParcelPayload
				Preconditions.check(hack.value)
				keepLoopHack.process(hack)
			}
		}
	}
}
