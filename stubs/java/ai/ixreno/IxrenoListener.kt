// Stand-in for the Ixreno web chat SDK (vendor SDK, not served): the listener it reports to.
package ai.ixreno

import ai.ixreno.core.IxrenoErrorData
import ai.ixreno.core.IxrenoHandoffData

interface IxrenoListener {
    fun onHandoffRequested(handoffData: IxrenoHandoffData)

    fun onWidgetClosed()

    fun onWidgetError(errorData: IxrenoErrorData)
}
