// Stand-in for the payment SDK's debug manager (its callers call no member of it), written from its callers in com/selviren
package debug

class DebugManager
