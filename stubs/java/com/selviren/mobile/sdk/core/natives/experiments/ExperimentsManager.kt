// Stand-in for the payment SDK's experiments manager (its callers call no member of it), written from its callers in com/selviren
package com.selviren.mobile.sdk.core.natives.experiments

class ExperimentsManager
