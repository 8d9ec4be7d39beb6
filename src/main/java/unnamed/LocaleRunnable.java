/*
 * Runnable whose kind selects one of three jobs on its payload. Kind 0 reloads a Reloader. Kind 1
 * syncs app locales for a Context and then sets AppCompatDelegate.isLocalesInitialized. Any other
 * kind fails a ProviderRequest with an UnknownCredentialException.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.LocaleList;

import java.lang.ref.WeakReference;

public final class LocaleRunnable implements Runnable {
    public final int kind;
    public final Object payload;

    public LocaleRunnable(Object payload, int kind) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Object payload = this.payload;
        switch(kind) {
            case 0:
                ((Reloader) payload).reload();
                break;
            case 1:
                // The locale sync only runs on API 33 or later. On every API level, kind 1 still
                // sets isLocalesInitialized at the end.
                Context context = (Context) payload;
                if (Build.VERSION.SDK_INT >= 33) {
                    ComponentName name = new ComponentName(context, "androidx.appcompat.app.AppLocalesMetadataHolderService");
                    PackageManager pm = context.getPackageManager();
                    int enabledState = pm.getComponentEnabledSetting(name);
                    // The metadata holder component is set to 1 at the end of this block, so later
                    // runs skip the sync once that setting has been applied.
                    if (enabledState != 1) {
                        LocaleListCompat resolved;
                        resolveLocales: {
                            if (Build.VERSION.SDK_INT >= 33) {
                                ArraySet<WeakReference<AppCompatDelegate>> delegates = AppCompatDelegate.activeDelegates;
                                IndexedIterator iterator = delegates.new ElementIterator();
                                // Checks live delegates in iteration order. The first one with a
                                // non-null context decides the result: its platform locales if the
                                // locale service exists, otherwise the loop breaks and EMPTY is
                                // used. Delegates that were collected or have no context are
                                // skipped.
                                while (iterator.hasNext()) {
                                    WeakReference delegateRef = (WeakReference) iterator.next();
                                    AppCompatDelegate delegate = (AppCompatDelegate) delegateRef.get();
                                    if (delegate != null) {
                                        Context delegateContext = delegate.getContext();
                                        if (delegateContext != null) {
                                            Object locales = delegateContext.getSystemService("locale");
                                            if (locales != null) {
                                                LocaleList localeList = AppCompatDelegate.PlatformLocales.getLocales(locales);
                                                LocaleListPlatform platform = new LocaleListPlatform(localeList);
                                                resolved = new LocaleListCompat(platform);
                                                break resolveLocales;
                                            }
                                            // Exits the while loop, not the labelled block, so
                                            // resolved falls through to EMPTY.
                                            break;
                                        }
                                    }
                                }

                                resolved = LocaleListCompat.EMPTY;
                            } else {
                                resolved = AppCompatDelegate.requestedLocales;
                                if (resolved == null) {
                                    resolved = LocaleListCompat.EMPTY;
                                }
                            }
                        }

                        // Only when the platform has no app locales are the stored locale tags
                        // parsed and pushed to the locale service. A non-empty platform list is
                        // left as it is.
                        if (resolved.impl.localeList.isEmpty()) {
                            String storedTags = LocaleStorage.getStoredLocaleTags(context);
                            Object service = context.getSystemService("locale");
                            if (service != null) {
                                AppCompatDelegate.PlatformLocales.setLocales(service, AppCompatDelegate.LocaleParser.parse(storedTags));
                            }
                        }

                        // Setting the component to 1 records that the stored locales have been
                        // migrated.
                        pm.setComponentEnabledSetting(name, 1, 1);
                    }
                }

                AppCompatDelegate.isLocalesInitialized = true;
                break;
            default:
                ((ProviderRequest) payload).getResult().setException(new UnknownCredentialException("No provider data returned."));
        }

    }
}
