/*
 * For type 0, does nothing and returns Unit. For any other type, turns the editor state into a
 * command that deletes from the cursor to the next character boundary, or returns null when no
 * boundary is found.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CollaboratorInviteDispatcher implements Function1 {
    public final int type;

    public CollaboratorInviteDispatcher(int type) {
        this.type = type;
    }

    @Override
    public final Object invoke(Object p0) {
        int iv = this.type;
        switch (iv) {
            case 0: {
                return Unit.INSTANCE;
            }
            default: {
                TextInputState it = (EditorTextState) p0;

                String text = it.content.text;
                long selection = it.selection;
                // the low 32 bits of the packed selection hold its end offset
                int start = (int) (selection & 0xffffffffL);
                // A result of -1 means no boundary was found, so no command is built. For example,
                // cursor 4 with boundary 6 gives DeleteSurroundingTextCommand(0, 2).
                int end = EmojiTextUtils.followingCharacterBoundary(start, text);
                start = (int) (it.selection & 0xffffffffL);
                return end != -1 ? new DeleteSurroundingTextCommand(0, end - start) : null;
            }
        }
    }
}
