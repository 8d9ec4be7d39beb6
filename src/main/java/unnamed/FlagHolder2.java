package unnamed;

public final class FlagHolder2 {
    public static boolean enabled;
}
