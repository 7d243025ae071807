// Stand-in for the device's GPU on the host (test class path only): a shadow of GLES20 that answers
// what libGDX reads back. Its other natives stay no-ops.
package device;

import android.opengl.GLES20;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.nio.IntBuffer;

@Implements(GLES20.class)
public class ShadowGLES20 {
    private static int sNextId = 1;

    @Implementation
    protected static int glCreateShader(int type) {
        return sNextId++;
    }

    @Implementation
    protected static int glCreateProgram() {
        return sNextId++;
    }

    @Implementation
    protected static void glGenTextures(int n, int[] textures, int offset) {
        for (int i = 0; i < n; i++) textures[offset + i] = sNextId++;
    }

    @Implementation
    protected static void glGenBuffers(int n, int[] buffers, int offset) {
        for (int i = 0; i < n; i++) buffers[offset + i] = sNextId++;
    }

    /** Every shader compiles. */
    @Implementation
    protected static void glGetShaderiv(int shader, int pname, IntBuffer params) {
        // Any pname reads 1, where real GL gives the value asked for, such as the compile status.
        params.put(0, 1);
    }

    /** Every program links, with no attributes or uniforms listed. */
    @Implementation
    protected static void glGetProgramiv(int program, int pname, IntBuffer params) {
        params.put(0, pname == GLES20.GL_LINK_STATUS ? 1 : 0);
    }

    @Implementation
    protected static String glGetString(int name) {
        return "";
    }
}
