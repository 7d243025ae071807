/*
 * Pairs a name with a libGDX Sound. It only keeps the reference and never disposes the sound, so
 * that stays with whoever loaded it.
 */
package real.piano.keyboard.app.free.utils.model;

import com.badlogic.gdx.audio.Sound;

public class SoundPackModel {
    private String mName;
    private Sound mSound;

    public SoundPackModel(String mName, Sound mSound) {
        this.mName = mName;
        this.mSound = mSound;
    }

    public String getName() {
        return mName;
    }

    public void setName(String mName) {
        this.mName = mName;
    }

    public Sound getSound() {
        return mSound;
    }

    public void setSound(Sound mSound) {
        this.mSound = mSound;
    }
}
