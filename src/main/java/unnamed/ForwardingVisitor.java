package unnamed;

import java.util.HashSet;
import java.util.Iterator;

public final class ForwardingVisitor extends f82 {
    public final xqh source;

    public ForwardingVisitor(xqh source) {
        super();
        this.source = source;
    }

    @Override
    public void b(int i, r82 captureMetadata) {
        Iterator<deh> iterator = ((HashSet<deh>) source.a).iterator();
        while (iterator.hasNext()) {
            deh usecase = iterator.next();
            p1f request = usecase.n;

            // Forward the result to every callback registered on the request
            Iterator<f82> forkIterator = request.g.e.iterator();
            while (forkIterator.hasNext()) {
                f82 listener = forkIterator.next();

                yqh copy = new yqh(captureMetadata, request.g.g, -1L);
                listener.b(i, copy);
            }
        }
    }
}
