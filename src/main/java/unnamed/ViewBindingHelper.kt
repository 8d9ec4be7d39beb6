package unnamed

typealias ViewBindingHelper = androidx.viewbinding.ViewBindings
