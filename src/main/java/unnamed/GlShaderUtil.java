/*
 * OpenGL ES 2.0 helpers plus a cri implementation. a() turns a pending GL error after an operation
 * into a logged RuntimeException. b() renders bytes in C-literal escaped form. c() creates and
 * compiles a shader, returning 0 instead of throwing on compile failure, so callers must check the
 * returned name. zza() returns L() of the object held by tbj.b.
 */
package unnamed;

import android.opengl.GLES20;
import android.util.Log;

import java.util.List;

public final class GlShaderUtil implements cri {
    public static void a(String op) {
        // glGetError returns and clears a single error flag per call, so only one pending error is
        // reported here.
        int error = GLES20.glGetError();
        if (error != 0) {
            String msg = op + ": glError " + error;
            Log.e("g08", msg);
            throw new RuntimeException(msg);
        }
    }

    // Escapes bytes the way a C-style string literal would show them
    public static String b(m12 input) {
        StringBuilder builder = new StringBuilder(input.size());
        int i = 0;
        while (true) {
            if (i >= input.size()) {
                return builder.toString();
            }
            byte b = input.a(i);
            switch (b) {
                case 7:
                    builder.append("\\a");
                    break;
                case 8:
                    builder.append("\\b");
                    break;
                case 9:
                    builder.append("\\t");
                    break;
                case 10:
                    builder.append("\\n");
                    break;
                case 11:
                    builder.append("\\v");
                    break;
                case 12:
                    builder.append("\\f");
                    break;
                case 13:
                    builder.append("\\r");
                    break;
                case 34:
                    builder.append("\\\"");
                    break;
                case 39:
                    builder.append("\\'");
                    break;
                case 92:
                    builder.append("\\\\");
                    break;
                default:
                    // Bytes are signed, so values 128 to 255 arrive as negatives and fall through
                    // to the octal escape.
                    if (b >= 32 && b <= 126) {
                        builder.append((char) b);
                        break;
                    }
                    builder.append('\\');
                    // Three octal digits built from bits 7-6, 5-3 and 2-0 of the int-promoted
                    // byte. Example: byte -1 gives 3, 7, 7, written as "\377". Byte 0 gives
                    // "\000".
                    builder.append((char) (((b >>> 6) & 3) + 48));
                    builder.append((char) (((b >>> 3) & 7) + 48));
                    builder.append((char) ((b & 7) + 48));
                    break;
            }
            i++;
        }
    }

    public static int c(int shaderType, String source) {
        int shader = GLES20.glCreateShader(shaderType);
        // Checked right after creation, so a failed create throws before any source is attached.
        a("glCreateShader type=" + shaderType);
        GLES20.glShaderSource(shader, source);
        GLES20.glCompileShader(shader);
        int[] compiled = new int[1];
        // 35713 is GL_COMPILE_STATUS; a result of 0 means compilation failed.
        GLES20.glGetShaderiv(shader, 35713, compiled, 0);
        if (compiled[0] == 0) {
            Log.e("g08", "Could not compile shader " + shaderType + ":");
            Log.e("g08", " " + GLES20.glGetShaderInfoLog(shader));
            // The failed shader is deleted and 0 is returned instead, which GL never hands out as
            // a valid shader name.
            GLES20.glDeleteShader(shader);
            return 0;
        }
        return shader;
    }

    @Override
    public Object zza() {
        List list = kri.a;
        return tbj.b.get().L();
    }
}
