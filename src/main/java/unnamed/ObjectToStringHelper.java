/*
 * Builds toString output of the form ClassName{name=value, ...}. newHelper takes the object's
 * simple class name, and each add call appends a named entry to a linked list that is printed in
 * insertion order.
 */
package unnamed;

import java.util.Arrays;

public final class ObjectToStringHelper {
    public static ToStringHelper newHelper(Object obj) {
        return new ToStringHelper(obj.getClass().getSimpleName());
    }

    public static final class ToStringHelper {
        public final String className;
        public final ValueHolder head;
        public ValueHolder tail;

        public static final class ValueHolder {
            public String name;
            public ValueHolder next;
            public Object value;
        }

        public ToStringHelper(String str) {
            // The head node is an empty sentinel that toString skips, and tail always points at
            // the last node, so each add takes constant time.
            ValueHolder valueHolder = new ValueHolder();
            this.head = valueHolder;
            this.tail = valueHolder;
            this.className = str;
        }

        public final void addBoolean(String str, boolean z) {
            // The boolean is stored as its string form, for example "true".
            addValue(String.valueOf(z), str);
        }

        public final void addValue(Object obj, String str) {
            ValueHolder valueHolder = new ValueHolder();
            this.tail.next = valueHolder;
            this.tail = valueHolder;
            valueHolder.value = obj;
            valueHolder.name = str;
        }

        @Override
        public final String toString() {
            StringBuilder sb = new StringBuilder(32);
            sb.append(this.className);
            sb.append('{');
            String str = "";
            for (ValueHolder valueHolder = this.head.next; valueHolder != null; valueHolder = valueHolder.next) {
                Object obj = valueHolder.value;
                sb.append(str);
                String str2 = valueHolder.name;
                // An entry with a null name prints only its value, without "name=".
                if (str2 != null) {
                    sb.append(str2);
                    sb.append('=');
                }
                // Null prints as "null"; arrays go through deepToString, so int[]{1, 2} prints as
                // [1, 2] instead of an identity string.
                if (obj == null || !obj.getClass().isArray()) {
                    sb.append(obj);
                } else {
                    // Strip the brackets of the wrapping one-element array.
                    String deepToString = Arrays.deepToString(new Object[]{obj});
                    sb.append(deepToString, 1, deepToString.length() - 1);
                }
                str = ", ";
            }
            sb.append('}');
            return sb.toString();
        }
    }
}
