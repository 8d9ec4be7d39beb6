/*
 * Writes each Boolean to target's enabled flag; does nothing while target is null.
 */
package unnamed

class BooleanFlagSetter : (Boolean) -> Unit {
	var target: SwitchState? = null
	
	override fun invoke(p1: Boolean) {
		target?.enabled = p1
	}
}
