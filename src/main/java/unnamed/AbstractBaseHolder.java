/*
 * Abstract base joining RemoteServiceStub with AsyncRequestService, exposing one zero-valued
 * constant.
 */
package unnamed;

public abstract class AbstractBaseHolder extends RemoteServiceStub implements AsyncRequestService {

    public static final int DEFAULT_VALUE = 0;
}
