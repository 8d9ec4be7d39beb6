/*
 * Value object bundling what a send needs: a ConnectionCallback stored as transportContext, a
 * transport name, the event, a transformer producing byte[] payloads, and an encoding. Equality,
 * hashing and the text form cover all five fields.
 */
package unnamed;

public final class SendRequest {
    public final ConnectionCallback transportContext;
    public final String transportName;
    public final TransportEvent event;
    public final PayloadTransformer<?, byte[]> transformer;
    public final PayloadEncoding encoding;

    /**
     * No argument is checked here; equals and hashCode call methods on every field, so they need
     * all five fields non-null.
     */
    public SendRequest(ConnectionCallback connectionCallback, String str, TransportEvent transportEvent, PayloadTransformer payloadTransformer, PayloadEncoding payloadEncoding) {
        this.transportContext = connectionCallback;
        this.transportName = str;
        this.event = transportEvent;
        this.transformer = payloadTransformer;
        this.encoding = payloadEncoding;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof SendRequest)) {
            return false;
        }
        SendRequest sendRequest = (SendRequest) obj;
        // Fields are compared in declaration order, and the first mismatch ends the check.
        if (this.transportContext.equals(sendRequest.transportContext) && this.transportName.equals(sendRequest.transportName) && this.event.equals(sendRequest.event) && this.transformer.equals(sendRequest.transformer) && this.encoding.equals(sendRequest.encoding)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Starts with the first field's hash XOR 1000003; for each following field, the running
        // value is multiplied by 1000003 and XORed with that field's hash. Int overflow wraps, so
        // equal objects still hash alike.
        return ((((((((this.transportContext.hashCode() ^ 1000003) * 1000003) ^ this.transportName.hashCode()) * 1000003) ^ this.event.hashCode()) * 1000003) ^ this.transformer.hashCode()) * 1000003) ^ this.encoding.hashCode();
    }

    @Override
    public final String toString() {
        // Each field is appended through its own toString in declaration order, with a closing
        // brace at the end.
        StringBuilder sb = new StringBuilder();
        sb.append("SendRequest{transportContext=");
        sb.append(this.transportContext);
        sb.append(", transportName=");
        sb.append(this.transportName);
        sb.append(", event=");
        sb.append(this.event);
        sb.append(", transformer=");
        sb.append(this.transformer);
        sb.append(", encoding=");
        sb.append(this.encoding);
        sb.append("}");
        return sb.toString();
    }
}
