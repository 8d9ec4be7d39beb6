/*
 * Marks a named use case inactive on its host: it logs the change, updates the host's attach-state
 * entry and then updates the session configuration.
 */
package unnamed;

import java.util.LinkedHashMap;

public final class UseCaseInactiveTask implements Runnable {
    public final UseCaseHost host;
    public final String useCaseName;

    public UseCaseInactiveTask(UseCaseHost useCaseAttachmentController, String str) {
        this.host = useCaseAttachmentController;
        this.useCaseName = str;
    }

    @Override
    public final void run() {
        String str = this.useCaseName;
        StringBuilder sb = new StringBuilder("Use case ");
        sb.append(str);
        sb.append(" INACTIVE");
        UseCaseHost useCaseAttachmentController = this.host;
        useCaseAttachmentController.debugLog(sb.toString(), null);
        LinkedHashMap linkedHashMap = useCaseAttachmentController.attachState.entries;
        // An unknown name leaves the entries unchanged, but the session config is still updated.
        if (linkedHashMap.containsKey(str)) {
            UseCaseAttachState.UseCaseEntry useCaseEntry = (UseCaseAttachState.UseCaseEntry) linkedHashMap.get(str);
            useCaseEntry.active = false;
            // Entries that are neither active nor attached are dropped
            if (!useCaseEntry.attached) {
                linkedHashMap.remove(str);
            }
        }
        useCaseAttachmentController.updateSessionConfig();
    }
}
