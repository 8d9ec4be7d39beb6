package unnamed

/**
 * The personalize-registry presenter's last constructor dependency. The activity component makes a
 * new one per presenter; the presenter calls none of its members, so it has none.
 */
class PresenterDependency
