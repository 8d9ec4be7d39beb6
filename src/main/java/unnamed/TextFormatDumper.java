/*
 * Renders a message object as indented text by reflection. appendMessage scans the message class
 * for getters, has-methods and setters, picks which fields to print, and hands each one to
 * appendField. appendField writes a newline, the indent and a snake_case name, then a quoted,
 * plain or braced value. Lists and maps expand into one field per element, and nested messages and
 * map entries recurse with the indent raised by 2. Extensions and unknown fields follow the
 * regular fields.
 */
package unnamed;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public final class TextFormatDumper {
    /**
     * Source of indentation; appendIndent copies from it in chunks of at most 80.
     */
    public static final char[] SPACES = new char[80];

    static {
        Arrays.fill(SPACES, ' ');
    }

    /**
     * Appends i spaces in 80-wide chunks, e.g. 170 becomes 80, 80 and 10; zero or a negative count
     * appends nothing.
     */
    public static void appendIndent(int i, StringBuilder sb) {
        while (i > 0) {
            int i2;
            if (i > 80) {
                i2 = 80;
            } else {
                i2 = i;
            }
            sb.append(SPACES, 0, i2);
            i -= i2;
        }
    }

    public static void appendField(StringBuilder sb, int i, String str, Object obj) {
        // Each element is printed as a repeated field with the same name; an empty list prints
        // nothing.
        if (obj instanceof List) {
            for (Object next : (List) obj) {
                appendField(sb, i, str, next);
            }
            return;
        } else if (obj instanceof Map) {
            for (Map.Entry entry : (Set<Map.Entry>) ((Map) obj).entrySet()) {
                appendField(sb, i, str, entry);
            }
            return;
        } else {
            sb.append('\n');
            appendIndent(i, sb);
            // camelCase field name to snake_case
            String toLowerCase;
            // Example: "fooBarBaz" becomes "foo_bar_baz" and "URL" becomes "u_r_l"; names without
            // letters, such as "12" or "[0]", stay as they are.
            if (str.isEmpty()) {
                toLowerCase = str;
            } else {
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append(Character.toLowerCase(str.charAt(0)));
                for (int i2 = 1; i2 < str.length(); i2++) {
                    char charAt = str.charAt(i2);
                    if (Character.isUpperCase(charAt)) {
                        stringBuilder.append("_");
                    }
                    stringBuilder.append(Character.toLowerCase(charAt));
                }
                toLowerCase = stringBuilder.toString();
            }
            sb.append(toLowerCase);
            StringBuilder stringBuilder2;
            // Strings are encoded with Encodings.CHARSET, wrapped as byte data and escaped the
            // same way as byte values, then quoted.
            if (obj instanceof String) {
                stringBuilder2 = new StringBuilder(": \"");
                String str2 = (String) obj;
                ByteData.Literal empty = ByteData.EMPTY;
                stringBuilder2.append(EmptyValue.escape(new ByteData.Literal(str2.getBytes(Encodings.CHARSET))));
                stringBuilder2.append('\"');
                sb.append(stringBuilder2.toString());
                return;
            } else if (obj instanceof ByteData) {
                stringBuilder2 = new StringBuilder(": \"");
                stringBuilder2.append(EmptyValue.escape((ByteData) obj));
                stringBuilder2.append('\"');
                sb.append(stringBuilder2.toString());
                return;
            } else if (obj instanceof GeneratedMessage2) {
                // Nested fields are indented 2 deeper, and the closing brace goes on its own line
                // at the outer indent.
                sb.append(" {");
                appendMessage((GeneratedMessage2) obj, sb, i + 2);
                sb.append("\n");
                appendIndent(i, sb);
                sb.append("}");
                return;
            } else if (obj instanceof Map.Entry) {
                sb.append(" {");
                Map.Entry entry = (Map.Entry) obj;
                // Key and value are printed as fields inside braces, recursing so that a message
                // value nests further.
                appendField(sb, i + 2, "key", entry.getKey());
                appendField(sb, i + 2, "value", entry.getValue());
                sb.append("\n");
                appendIndent(i, sb);
                sb.append("}");
                return;
            } else {
                // Any other value is appended through its string form, so numbers and enums print
                // bare and null prints as "null".
                sb.append(": ");
                sb.append(obj);
                return;
            }
        }
    }

    /**
     * Writes each chosen field of the message at indent i; the caller supplies any surrounding
     * braces.
     */
    public static void appendMessage(GeneratedMessage2 generatedMessage2, StringBuilder stringBuilder, int i) {
        HashSet hashSet = new HashSet();
        HashMap hashMap = new HashMap();
        // Getters sit in a TreeMap, so fields come out sorted by getter name rather than in
        // declaration order.
        TreeMap treeMap = new TreeMap();
        for (Method method : generatedMessage2.getClass().getDeclaredMethods()) {
            // Static methods and names shorter than 3 are skipped. Setters count whatever their
            // visibility or parameters, while getters and has-methods must be public and take no
            // arguments.
            if (!(Modifier.isStatic(method.getModifiers()) || method.getName().length() < 3)) {
                if (method.getName().startsWith("set")) {
                    hashSet.add(method.getName());
                } else if (Modifier.isPublic(method.getModifiers()) && method.getParameterTypes().length == 0) {
                    if (method.getName().startsWith("has")) {
                        hashMap.put(method.getName(), method);
                    } else if (method.getName().startsWith("get")) {
                        treeMap.put(method.getName(), method);
                    }
                }
            }
        }
        for (Map.Entry entry2 : (Set<Map.Entry>) treeMap.entrySet()) {
            String name = ((String) entry2.getKey()).substring(3);
            // A getter such as getTagsList that returns exactly List is printed as a repeated
            // field, its name passed through TextTrim.dropLast with 4, the length of "List".
            // OrBuilderList getters and a bare "List" fall through.
            if (name.endsWith("List") && !name.endsWith("OrBuilderList") && !name.equals("List")) {
                Method method2 = (Method) entry2.getValue();
                if (method2 != null && method2.getReturnType().equals(List.class)) {
                    appendField(stringBuilder, i, TextTrim.dropLast(4, 0, name), GeneratedMessage2.invokeGetter(method2, generatedMessage2));
                    continue;
                }
            }
            if (name.endsWith("Map") && !name.equals("Map")) {
                Method method2 = (Method) entry2.getValue();
                // Map getters qualify only if they are public, not deprecated and typed exactly as
                // Map; others fall through to the setter check below.
                if (method2 != null && method2.getReturnType().equals(Map.class) && !method2.isAnnotationPresent(Deprecated.class) && Modifier.isPublic(method2.getModifiers())) {
                    appendField(stringBuilder, i, TextTrim.dropLast(3, 0, name), GeneratedMessage2.invokeGetter(method2, generatedMessage2));
                    continue;
                }
            }
            // Only fields with a setter; the "Bytes" twin of a string getter is skipped
            if (!hashSet.contains("set".concat(name))
                    || name.endsWith("Bytes") && treeMap.containsKey("get".concat(name.substring(0, name.length() - 5)))) {
                // This also drops list and map getters that failed the checks above when no
                // matching setter exists.
                continue;
            }
            Method method2 = (Method) entry2.getValue();
            // When the class has a has-method, its answer decides presence; otherwise the value is
            // compared with its type's default.
            Method method = (Method) hashMap.get("has".concat(name));
            if (method2 != null) {
                Object g = GeneratedMessage2.invokeGetter(method2, generatedMessage2);
                boolean z;
                if (method == null) {
                    // Without a has-method the field is printed only when it differs from its default
                    boolean equals;
                    // Defaults are false, int 0, the empty string, empty byte data, the type's
                    // default instance by identity, and an enum's first constant; any other type,
                    // such as Long, is always printed.
                    if (g instanceof Boolean) {
                        equals = !((Boolean) g);
                    } else if (g instanceof Integer) {
                        equals = ((Integer) g).intValue() == 0;
                    } else if (g instanceof Float) {
                        // Raw bits are compared, so only +0.0 counts as the default and -0.0 is
                        // printed.
                        if (Float.floatToRawIntBits(((Float) g).floatValue()) == 0) {
                            equals = true;
                        } else {
                            equals = false;
                        }
                    } else if (g instanceof Double) {
                        if (Double.doubleToRawLongBits(((Double) g).doubleValue()) == 0L) {
                            equals = true;
                        } else {
                            equals = false;
                        }
                    } else if (g instanceof String) {
                        equals = g.equals("");
                    } else if (g instanceof ByteData) {
                        equals = g.equals(ByteData.EMPTY);
                    } else if (g instanceof SourceValue) {
                        if (g == ((SourceValue) g).defaultInstance()) {
                            equals = true;
                        } else {
                            equals = false;
                        }
                    } else if (!(g instanceof Enum)) {
                        equals = false;
                    } else if (((Enum) g).ordinal() == 0) {
                        equals = true;
                    } else {
                        equals = false;
                    }
                    z = !equals;
                } else {
                    // The has-method result is cast to Boolean.
                    z = (Boolean) GeneratedMessage2.invokeGetter(method, generatedMessage2);
                }
                if (z) {
                    appendField(stringBuilder, i, name, g);
                }
            }
        }
        // Every extension value is printed under the name "[0]", whichever extension it belongs
        // to.
        if (generatedMessage2 instanceof GeneratedMessage2.Extendable) {
            Iterator it = ((GeneratedMessage2.Extendable) generatedMessage2).extensions.iterator();
            while (it.hasNext()) {
                Map.Entry entry3 = (Map.Entry) it.next();
                ((GeneratedMessage2.ExtensionInfo) entry3.getKey()).getClass();
                appendField(stringBuilder, i, "[0]", entry3.getValue());
            }
        }
        UnknownFields unknownFields = generatedMessage2.unknownFields;
        if (unknownFields != null) {
            for (int i2 = 0; i2 < unknownFields.count; i2++) {
                // The name is the tag without its low three bits, e.g. tag 26 prints as field 3.
                appendField(stringBuilder, i, String.valueOf(unknownFields.tags[i2] >>> 3), unknownFields.values[i2]);
            }
        }
    }
}
