/*
 * Computes a class's simple name on demand. It returns null for anonymous classes. When the
 * ClassId's c_4 flag is set, it derives the name from the Java simple name, trimming by enclosing
 * method, enclosing constructor or '$' position. Otherwise the name comes from the ClassId.
 */
package unnamed;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;
import kotlin.reflect.jvm.internal.KClassImpl;
import kotlin.reflect.jvm.internal.impl.name.ClassId;
import kotlin.text.StringsKt;

public final class ClassSimpleNameProvider implements Function0 {
    public final KClassImpl kClass;
    
    /**
     * Only the class is kept; the Data argument is not stored.
     */
    public ClassSimpleNameProvider(KClassImpl.Data dataOut, KClassImpl it) {
        kClass = it;
    }
    
    @Override
    public Object invoke() {
        String string;
        String name;
        KProperty[] kPropertyArr = KClassImpl.Data.u;
    
        Class klass = kClass.d;
        if (klass.isAnonymousClass()) {
            return null;
        }
    
        ClassId id = kClass.W();
        if (id.c_4) {
            string = klass.getSimpleName();
            Method method = klass.getEnclosingMethod();
            // The enclosing method is tried before the enclosing constructor. Its name plus "$" is
            // passed to StringsKt.V along with the simple name.
            if (method != null) {
                name = method.getName() + "$";
                return StringsKt.V(string, name);
            }
            Constructor constructor = klass.getEnclosingConstructor();
            if (constructor != null) {
                name = constructor.getName() + "$";
                return StringsKt.V(string, name);
            }
            int i = StringsKt.H(string, '$', 0, false, 6);
            // When StringsKt.H gives -1, the simple name is returned whole. Otherwise the text
            // after that index is returned: for a 9-character name and index 5, characters 6 to 8.
            if (i == -1) {
                return string;
            }
            int startIndex = i + 1;
            int endIndex = string.length();
            string = string.substring(startIndex, endIndex);
            return string;
        }
        string = id.f().d();
        // getClass() here only throws a NullPointerException if the string is null.
        string.getClass();
        return string;
    }
}
