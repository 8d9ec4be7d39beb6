package unnamed;

/**
 * A module of the activity component. Its bindings are built inside ActivityComponentImpl, which
 * takes the instance only as a constructor argument.
 */
public final class ActivityNavigators {
}
