package unnamed;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

public final class JavascriptCallRunnable implements Runnable {
    public final YouTubePlayerView view;
    public final String functionName;
    public final ArrayList args;

    public JavascriptCallRunnable(YouTubePlayerView youTubePlayerView, String str, ArrayList arrayList) {
        this.view = youTubePlayerView;
        this.functionName = str;
        this.args = arrayList;
    }

    @Override // java.lang.Runnable
    public final void run() {
        String url = "javascript:" + this.functionName + "(" + CollectionsKt.R(this.args, ",", null, null, null, 62) + ")";
        this.view.loadUrl(url);
    }
}
