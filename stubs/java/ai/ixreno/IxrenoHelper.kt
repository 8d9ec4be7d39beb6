// Stand-in for the Ixreno web chat SDK (vendor SDK, not served): the helper the chat host holds.
package ai.ixreno

class IxrenoHelper
