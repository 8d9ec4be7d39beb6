package unnamed

/** Shows the filters overlay from the presenter (the dialog host of the screen). */
typealias FiltersOverlayLauncher = DialogHost
