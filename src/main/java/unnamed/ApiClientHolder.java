/*
 * Describes one API by a name and the builder that creates its client. The nested types define the
 * option kinds, the generic keys that tie a key to a client type, and the Client contract that
 * built clients fulfil. The client key is accepted only to bind the builder's and key's client
 * types together.
 */
package unnamed;

import android.accounts.Account;
import android.content.Context;
import android.os.Looper;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Scope;

import java.util.Set;

public final class ApiClientHolder<O extends ApiClientHolder.ApiOptions> {
	public final ApiClientHolder.ClientBuilder clientBuilder;
	public final String name;
	public <C extends Client> ApiClientHolder(
			String name, ApiClientHolder.ClientBuilder<C,O> builder,
			ApiClientHolder.ClientKey<C> clientKey) {
		this.name = name;
		this.clientBuilder = builder;
	}
	public interface ApiOptions {
		/**
		 * Shared options instance for APIs that take no options.
		 */
		NoOptions NO_OPTIONS = new NoOptions(0);

		final class NoOptions implements ApiOptions {
			public NoOptions() {
			}

			public NoOptions(int i) {
			}
		}

		interface Optional extends ApiOptions {
			Account getAccount();
		}

		interface SignInOptions extends ApiOptions {
			GoogleSignInAccount getSignInAccount();
		}
	}
	/**
	 * Carries no state; it links a key to client type C through generics alone.
	 */
	public static final class ClientKey<C extends Client> extends AnyClientKey<C> {}
	public static class AnyClientKey<C extends ClientMarker> {

	}
	public interface Client extends ClientMarker {
		abstract void disconnect();

		abstract String getEndpointPackageName();

		abstract void setTagName(String tagName);

		abstract void setSignInListener(SignInListener signInListener);

		abstract boolean getValue();

		abstract Feature[] getRequiredFeatures();

		abstract boolean requiresSignIn();

		abstract void getRemoteService(AccountAccessor accountAccessor, Set<Scope> scopes);

		abstract Set<Scope> getScopes();

		abstract int getMinApkVersion();

		abstract String getStartServiceAction();

		abstract boolean requiresAccount();

		abstract boolean isConnected();

		abstract void setConnectionListener(ConnectionManager.ConnectionListener connectionListener);
	}

	public interface ClientMarker {

	}
	public abstract static class ClientBuilder<T extends Client,O> extends ApiBase<T,O> {
		@Deprecated
		public T buildClient(Context context, Looper looper, ClientSettings settings,
		                     O options, ApiClientCallbacks.ConnectionCallbacks connectionCallbacks,
		                     ApiClientCallbacks.FailureCallbacks failureCallbacks) {
			// Both callback objects must also be CombinedCallbacks, or the casts throw
			// ClassCastException. The created client is then cast to T.
			return (T) createClient(context, looper, settings, options,
					(CombinedCallbacks) connectionCallbacks, (CombinedCallbacks) failureCallbacks);
		}

		public Client createClient(Context context, Looper looper, ClientSettings settings, Object options, CombinedCallbacks connectionCallbacks, CombinedCallbacks failureCallbacks) {
			// A builder that overrides neither buildClient nor createClient fails here with
			// UnsupportedOperationException.
			throw new UnsupportedOperationException("buildClient must be implemented");
		}

	}

	public abstract static class ApiBase<T extends ClientMarker,O> {
	}

}
