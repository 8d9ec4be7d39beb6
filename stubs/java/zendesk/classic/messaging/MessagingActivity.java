// Stand-in for the Zendesk classic messaging SDK's conversation screen (unserved by the registry).
// It is an empty activity: the vendor's conversation UI is not rebuilt here. Its builder holds the
// configurations, engines and resources the screen is opened with.
package zendesk.classic.messaging;

import android.app.Activity;
import java.util.ArrayList;
import java.util.List;

public class MessagingActivity extends Activity {

    public static final class Builder {
        public List<Object> configurations = new ArrayList<>();
        public List<Engine> engines = new ArrayList<>();
        public int botLabelStringRes;
        public int toolbarTitleRes;
        public int botAvatarDrawable;
    }
}
