/*
 * Value type describing one input to an image processing node: the main edge channel, a postview
 * edge channel, and input and output format ints. Equality, hashing and the text form all cover
 * these four fields.
 */
package unnamed;

public final class InputDescriptor extends ImageProcessingNode.In {
    public final EdgeChannel<ImageProcessingNode.InputPacket> edge;
    public final int inputFormat;
    public final int outputFormat;
    public final EdgeChannel<ImageProcessingNode.InputPacket> postviewEdge;

    /**
     * The third constructor argument becomes inputFormat and the fourth becomes outputFormat.
     */
    public InputDescriptor(EdgeChannel<ImageProcessingNode.InputPacket> edge, EdgeChannel<ImageProcessingNode.InputPacket> postviewEdge, int i, int i2) {
        this.edge = edge;
        this.postviewEdge = postviewEdge;
        this.inputFormat = i;
        this.outputFormat = i2;
    }

    @Override
    public final EdgeChannel<ImageProcessingNode.InputPacket> getEdge() {
        return this.edge;
    }

    @Override
    public final int getInputFormat() {
        return this.inputFormat;
    }

    @Override
    public final int getOutputFormat() {
        return this.outputFormat;
    }

    @Override
    public final EdgeChannel<ImageProcessingNode.InputPacket> getPostviewEdge() {
        return this.postviewEdge;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        // Fields are read through getters, so any ImageProcessingNode.In with equal edges and
        // identical formats matches, not only an InputDescriptor.
        if (!(other instanceof ImageProcessingNode.In)) {
            return false;
        }
        ImageProcessingNode.In in = (ImageProcessingNode.In) other;
        // Both edges of this object must be non-null, since equals is called on them directly, and
        // hashCode needs the same.
        return this.edge.equals(in.getEdge()) && this.postviewEdge.equals(in.getPostviewEdge()) && this.inputFormat == in.getInputFormat() && this.outputFormat == in.getOutputFormat();
    }

    @Override
    public final int hashCode() {
        // Fields are folded in the order edge, postviewEdge, inputFormat, outputFormat, with each
        // step multiplying by 1000003 before XORing in the next field.
        return ((((((this.edge.hashCode() ^ 1000003) * 1000003) ^ this.postviewEdge.hashCode()) * 1000003) ^ this.inputFormat) * 1000003) ^ this.outputFormat;
    }

    @Override
    public final String toString() {
        return StringHelpers.finish(new StringBuilder("In{edge=").append(this.edge).append(", postviewEdge=").append(this.postviewEdge)
                .append(", inputFormat=").append(this.inputFormat).append(", outputFormat="), this.outputFormat, "}");
    }
}
