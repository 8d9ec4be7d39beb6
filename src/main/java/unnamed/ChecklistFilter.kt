package unnamed

/**
 * The checklist's filter: the whole checklist or the baby part of it. The key names the filter in
 * the filter-selected analytics event.
 */
enum class ChecklistFilter(val key: String) {
    ALL("all"),
    BABY("baby"),
}
