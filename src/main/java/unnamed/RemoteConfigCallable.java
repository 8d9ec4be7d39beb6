package unnamed;

import java.util.concurrent.Callable;

public final class RemoteConfigCallable implements Callable {
    public final RemoteConfigSource source;
    public final String key;

    public RemoteConfigCallable(RemoteConfigSource remoteConfigSource, String str) {
        this.source = remoteConfigSource;
        this.key = str;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        RemoteConfigGetter remoteConfigGetter = new RemoteConfigGetter(this.source, this.key);
        ScriptObject scriptObject = new InternalScriptObject("internal.remoteConfig");
        GetValueFunction getValueFunction = new GetValueFunction(remoteConfigGetter);
        scriptObject.properties.put("getValue", getValueFunction);
        return scriptObject;
    }
}
