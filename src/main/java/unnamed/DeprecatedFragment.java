/*
 * Marks a BaseFragment subclass as deprecated; it adds no members.
 */
package unnamed;

@Deprecated
public final class DeprecatedFragment extends BaseFragment {
}
