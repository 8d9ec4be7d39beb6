package unnamed;

import java.io.File;
import java.util.Comparator;

public final class FileLastModifiedComparator implements Comparator {
   @Override
   public final int compare(Object o, Object o1) {
      File file1 = (File) o;
      return Long.compare(((File) o1).lastModified(), file1.lastModified());
   }
}
