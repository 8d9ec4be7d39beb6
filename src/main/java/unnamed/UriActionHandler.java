package unnamed;

import android.content.Context;
import android.net.Uri;

import org.json.JSONException;
import org.json.JSONObject;

public final class UriActionHandler {
    public final ActionState state;
    public final ActionSource source;

    public UriActionHandler(ActionState state, ActionSource source) {
        this.state = state;
        this.source = source;
    }

    public final void handleUri(Uri uri) {
        ActionState actionState = this.state;
        Context context = actionState.context;
        NumberUtils.logEntry();

        // Null or empty URIs run no action but still reach the timestamp and finish below.
        if (uri != null && !uri.toString().isEmpty()) {
            String data = uri.toString();
            if (data.startsWith("action://")) {
                data = data.replace("action://", "");

                try {
                    JSONObject json = new JSONObject();
                    json.put("type", data);
                    JsonHolder actionValue = new JsonHolder(json);
                    Preconditions2.executeAction(context, actionValue);
                } catch (JSONException ignored) {
                    // If building the JSON fails, the action still runs with null instead of being
                    // dropped.
                    Preconditions2.executeAction(context, (JsonHolder) null);
                }
            } else if (data.startsWith("itbl://")) {
                data = data.replace("itbl://", "");

                try {
                    JSONObject json = new JSONObject();
                    json.put("type", data);
                    JsonHolder actionValue = new JsonHolder(json);
                    Preconditions2.executeAction(context, actionValue);
                } catch (JSONException ignored) {
                    Preconditions2.executeAction(context, (JsonHolder) null);
                }
            } else if (data.startsWith("iterable://")) {
                data = data.replace("iterable://", "");
                if ("delete".equals(data))
                    actionState
                            .reportClick(this.source,
                                    ButtonKind.DELETE_BUTTON,
                                    SourceKind.IN_APP);
            } else {
                try {
                    JSONObject json = new JSONObject();
                    // Other URIs keep their full text, scheme included, as the data of an
                    // "openUrl" action.
                    json.put("type", "openUrl");
                    json.put("data", data);
                    JsonHolder actionValue = new JsonHolder(json);
                    Preconditions2.executeAction(context, actionValue);
                } catch (JSONException ignored) {
                    Preconditions2.executeAction(context, (JsonHolder) null);
                }
            }
        }

        // These run on every path, so each call records the handling time and finishes the state
        // exactly once.
        actionState.lastHandledTime = System.currentTimeMillis();
        actionState.finish();
    }
}
