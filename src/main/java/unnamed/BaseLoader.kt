package unnamed

typealias BaseLoader = androidx.lifecycle.ViewModel
