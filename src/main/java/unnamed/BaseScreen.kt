/*
 * Open base class that subclasses extend to become Circuit Screen types.
 */
package unnamed

import com.slack.circuit.runtime.screen.Screen

public open class BaseScreen : Screen()
