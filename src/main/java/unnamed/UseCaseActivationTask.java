/*
 * Marks a named use case active on its host. It logs the change, makes sure an attach entry exists
 * for the name, flags that entry active, updates the stored use case data, and then refreshes the
 * session configuration.
 */
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public final class UseCaseActivationTask implements Runnable {

    public final UseCaseHost host;

    public final String useCaseName;

    public final UseCaseRequest request;

    public final UseCaseCallback listener;

    public final UseCaseOptions options;

    public final List items;

    public UseCaseActivationTask(
            UseCaseHost host,
            String useCaseName,
            UseCaseRequest request,
            UseCaseCallback listener,
            UseCaseOptions options,
            ArrayList items
    ) {
        this.host = host;
        this.useCaseName = useCaseName;
        this.request = request;
        this.listener = listener;
        this.options = options;
        this.items = items;
    }

    @Override
    public final void run() {
        String name = this.useCaseName;

        StringBuilder sb = new StringBuilder();
        sb.append("Use case ");
        sb.append(name);
        sb.append(" ACTIVE");

        // Logged before any state changes, with null as the second argument.
        this.host.logDebug(sb.toString(), null);

        LinkedHashMap registry = this.host.attachState.attachedInfos;
        UseCaseAttachState.AttachInfo entry = (UseCaseAttachState.AttachInfo) registry.get(name);

        // The first activation of a name creates and stores an entry from this task's values; a
        // later one reuses the existing entry, which keeps its original position in the
        // LinkedHashMap.
        if (entry == null) {
            entry = new UseCaseAttachState.AttachInfo(
                    this.request,
                    this.listener,
                    this.options,
                    this.items
            );
            registry.put(name, entry);
        }

        entry.active = true;

        this.host.attachState.updateUseCase(
                name,
                this.request,
                this.listener,
                this.options,
                this.items
        );

        // Runs last, after the entry is active and updated, so the session configuration is built
        // from the new state.
        this.host.updateSessionConfig();
    }
}
