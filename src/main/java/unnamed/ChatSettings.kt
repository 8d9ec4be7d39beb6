package unnamed

typealias ChatSettings = android.app.Activity
