// Stand-in for the device's EGL10 on the host (test class path only): android-all's copy builds its
// constants from native EGL classes the host lacks. It holds the four object constants and the calls
// libGDX makes.
package javax.microedition.khronos.egl;

import javax.microedition.khronos.opengles.GL;

public interface EGL10 extends EGL {
    Object EGL_DEFAULT_DISPLAY = null;
    EGLContext EGL_NO_CONTEXT = new EGLContext() {
        @Override
        public GL getGL() {
            return null;
        }
    };
    EGLDisplay EGL_NO_DISPLAY = new EGLDisplay() {
    };
    EGLSurface EGL_NO_SURFACE = new EGLSurface() {
    };

    /**
     * Unlike the real EGL10, this one declares no eglCreateContext, eglSwapBuffers or other calls.
     */
    boolean eglChooseConfig(EGLDisplay display, int[] attribList, EGLConfig[] configs, int configSize, int[] numConfig);

    boolean eglGetConfigAttrib(EGLDisplay display, EGLConfig config, int attribute, int[] value);

    EGLContext eglGetCurrentContext();

    EGLDisplay eglGetDisplay(Object nativeDisplay);

    boolean eglInitialize(EGLDisplay display, int[] majorMinor);

    boolean eglTerminate(EGLDisplay display);
}
