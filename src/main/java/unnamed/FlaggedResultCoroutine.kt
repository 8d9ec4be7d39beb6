package unnamed

import java.util.concurrent.atomic.AtomicBoolean

class FlaggedResultCoroutine(val block: suspend (snapshot: SettingsSnapshot) -> SettingsSnapshot) {

	suspend operator fun invoke(snapshot: SettingsSnapshot): SettingsSnapshot {
		// The block's result must be a MutableSettingsSnapshot with an AtomicBoolean guard flag,
		// or the cast throws.
		val value = block(snapshot)
		// Sets the snapshot's guard flag before handing it back
		((value as MutableSettingsSnapshot).guard.flag as AtomicBoolean).set(true)
		return value
	}
}
