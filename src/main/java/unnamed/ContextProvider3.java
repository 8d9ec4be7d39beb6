package unnamed;

import android.content.Context;

public final class ContextProvider3 implements LazyProvider {
    public final CacheDirectoriesSupplier supplier;
    public final LazyProvider storageProvider;

    public ContextProvider3(CacheDirectoriesSupplier supplier, LazyProvider storageProvider) {
        this.supplier = supplier;
        this.storageProvider = storageProvider;
    }

    @Override
    public final Object get() {
        Context context = ((ContextHolder) this.supplier.value).context;
        Object storageUtils = this.storageProvider.get();
        return new StorageClient(context, (StorageUtils) storageUtils);
    }
}
