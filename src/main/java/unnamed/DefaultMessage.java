package unnamed;

public final class DefaultMessage extends vrh {
}
