package real.piano.keyboard.app.free;

import android.view.MotionEvent;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.IntArray;

import java.lang.reflect.Field;
import java.util.List;
import java.util.function.BooleanSupplier;

import device.Device;
import real.piano.keyboard.app.free.utils.Piano;
import real.piano.keyboard.app.free.utils.ResourceHelper;
import real.piano.keyboard.app.free.utils.SharedPreferencesFile;

import static org.junit.Assert.assertTrue;

/** Drives the app through the device stand-in, as a person would, and reads back what it holds. */
public class App {
    public final Device device;

    private App() {
        device = new Device();
    }

    /** A new process: the app's static state as a fresh start has it, then the launch. */
    public static App launch() {
        // ResourceHelper's static lists outlive a test within one JVM. Clearing them, the SDK
        // interface and the preferences handle makes each launch start as a fresh process would.
        try {
            for (Field f : ResourceHelper.class.getFields()) {
                // Only public List fields are cleared; any other static field keeps its value.
                if (List.class.isAssignableFrom(f.getType())) ((List<?>) f.get(null)).clear();
            }
            ResourceHelper.sdkInterface = null;
            set(SharedPreferencesFile.class, null, "sPref", null);
        } catch (IllegalAccessException e) {
            throw new AssertionError(e);
        }
        return new App();
    }

    /** Launched and through the splash to the main screen. */
    public static App started() {
        App app = launch();
        app.until(() -> Device.screenName().equals("ScreenMain"), 120);
        return app;
    }

    public static Piano game() {
        return (Piano) Gdx.app.getApplicationListener();
    }

    /** Frames as fast as the host draws them until the condition holds. */
    public void until(BooleanSupplier condition, double seconds) {
        // Deadline in nanoseconds, e.g. 120 seconds gives 1.2e11 ns.
        long end = System.nanoTime() + (long) (seconds * 1e9);
        while (!condition.getAsBoolean()) {
            // Checked before each frame, so a condition that already holds returns at once without
            // drawing a frame.
            assertTrue("timed out", System.nanoTime() < end);
            device.frame();
            // A short real pause lets work on other threads move on between frames.
            sleep(2);
        }
    }

    public void run(double seconds) {
        device.run(seconds);
    }

    /** Screen pixel of a point given in the actor's own coordinates. */
    public static Vector2 screen(Actor actor, float x, float y) {
        return actor.localToScreenCoordinates(new Vector2(x, y));
    }

    public void down(Actor actor, float x, float y) {
        Vector2 p = screen(actor, x, y);
        device.touch(MotionEvent.ACTION_DOWN, p.x, p.y);
    }

    public void move(Actor actor, float x, float y) {
        Vector2 p = screen(actor, x, y);
        device.touch(MotionEvent.ACTION_MOVE, p.x, p.y);
    }

    public void up(Actor actor, float x, float y) {
        Vector2 p = screen(actor, x, y);
        device.touch(MotionEvent.ACTION_UP, p.x, p.y);
    }

    /** A press and release at the actor's centre. */
    public void tap(Actor actor) {
        down(actor, actor.getWidth() / 2, actor.getHeight() / 2);
        up(actor, actor.getWidth() / 2, actor.getHeight() / 2);
    }

    /** How often the host's SoundPool was asked to play this sound (counted up to eight). */
    public static int plays(Sound sound) {
        return App.<IntArray>get(sound, "streamIds").size;
    }

    @SuppressWarnings("unchecked")
    public static <T> T get(Object owner, String name) {
        try {
            // owner may be a Class for a static field, which is then read with a null instance.
            Class<?> type = owner instanceof Class ? (Class<?>) owner : owner.getClass();
            Field f = field(type, name);
            return (T) f.get(owner instanceof Class ? null : owner);
        } catch (IllegalAccessException e) {
            throw new AssertionError(e);
        }
    }

    public static void set(Class<?> type, Object owner, String name, Object value) throws IllegalAccessException {
        field(type, name).set(owner, value);
    }

    private static Field field(Class<?> type, String name) {
        // Walks up the superclasses, so fields declared in a parent are found; the match nearest
        // the given class wins.
        for (Class<?> c = type; c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f;
            } catch (NoSuchFieldException ignored) {
            }
        }
        throw new AssertionError("no field " + name + " in " + type);
    }

    static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            // An interruption becomes a test failure rather than being ignored.
            throw new AssertionError(e);
        }
    }
}
