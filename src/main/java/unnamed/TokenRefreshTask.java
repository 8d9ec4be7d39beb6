/*
 * Timer task that refreshes the auth token, passing the force flag, through the owner's API holder
 * when an email or user ID is known; otherwise it logs that the refresh was skipped.
 */
package unnamed;

import java.util.TimerTask;

public final class TokenRefreshTask extends TimerTask {
    public final AuthTokenManager owner;
    public final RefreshHandler refreshHandler;
    public final boolean force;

    public TokenRefreshTask(AuthTokenManager owner, RefreshHandler refreshHandler, boolean force) {
        super();
        this.owner = owner;
        this.refreshHandler = refreshHandler;
        this.force = force;
    }

    @Override
    public final void run() {
        IterableApiHolder localApiHolder = this.owner.apiHolder;
        if (localApiHolder.email == null && localApiHolder.userId == null) {
            NumberUtils.info("IterableAuth", "Email or userId is not available. Skipping token refresh");
        } else {
            localApiHolder.getApi().refreshToken(this.force);
        }

        // The refreshing flag is cleared on both paths, once the refresh call has returned or the
        // skip has been logged.
        this.owner.refreshing = false;
    }
}
