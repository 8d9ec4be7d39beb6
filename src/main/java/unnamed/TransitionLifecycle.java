package unnamed;

public interface TransitionLifecycle {
    void onStart();

    void onProgress();

    void onEnd();
}
