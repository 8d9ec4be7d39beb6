package unnamed

/** How a bullet's icon is tinted in an info sheet (the shipping overlay's rows). */
enum class IconStyle { Primary, Secondary }
