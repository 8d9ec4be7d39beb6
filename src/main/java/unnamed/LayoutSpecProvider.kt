/*
 * Ignores size, layout direction and density, and always wraps the same stored path through e1c.a.
 */
package unnamed

class LayoutSpecProvider(@JvmField val path: mt) : s4f {
    override fun a(size: Long, layoutDirection: qt9, density: cn5): e1c {
        return e1c.a(path)
    }
}
