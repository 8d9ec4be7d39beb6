package unnamed

typealias HostActivity = android.app.Activity
