// Stand-in for the phone on the host (test class path only): it runs AndroidLauncher on Robolectric,
// hands libGDX a landscape surface and a GL10 that says "OpenGL ES 2.0", draws frames in real time,
// idles Android's main looper each frame, and passes touches and keys to libGDX's input.
// `main` is the README's start: it runs the app for the seconds asked and names the screen showing.
package device;

import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Game;
import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.badlogic.gdx.backends.android.AndroidInput;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;
import java.time.Duration;

import javax.microedition.khronos.opengles.GL10;

import real.piano.keyboard.app.free.AndroidLauncher;

import static org.robolectric.Shadows.shadowOf;

public class Device {
    public static final int WIDTH = 800;
    public static final int HEIGHT = 480;

    /**
     * Unlike a real GL10, every call but glGetString does nothing and returns false, 0 or null.
     */
    private static final GL10 GL = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[]{GL10.class},
            (proxy, method, args) -> {
                if (method.getName().equals("glGetString")) return "OpenGL ES 2.0";
                Class<?> type = method.getReturnType();
                if (type == boolean.class) return false;
                return type == int.class ? 0 : null;
            });

    public final AndroidLauncher activity;
    private final AndroidGraphics graphics;
    private final AndroidInput input;
    private long lastFrame = System.nanoTime();

    /** Launches the app (onCreate, onStart, onResume) and gives it its surface. */
    public Device() {
        activity = Robolectric.buildActivity(AndroidLauncher.class).setup().get();
        graphics = (AndroidGraphics) activity.getGraphics();
        input = activity.getInput();
        graphics.onSurfaceCreated(GL, null);
        graphics.onSurfaceChanged(GL, WIDTH, HEIGHT);
    }

    /** One frame: Android's main looper catches up with real time, then libGDX draws. */
    public void frame() {
        long now = System.nanoTime();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofNanos(now - lastFrame));
        lastFrame = now;
        graphics.onDrawFrame(GL);
    }

    /** Frames in real time, about sixty a second, for the seconds given. */
    public void run(double seconds) {
        long end = System.nanoTime() + (long) (seconds * 1e9);
        while (System.nanoTime() < end) {
            frame();
            try {
                Thread.sleep(16);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    /** A finger event at a screen point in pixels, y down from the top, handled at the next frame. */
    public void touch(int action, float x, float y) {
        long time = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(time, time, action, x, y, 0);
        input.onTouch(graphics.getView(), event);
        event.recycle();
        frame();
    }

    public void tap(float x, float y) {
        touch(MotionEvent.ACTION_DOWN, x, y);
        touch(MotionEvent.ACTION_UP, x, y);
    }

    /** A key pressed and released, handled at the next frame. */
    public void key(int keyCode) {
        input.onKey(graphics.getView(), keyCode, new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
        input.onKey(graphics.getView(), keyCode, new KeyEvent(KeyEvent.ACTION_UP, keyCode));
        frame();
    }

    public static String screenName() {
        return ((Game) Gdx.app.getApplicationListener()).getScreen().getClass().getSimpleName();
    }

    public static void main(String[] args) {
        System.setProperty("device.seconds", args.length > 0 ? args[0] : "10");
        Result result = JUnitCore.runClasses(Start.class);
        result.getFailures().forEach(failure -> System.out.println(failure.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    public static class Start {
        @Test
        public void start() {
            Device device = new Device();
            device.run(Double.parseDouble(System.getProperty("device.seconds")));
            System.out.println("Screen showing: " + screenName());
        }
    }
}
