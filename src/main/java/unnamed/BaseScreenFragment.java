/*
 * Abstract type joining RemoteServiceStub with RemoteInterface; it adds no members.
 */
package unnamed;

public abstract class BaseScreenFragment extends RemoteServiceStub implements RemoteInterface {
}
