package unnamed;

public final class StringHelper {
    public static String concat(String s1, String s2) {
        return new StringBuilder(s1).append(s2).toString();
    }

    public static void fail(String str, float f1, Object value, float f2) {
        throw new IllegalStateException(new StringBuilder(str).append(f1).append(value).append(f2).append((Object)")").toString());
    }
}
