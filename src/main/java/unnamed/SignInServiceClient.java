/*
 * Google Play services client for the sign-in service. The constructor builds the
 * GoogleSignInOptions it keeps. It copies the given options into a builder, or starts an empty
 * builder when none are given. It then sets a fresh session id, merges the scopes from
 * clientConfig and adjusts the scope set before building the options. The other overrides name the
 * service descriptor, the start action and the minimum services version, and wrap the binder in a
 * SignInServiceProxy.
 */
package unnamed;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class SignInServiceClient extends PlayServicesClient {
    public final GoogleSignInOptions signInOptions;

    public SignInServiceClient(Context context, Looper looper, ClientConfig clientConfig, GoogleSignInOptions googleSignInOptions, ConnectionListener connectionListener, ConnectionListener failureListener) {
        // The constant service id and both listeners are passed straight to PlayServicesClient.
        super(context, looper, 91, clientConfig, connectionListener, failureListener);
        GoogleSignInOptions.a builder;
        Set<Scope> set = clientConfig.scopes;
        if (googleSignInOptions != null) {
            builder = new GoogleSignInOptions.a();
            builder.a = new HashSet();
            builder.h = new HashMap();
            builder.a = new HashSet(googleSignInOptions.b);
            builder.b = googleSignInOptions.e;
            builder.c = googleSignInOptions.f;
            builder.d = googleSignInOptions.d;
            builder.e = googleSignInOptions.g;
            builder.f = googleSignInOptions.c;
            builder.g = googleSignInOptions.h;
            // The map copy goes through GoogleSignInOptions.u, and the session field copied on the
            // next line is overwritten right after the if.
            builder.h = GoogleSignInOptions.u(googleSignInOptions.i);
            builder.i = googleSignInOptions.v;
        } else {
            builder = new GoogleSignInOptions.a();
            builder.a = new HashSet();
            builder.h = new HashMap();
        }
        // Every client gets a newly generated session id, whatever the given options held.
        builder.i = SessionIds.generate();
        if (!set.isEmpty()) {
            for (Scope scope : set) {
                Scope[] scopeArr = new Scope[0];
                HashSet hashSet = builder.a;
                hashSet.add(scope);
                // scopeArr is always empty, so this loop adds only the scopes from clientConfig,
                // and duplicates collapse in the HashSet.
                hashSet.addAll(Arrays.asList(scopeArr));
            }
        }
        // When the set holds J, scope y is removed, so the two are never both requested.
        if (builder.a.contains(GoogleSignInOptions.J)) {
            Scope scope2 = GoogleSignInOptions.y;
            if (builder.a.contains(scope2)) {
                builder.a.remove(scope2);
            }
        }
        // Adds scope x when flag d is set and either f is null or at least one scope is already
        // present.
        if (builder.d && (builder.f == null || !builder.a.isEmpty())) {
            builder.a.add(GoogleSignInOptions.x);
        }
        // The scope set is copied into a list, and the options are built with the constant 3 as
        // their first argument.
        this.signInOptions = new GoogleSignInOptions(3, new ArrayList(builder.a), builder.f, builder.d, builder.b, builder.c, builder.e, builder.g, builder.h, builder.i);
    }

    @Override
    public final int getMinApkVersion() {
        return 12451000;
    }

    @Override
    public final IInterface createServiceInterface(IBinder iBinder) {
        // A null binder yields no interface.
        if (iBinder == null) {
            return null;
        }
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.auth.api.signin.internal.ISignInService");
        // A local interface of the same proxy type is reused, and any other binder is wrapped in a
        // new remote proxy under the same descriptor.
        return queryLocalInterface instanceof SignInServiceProxy ? (SignInServiceProxy) queryLocalInterface : new SignInServiceProxy(iBinder, "com.google.android.gms.auth.api.signin.internal.ISignInService");
    }

    @Override
    public final String getServiceDescriptor() {
        // Must match the descriptor used in createServiceInterface.
        return "com.google.android.gms.auth.api.signin.internal.ISignInService";
    }

    @Override
    public final String getStartServiceAction() {
        return "com.google.android.gms.auth.api.signin.service.START";
    }
}
