/*
 * Context wrapper that answers layout_inflater requests with its own LayoutInflater, cloned into
 * this wrapper, and passes every other service name to the base context. The clone is made lazily
 * on the first request and then reused. Its source is the inflater given to the constructor or,
 * when none was given, one fetched from the base context. Each constructor adds an observer to the
 * owner's lifecycle that clears both inflaters on ON_DESTROY. After that, a later request rebuilds
 * them from the base context.
 */
package unnamed;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.LayoutInflater;

import kotlin.jvm.internal.Intrinsics;

public final class ScopedInflaterContext extends ContextWrapper {
    public LayoutInflater baseInflater;
    public LayoutInflater cachedInflater;

    public ScopedInflaterContext(Context context, androidx.fragment.app.f owner) {
        super(context);
        Intrinsics.checkNotNull(context);
        ValueReceiver valueReceiver = new ValueReceiver() {
            @Override
            public final void onAction(LifecycleOwner source, Lifecycle.Event event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    ScopedInflaterContext.this.baseInflater = null;
                    ScopedInflaterContext.this.cachedInflater = null;
                }
            }
        };
        // No inflater is supplied here, so the first request fetches one from the base context.
        this.baseInflater = null;
        Intrinsics.checkNotNull(owner);
        owner.getLifecycle().addObserver(valueReceiver);
    }

    @Override // android.content.ContextWrapper, android.content.Context
    public final Object getSystemService(String name) {
        if (!"layout_inflater".equals(name)) {
            return getBaseContext().getSystemService(name);
        }
        if (this.cachedInflater == null) {
            if (this.baseInflater == null) {
                this.baseInflater = (LayoutInflater) getBaseContext().getSystemService("layout_inflater");
            }
            LayoutInflater layoutInflater = this.baseInflater;
            // Binding the clone to this wrapper makes the views it inflates use this context and
            // its getSystemService.
            LayoutInflater layoutInflaterCloneInContext = layoutInflater.cloneInContext(this);
            this.cachedInflater = layoutInflaterCloneInContext;
        }
        LayoutInflater layoutInflater2 = this.cachedInflater;
        return layoutInflater2;
    }

    public ScopedInflaterContext(LayoutInflater layoutInflater, androidx.fragment.app.f owner) {
        // getContext runs before the null check, so a null inflater throws at this call.
        super(layoutInflater.getContext());
        Intrinsics.checkNotNull(layoutInflater);
        ValueReceiver valueReceiver = new ValueReceiver() {
            @Override
            public final void onAction(LifecycleOwner source, Lifecycle.Event event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    ScopedInflaterContext.this.baseInflater = null;
                    ScopedInflaterContext.this.cachedInflater = null;
                }
            }
        };
        // Kept as the source for the first clone, which copies this inflater's settings.
        this.baseInflater = layoutInflater;
        Intrinsics.checkNotNull(owner);
        owner.getLifecycle().addObserver(valueReceiver);
    }
}
