/*
 * A Resource holding one non-null File. get returns that same File object, getSize always reports
 * 1 whatever the file holds, and recycle does nothing.
 */
package unnamed;

import java.io.File;

/**
 * A {@link Resource} wrapping a {@link File}.
 */
public class FileResource implements Resource {

    public final File file;

    public FileResource(File file) {
        Preconditions.checkNotNull(file, "Argument must not be null");
        this.file = file;
    }

    @Override
    public Class<File> getResourceClass() {
        return (Class<File>) file.getClass();
    }

    @Override
    public Object get() {
        return file;
    }

    @Override
    public int getSize() {
        return 1;
    }

    @Override
    public void recycle() {}
}
