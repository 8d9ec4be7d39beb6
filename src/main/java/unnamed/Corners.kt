package unnamed

/** The app's corner shapes under the name the registry details' thumbnails use. */
typealias Corners = AppShapes
