package unnamed;

public final class ResourcePath {
    public final long[] ids;
    public final String name;
    public final String namespace;
    public final ResourceEntry[] resources;

    public ResourcePath(String namespace, String name, long[] ids, ResourceEntry[] resourceEntryArr) {
        this.namespace = namespace;
        this.name = name;
        this.ids = ids;
        this.resources = resourceEntryArr;
    }

    public final String getPath() {
        // Joins namespace and name with a slash; for example, a and b give a/b.
        return this.namespace + "/" + this.name;
    }
}
