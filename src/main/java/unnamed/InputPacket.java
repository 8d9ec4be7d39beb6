/*
 * Pairs a ProcessingJob with an image for the image processing node. It exposes both through the
 * Packet getters and gives value equality over the two. The constructor rejects a null
 * processingRequest and stores imageProxy as given.
 */
package unnamed;

public final class InputPacket extends ImageProcessingNode.Packet {
    public final ProcessingJob processingRequest;
    public final androidx.camera.core.c imageProxy;

    @Override // unnamed.ImageProcessingNode.Packet
    public final androidx.camera.core.c getImageProxy() {
        return this.imageProxy;
    }

    @Override // unnamed.ImageProcessingNode.Packet
    public final ProcessingJob getProcessingRequest() {
        return this.processingRequest;
    }

    public InputPacket(ProcessingJob processingRequest, androidx.camera.core.c imageProxy) {
        if (processingRequest != null) {
            this.processingRequest = processingRequest;
            this.imageProxy = imageProxy;
            return;
        }
        NullChecks.fail("Null processingRequest");
        throw null;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj != this) {
            if (obj instanceof ImageProcessingNode.Packet) {
                ImageProcessingNode.Packet packet = (ImageProcessingNode.Packet) obj;
                // Equality accepts any Packet implementation and compares through its getters, so
                // both fields must match by their own equals.
                if (this.processingRequest.equals(packet.getProcessingRequest()) && this.imageProxy.equals(packet.getImageProxy())) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Mixes the two hashes as ((h1 ^ 1000003) * 1000003) ^ h2; the int product wraps on
        // overflow, which only spreads the bits.
        return ((this.processingRequest.hashCode() ^ 1000003) * 1000003) ^ this.imageProxy.hashCode();
    }

    @Override
    public final String toString() {
        String requestText = String.valueOf(this.processingRequest);
        String imageText = String.valueOf(this.imageProxy);
        // The capacity is only a starting size; the builder grows if the text turns out longer.
        StringBuilder sb = new StringBuilder(requestText.length() + 52 + imageText.length());
        sb.append("InputPacket{processingRequest=");
        sb.append(requestText);
        sb.append(", imageProxy=");
        sb.append(imageText);
        sb.append("}");
        return sb.toString();
    }
}
