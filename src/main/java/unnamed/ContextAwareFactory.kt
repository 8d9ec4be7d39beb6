/*
 * Binds a Context to ContextBoundController with fixed request, result, response and exception
 * type arguments.
 */
package unnamed

import android.content.Context

class ContextAwareFactory(val context: Context) :
    ContextBoundController<
        ou7,
        ControllerRequest,
        ControllerResult,
        ControllerResponse,
        BaseMessageException,
    >()
