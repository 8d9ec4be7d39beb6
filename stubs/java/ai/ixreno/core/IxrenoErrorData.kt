// Stand-in for the Ixreno web chat SDK (vendor SDK, not served): a widget error.
package ai.ixreno.core

data class IxrenoErrorData(val message: String?)
