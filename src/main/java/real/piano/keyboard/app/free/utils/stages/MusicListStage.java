/*
 * Builds the music list stage. The constructor adds a back-key listener, then reads the song list
 * from the owning screen and places one MusicListGroup at the origin, sized to the list camera,
 * inside a plain wrapper Group. openGameScreen passes a song's JSON on to the screen, which is how
 * the stage leaves for the game screen.
 */
package real.piano.keyboard.app.free.utils.stages;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.viewport.Viewport;

import java.util.ArrayList;

import real.piano.keyboard.app.free.utils.actors.game.MusicListGroup;
import real.piano.keyboard.app.free.utils.intarfaces.Constants;
import real.piano.keyboard.app.free.utils.model.MusicModel;
import real.piano.keyboard.app.free.utils.screens.MusicListScreen;

/**
 * Stage for the music list screen; holds one scrollable MusicListGroup and sends the back key to
 * the main screen.
 */
public class MusicListStage extends Stage implements Constants {

    /**
     * Owning screen; it supplies the song list, the game object used for screen changes and the
     * game-screen launch.
     */
    private MusicListScreen mListScreen;

    public MusicListStage(Viewport viewport, Batch batch, final MusicListScreen listScreen) {
        super(viewport, batch);
        mListScreen = listScreen;
        ArrayList<MusicModel> musicList;
        MusicListGroup musicListGroup;

        addListener(new InputListener() {

            @Override
            public boolean keyDown(InputEvent event, int keycode) {
                switch (keycode) {
                    case Input.Keys.BACK:
                        // Back always returns to the main screen and passes no data; returning
                        // false leaves the key event unhandled for other listeners.
                        mListScreen.getGame().changeScreen(MAIN, null);
                        break;
                }
                return false;
            }
        });


        // Read after the listener is added; the group receives the same list object the screen
        // returns, not a copy made here.
        musicList = mListScreen.getMusicList();
        musicListGroup = new MusicListGroup(0, 0, LIST_CAMERA_SIZE_X, LIST_CAMERA_SIZE_Y, musicList);
        Group musicGroup = new Group();
        musicGroup.addActor(musicListGroup);
        addActor(musicGroup);
    }

    /**
     * Delegates to the screen first, then logs the JSON string under the MUSICLIST tag.
     */
    public void openGameScreen(String json) {
        mListScreen.openGameScreen(json);
        Gdx.app.log("MUSICLIST", "Json = " + json);
    }

    public MusicListScreen getListScreen() {
        return mListScreen;
    }
}
