/*
 * Runs the piano app under Robolectric and plays it through the song list and the game screen. It
 * checks the list's rows and navigation, the falling notes and the play/pause button, scoring with
 * its rising factor, key slides, and the result dialog. Each test opens the list from the main
 * screen's toolbar and picks a song row. It then drives taps, drags and elapsed time through App
 * and reads screen and stage fields by their private names. The helpers find actors by child
 * position in their stages, so reordering those children breaks these tests.
 */
package real.piano.keyboard.app.free;

import android.view.KeyEvent;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import device.Device;
import real.piano.keyboard.app.free.utils.intarfaces.Constants;
import real.piano.keyboard.app.free.utils.model.NoteModel;
import real.piano.keyboard.app.free.utils.screens.ScreenGame;
import real.piano.keyboard.app.free.utils.screens.ScreenMain;
import real.piano.keyboard.app.free.utils.stages.GameDialogStage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SongGameTest {
    /**
     * JUnit makes a new instance for each test method, so every test gets its own started app
     * instead of sharing screen state.
     */
    private final App app = App.started();

    /** The song list's rows, opened by the toolbar's songs button. */
    private Group rows() {
        // Call this only while the main screen shows, because the current screen is cast to
        // ScreenMain; the songs button is taken by position as the toolbar stage's seventh actor.
        ScreenMain main = (ScreenMain) App.game().getScreen();
        app.tap(App.<Stage>get(main, "mToolBarStage").getActors().get(6));
        // In the list, child 0 is the back button, which the first test taps to return, and child
        // 1 is a table whose first cell is the scroll pane holding one group per song.
        Table table = (Table) list().getChildren().get(1);
        return (Group) ((ScrollPane) table.getChildren().get(0)).getActor();
    }

    private Group list() {
        // Looks up mMusicListStage on whatever screen is current, so call it only while the song
        // list is showing.
        return (Group) ((Group) App.<Stage>get(App.game().getScreen(), "mMusicListStage").getActors().get(0)).getChildren().get(0);
    }

    /** Releasing on the Play button of the song's row opens the game. */
    private ScreenGame play(int row) {
        // Child 0 of a row is its Play button; row 1 is Für Elise, as the list test checks.
        app.tap(((Group) rows().getChildren().get(row)).getChildren().get(0));
        return (ScreenGame) App.game().getScreen();
    }

    private static Actor key(ScreenGame game, int type, int number) {
        // The main stage's first actor holds every game key; type 0 keys are the white ones and
        // type 1 the black, as the slide test's messages show. A key that isn't found fails the
        // test with its type and number.
        Group keys = (Group) App.<Stage>get(game, "mMainStage").getActors().get(0);
        for (Actor key : keys.getChildren()) {
            if (App.<Integer>get(key, "mGameKeyType") == type && App.<Integer>get(key, "mKeyNumber") == number) return key;
        }
        throw new AssertionError("no key " + type + "_" + number);
    }

    /** Waits for the next note to reach the line and presses its key. */
    private NoteModel hitNext(ScreenGame game) {
        // Waits at most five seconds for a note to become active, then presses and releases its
        // key at the key's horizontal middle, which removes the note from the active list.
        app.until(() -> !game.getActiveNoteList().isEmpty(), 5);
        NoteModel note = game.getActiveNoteList().get(0);
        Actor key = key(game, note.getType(), note.getNoteNumber());
        app.down(key, key.getWidth() / 2, 5);
        app.up(key, key.getWidth() / 2, 5);
        return note;
    }

    /**
     * The score and factor actors both keep their text in a label named mScoreLabel.
     */
    private static String text(Actor actor) {
        return App.<Label>get(actor, "mScoreLabel").getText().toString();
    }

    @Test
    public void theSongListShowsEverySongAndItsBackButtonAndBackKeyGoToTheMainScreen() {
        Group rows = rows();
        assertEquals(2, rows.getChildren().size);
        assertEquals("Ode to Joy", App.<Label>get(rows.getChildren().get(0), "mLabel").getText().toString());
        assertEquals("Fur Elise", App.<Label>get(rows.getChildren().get(1), "mLabel").getText().toString());
        Actor row = rows.getChildren().get(1);
        // Tapping the row itself, away from its Play button, keeps the list open.
        app.tap(row);
        assertEquals("MusicListScreen", Device.screenName());

        app.tap(list().getChildren().get(0));
        assertEquals("ScreenMain", Device.screenName());
        // Reopens the list so the back key is tried from the list and not from the main screen.
        rows();
        app.device.key(KeyEvent.KEYCODE_BACK);
        assertEquals("ScreenMain", Device.screenName());

        Actor button = ((Group) rows().getChildren().get(0)).getChildren().get(0);
        // A press that moves 10 px before release counts as a scroll, so Play is not triggered.
        app.down(button, 10, 4);
        app.move(button, 20, 4);
        app.up(button, 20, 4);
        assertEquals("a drag only scrolls", "MusicListScreen", Device.screenName());
    }

    @Test
    public void theGameDrawsTheSongsKeysAndNotesAndThePlayButtonStartsAndPausesTheFall() {
        Actor button = ((Group) rows().getChildren().get(1)).getChildren().get(0);
        Texture buttonTexture = App.<Sprite>get(button, "mSprite").getTexture();
        app.tap(button);
        ScreenGame game = (ScreenGame) App.game().getScreen();
        // libGDX sets a texture's handle to 0 when the texture is deleted, so 0 shows that the
        // list's textures were freed when the game screen replaced it.
        assertEquals("the closed list's texture is freed", 0, buttonTexture.getTextureObjectHandle());
        assertEquals(27, game.getJsonNoteModelList().getNoteModelArrayList().size());
        Group keys = (Group) App.<Stage>get(game, "mMainStage").getActors().get(0);
        // Ten white keys, numbered 23 to 32, and seven black keys, 16 to 22; the four lookups
        // check the ends of each range.
        assertEquals(10 + 7, keys.getChildren().size);
        assertNotNull(key(game, 0, 23));
        assertNotNull(key(game, 0, 32));
        assertNotNull(key(game, 1, 16));
        assertNotNull(key(game, 1, 22));
        Stage notes = App.get(game, "mGameNoteStage");
        Group falling = App.get(notes, "mNoteGroup");
        assertEquals(27, falling.getChildren().size);

        Actor first = falling.getChildren().get(0);
        float top = first.getY();
        // Until play is tapped, 0.3 s of frames leaves the first note exactly where it was.
        app.run(0.3);
        assertEquals(top, first.getY(), 0);
        Actor playButton = App.get(notes, "mPlayActor");
        app.tap(playButton);
        assertSame(App.get(playButton, "texturePause"), App.<Sprite>get(playButton, "mSprite").getTexture());
        app.run(0.3);
        assertTrue(first.getY() < top);
        app.tap(playButton);
        assertSame(App.<Texture>get(playButton, "texturePlay"), App.<Sprite>get(playButton, "mSprite").getTexture());
        float paused = first.getY();
        app.run(0.3);
        assertEquals(paused, first.getY(), 0);

        app.tap(playButton);
        // After resuming, the first note to become active is the JSON list's own first model and
        // not a copy, and its actor has fallen below the line's y.
        app.until(() -> !game.getActiveNoteList().isEmpty(), 5);
        assertSame(game.getJsonNoteModelList().getNoteModelArrayList().get(0), game.getActiveNoteList().get(0));
        assertTrue(first.getY() < App.<Float>get(notes, "mLinePosY"));
    }

    @Test
    public void hitsScoreTimesTheFactorWhichRisesAfterFiveInARowAndAWrongKeyResetsIt() {
        ScreenGame game = play(1);
        Stage notes = App.get(game, "mGameNoteStage");
        app.tap(App.get(notes, "mPlayActor"));
        // These are running totals: five hits at factor 1 add 10 each (10 to 50), then the factor
        // becomes 2 and the sixth hit adds 20, giving 70.
        int[] scores = {10, 20, 30, 40, 50, 70};
        for (int i = 0; i < scores.length; i++) {
            NoteModel note = hitNext(game);
            assertTrue(game.getActiveNoteList().isEmpty());
            assertEquals(scores[i], (int) App.<Integer>get(game, "mScoreCount"));
            assertEquals(String.valueOf(scores[i]), text(App.get(notes, "mScoreActor")));
            String column = note.getType() + "_" + note.getNoteNumber();
            // Each hit leaves an actor named type_number, after the note's column, in the note
            // stage.
            assertNotNull(notes.getRoot().findActor(column));
        }
        assertEquals("x2", text(App.get(notes, "mFactorActor")));

        // With two notes under the line, pressing the second one's key adds 20 at factor 2 (70 to
        // 90), so a hit need not be on the first active note.
        app.until(() -> game.getActiveNoteList().size() == 2, 5);
        NoteModel second = game.getActiveNoteList().get(1);
        Actor secondKey = key(game, second.getType(), second.getNoteNumber());
        app.down(secondKey, secondKey.getWidth() / 2, 5);
        app.up(secondKey, secondKey.getWidth() / 2, 5);
        assertEquals("the second of two notes under the line keeps the factor", 90, (int) App.<Integer>get(game, "mScoreCount"));
        assertEquals(2, (int) App.<Integer>get(game, "mFactor"));

        // Key 0_26 matches neither active note, so the factor drops back to 1; hitting the
        // remaining note then adds 10, taking the score from 90 to 100.
        app.tap(key(game, 0, 26));
        assertEquals(1, (int) App.<Integer>get(game, "mFactor"));
        NoteModel note = hitNext(game);
        assertEquals(100, (int) App.<Integer>get(game, "mScoreCount"));
        app.run(0.6);
        assertNull(notes.getRoot().findActor(note.getType() + "_" + note.getNoteNumber()));
    }

    /** C4 to B4 along the top of the game's keys, where the black keys lie between the white ones. */
    @Test
    public void aSlideAcrossTheGameKeysPlaysEachKeyItEntersOnce() {
        ScreenGame game = play(1);
        Actor c4 = key(game, 0, 23);
        // At 90% of a white key's height the pointer crosses the black keys too. Steps of 6 px,
        // from x 3 to seven widths less 3, pass over white keys 23 to 29 and black keys 16 to 20.
        float y = c4.getHeight() * 0.9f;
        app.down(c4, 3, 5);
        for (float x = 3; x < 7 * c4.getWidth() - 3; x += 6) app.move(c4, x, y);
        app.up(c4, 7 * c4.getWidth() - 3, y);
        // Each of these twelve keys sounds exactly once: entering a key plays it, and moving
        // within it does not replay it.
        for (int i = 23; i < 30; i++) assertEquals("white " + i, 1, App.plays(App.get(key(game, 0, i), "mSound")));
        for (int i = 16; i < 21; i++) assertEquals("black " + i, 1, App.plays(App.get(key(game, 1, i), "mSound")));
    }

    /** Für Elise has 27 notes, so its maximum is 5 * (10 + 20 + 30 + 40) + 7 * 50 = 850. */
    @Test
    public void theResultDialogShowsThePercentAndCupThenRepeatRestartsAndBackOpensTheSongList() {
        ScreenGame game = play(1);
        Stage notes = App.get(game, "mGameNoteStage");
        GameDialogStage dialog = App.get(game, "mGameDialogStage");
        Group slide = App.get(dialog, "mResultDialogGroup");
        Group result = App.get(dialog, "mGameResultDialogGroup");
        app.tap(App.get(notes, "mPlayActor"));
        // The factor rises every five hits. Hits 1 to 20 score 5 × (10 + 20 + 30 + 40) = 500, and
        // hits 21 and 22 at factor 5 add 2 × 50, giving 600. The last five notes then pass unhit
        // and reset the factor.
        for (int i = 0; i < 22; i++) hitNext(game);
        assertEquals(5, (int) App.<Integer>get(game, "mFactor"));
        app.until(game::isGameResultDialogShow, 6);
        assertEquals(1, (int) App.<Integer>get(game, "mFactor"));
        assertEquals(600, (int) App.<Integer>get(game, "mScoreCount"));
        app.run(0.6);
        assertEquals(-Constants.CAMERA_SIZE_Y, slide.getY(), 0.01f);
        // 600 of 850 is 70.6%, shown as 70%, so the percent is cut down rather than rounded; at 70
        // the cup is bronze.
        assertEquals("70%", App.<Label>get(result, "mPercentLabel").getText().toString());
        assertEquals("Congratulations!", App.<Label>get(result, "mFirstLabel").getText().toString());
        assertEquals("Your result is", App.<Label>get(result, "mSecondLabel").getText().toString());
        assertSame(App.get(result, "textureCupBronze"), App.<Sprite>get(result, "mSpriteCup").getTexture());

        // 90 gives the gold cup, and both 89 and 71 give silver.
        int[] percents = {90, 89, 71};
        String[] cups = {"textureCupGold", "textureCupSilver", "textureCupSilver"};
        for (int i = 0; i < percents.length; i++) {
            dialog.changePercent(percents[i]);
            assertSame(App.get(result, cups[i]), App.<Sprite>get(result, "mSpriteCup").getTexture());
        }

        // Child 1 of the result group is repeat. It hides the dialog, zeroes the score, sets the
        // factor to 1, resets both labels and slides the group back up to CAMERA_SIZE_Y.
        app.tap(result.getChildren().get(1));
        assertFalse(game.isGameResultDialogShow());
        assertEquals(0, (int) App.<Integer>get(game, "mScoreCount"));
        assertEquals(1, (int) App.<Integer>get(game, "mFactor"));
        assertEquals("0", text(App.get(notes, "mScoreActor")));
        assertEquals("x1", text(App.get(notes, "mFactorActor")));
        app.run(0.6);
        assertEquals(Constants.CAMERA_SIZE_Y, slide.getY(), 0.01f);

        app.tap(App.get(notes, "mPlayActor"));
        hitNext(game);
        app.until(() -> !game.getActiveNoteList().isEmpty(), 5);
        // Restart, the note stage's fifth actor, is tapped mid-song. It frees the old notes'
        // textures, clears the active notes and the score, stops the fall and builds 27 fresh note
        // actors.
        Actor restart = notes.getActors().get(4);
        Texture noteTexture = App.<Sprite>get(App.<Group>get(notes, "mNoteGroup").getChildren().get(0), "mSprite").getTexture();
        app.tap(restart);
        assertEquals("the old notes' textures are freed", 0, noteTexture.getTextureObjectHandle());
        assertTrue(game.getActiveNoteList().isEmpty());
        assertEquals(0, (int) App.<Integer>get(game, "mScoreCount"));
        assertFalse(App.<Boolean>get(notes, "mIsStart"));
        assertEquals(27, App.<Group>get(notes, "mNoteGroup").getChildren().size);

        dialog.showResultDialog();
        app.run(0.6);
        // Child 0 of the result group leaves for the song list, which is a new screen object.
        app.tap(result.getChildren().get(0));
        assertEquals("MusicListScreen", Device.screenName());
        assertNotEquals(game, App.game().getScreen());
    }

    /** Ten notes, all hit, score 5 * 10 + 5 * 20 = 150 of 150. */
    @Test
    public void aTenNoteSongPlayedThroughScoresAHundredPercent() throws IOException {
        StringBuilder song = new StringBuilder("{\"musicTemp\":1,\"pianoKeyStartNumber\":23,\"pianoWhiteKeyTotal\":7,\"pianoBlackKeyTotal\":5,\"mNoteModelArrayList\":[");
        // Ten white notes cycling through 23 to 29, 400 apart in mTime.
        for (int i = 0; i < 10; i++) song.append(i == 0 ? "" : ",").append("{\"mType\":0,\"mNoteNumber\":").append(23 + i % 7).append(",\"mTime\":").append(400 * i).append("}");
        File file = File.createTempFile("song", ".json");
        Files.write(file.toPath(), song.append("]}").toString().getBytes(StandardCharsets.UTF_8));
        com.badlogic.gdx.Files files = Gdx.files;
        Gdx.files = (com.badlogic.gdx.Files) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{com.badlogic.gdx.Files.class},
                (proxy, method, args) -> "jsons/music/ten.json".equals(args == null ? null : args[0]) ? files.absolute(file.getPath()) : method.invoke(files, args));
        // The song is read during changeScreen, so the proxy only needs to last that long. The
        // finally restores the real Files even if loading throws.
        try {
            App.game().changeScreen(3, "jsons/music/ten.json");
        } finally {
            Gdx.files = files;
        }
        ScreenGame game = (ScreenGame) App.game().getScreen();
        Stage notes = App.get(game, "mGameNoteStage");
        app.tap(App.get(notes, "mPlayActor"));
        for (int i = 0; i < 10; i++) hitNext(game);
        app.until(game::isGameResultDialogShow, 6);
        assertEquals(150, (int) App.<Integer>get(game, "mScoreCount"));
        assertEquals("100%", App.<Label>get(App.get(App.get(game, "mGameDialogStage"), "mGameResultDialogGroup"), "mPercentLabel").getText().toString());
    }
}
