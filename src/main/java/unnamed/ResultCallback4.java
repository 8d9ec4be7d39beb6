package unnamed;

public interface ResultCallback4<V> {

    void onSuccess(V success);

    void onFailure(Throwable failure);

}
