// Stand-in for the Ixreno web chat SDK (vendor SDK, not served): a hand-off to a person.
package ai.ixreno.core

data class IxrenoHandoffData(val data: Map<String, String>?)
