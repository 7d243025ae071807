/*
 * Builds and keeps, in public static fields shared by the whole app, the fonts, label styles, key
 * and toolbar textures and per-key instrument sounds. load() must run first, because it generates
 * every font and label style from two TrueType files and then creates the AssetManager that all
 * sound loaders queue into. Sample file names come from a key's position on the keyboard, worked
 * out by two path builders that share the octave counter octKeyNumber, so each loader resets it
 * and then walks the keys strictly in order. loadSoundsList wraps loaded sounds with their note
 * names in per-instrument lists and groups those lists into four-slot lists. dispose() unloads the
 * manager and empties every list.
 */
package real.piano.keyboard.app.free.utils;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import real.piano.keyboard.app.free.utils.intarfaces.Constants;
import real.piano.keyboard.app.free.utils.intarfaces.SdkInterface;
import real.piano.keyboard.app.free.utils.model.SoundPackModel;

/**
 * Through Constants it gets PIANO_KEY_COUNT_WHITE and PIANO_KEY_COUNT_BLACK, which bound every
 * sound loop. Every member is static, so all callers share one set of resources and no instance is
 * ever needed.
 */
public class ResourceHelper implements Constants{

    /**
     * Stays null until load() runs, so calling any sound loader or loadSoundsList earlier fails on
     * a null reference. After dispose() it must be replaced by another load() before the loaders
     * can be used again.
     */
    public static AssetManager manager;

    /**
     * Base folders for the long samples of each instrument. A key's file is the base, then a note
     * name, then ".ogg". loadSoundsList strips the base and extension off again to get the key
     * name.
     */
    private static final String pianoKeySoundPath = "sounds/piano/";
    private static final String organKeySoundPath = "sounds/organ/";
    private static final String synthesizerKeySoundPath = "sounds/synth/";

    /**
     * Base folders for the short samples. They go through the same path builders as the long ones,
     * so each short file has the same note name as its long counterpart and sits at the same list
     * index.
     */
    private static final String pianoKeySoundShortPath = "sounds/piano_short/";
    private static final String organKeySoundShortPath = "sounds/organ_short/";
    private static final String synthesizerKeySoundShortPath = "sounds/synth_short/";

    /**
     * Octave counter shared by getSoundPathWhiteKey and getSoundPathBlackKey. Each loop over keys
     * sets it to 0 first, and the builders advance it themselves. It is correct only while keys
     * are visited from index 0 upward, one step at a time, on one thread, with no two loops
     * interleaved.
     */
    private static int octKeyNumber = 0;

    /**
     * Each of these lists gets two textures per call of loadPianoKeys: index 0 from img/piano and
     * index 1 from the vintage skin folder. The Up and Down lists pair each idle image with its
     * pressed image.
     */
    public static List<Texture> pianoKeyBlackUpTextureList = new ArrayList<>();
    public static List<Texture> pianoKeyBlackDownTextureList = new ArrayList<>();
    public static List<Texture> pianoKeyWhiteUpTextureList = new ArrayList<>();
    public static List<Texture> pianoKeyWhiteDownTextureList = new ArrayList<>();
    public static List<Texture> pianoKeyWhiteLeftUpTextureList = new ArrayList<>();
    public static List<Texture> pianoKeyWhiteLeftDownTextureList = new ArrayList<>();
    public static List<Texture> pianoKeyWhiteRightUpTextureList = new ArrayList<>();
    public static List<Texture> pianoKeyWhiteRightDownTextureList = new ArrayList<>();
    public static List<Texture> pianoKeyWhiteCenterUpTextureList = new ArrayList<>();
    public static List<Texture> pianoKeyWhiteCenterDownTextureList = new ArrayList<>();

    /**
     * Each of these lists gets four textures per call of loadToolBarTexture, in the order default,
     * vintage, organ, synthesizer.
     */
    public static List<Texture> sToolbarBgList = new ArrayList<>();
    public static List<Texture> sToolbarBgBannerList = new ArrayList<>();
    public static List<Texture> sToolbarBtnMenuList = new ArrayList<>();
    public static List<Texture> sToolbarBtnMusicList = new ArrayList<>();
    public static List<Texture> sToolbarMetronomeOffList = new ArrayList<>();
    public static List<Texture> sToolbarMetronomeOnList = new ArrayList<>();
    public static List<Texture> sToolbarPedalOffList = new ArrayList<>();
    public static List<Texture> sToolbarPedalOnList = new ArrayList<>();
    public static List<Texture> sToolbarZoomMinusList = new ArrayList<>();
    public static List<Texture> sToolbarZoomPlusList = new ArrayList<>();

    /**
     * Each entry pairs a note name with its Sound, in keyboard order from the lowest key upward.
     * The piano and synthesizer lists are filled by loadSoundsList, which only appends.
     */
    public static List<SoundPackModel> pianoKeyBlackSoundList = new ArrayList<>();
    public static List<SoundPackModel> pianoKeyWhiteSoundList = new ArrayList<>();
    public static List<SoundPackModel> pianoKeyBlackSoundListShort = new ArrayList<>();
    public static List<SoundPackModel> pianoKeyWhiteSoundListShort = new ArrayList<>();
    public static List<SoundPackModel> organKeyBlackSoundList = new ArrayList<>();
    public static List<SoundPackModel> organKeyWhiteSoundList = new ArrayList<>();
    public static List<SoundPackModel> organKeyBlackSoundListShort = new ArrayList<>();
    public static List<SoundPackModel> organKeyWhiteSoundListShort = new ArrayList<>();
    public static List<SoundPackModel> synthesizerKeyBlackSoundList = new ArrayList<>();
    public static List<SoundPackModel> synthesizerKeyWhiteSoundList = new ArrayList<>();
    public static List<SoundPackModel> synthesizerKeyBlackSoundListShort = new ArrayList<>();
    public static List<SoundPackModel> synthesizerKeyWhiteSoundListShort = new ArrayList<>();

    /**
     * Groups of instrument lists, four slots each. loadSoundsList stores the same list objects,
     * not copies, so the slots see later changes to the piano and synthesizer lists and become
     * empty once dispose() clears those lists.
     */
    public static List<List<SoundPackModel>> soundKeyBlackSoundList = new ArrayList<>();
    public static List<List<SoundPackModel>> soundKeyWhiteSoundList = new ArrayList<>();
    public static List<List<SoundPackModel>> soundKeyBlackSoundListShort = new ArrayList<>();
    public static List<List<SoundPackModel>> soundKeyWhiteSoundListShort = new ArrayList<>();


    /**
     * Rebuilt by initFonts on every load() call; each call replaces the previous font objects in
     * these fields.
     */
    public static BitmapFont sGameDialogFont;
    public static BitmapFont sGameDialogPercentFont;
    public static BitmapFont sGameScoreFont;
    public static BitmapFont sGameFactorFont;
    public static BitmapFont sMusicListFont;
    public static BitmapFont sMusicListPlayFont;
    public static BitmapFont sMusicListHeaderFont;
    public static BitmapFont sPianoKeyNameFont;
    public static BitmapFont sSettingsListFont;
    public static BitmapFont sSettingsListHeaderFont;
    public static BitmapFont sSkinsListFont;

    /**
     * Each style pairs one font with a tint. sLabelMusicListStyleBlue and sLabelMusicListStyleGrey
     * share sMusicListFont, and sLabelSettingsListStyle and sLabelDownloadBtnStyle share
     * sSettingsListFont, so a change to a shared font shows in both of its styles.
     */
    public static Label.LabelStyle sLabelGameDialogStyle;
    public static Label.LabelStyle sLabelGameDialogPercentStyle;
    public static Label.LabelStyle sLabelGameScoreStyle;
    public static Label.LabelStyle sLabelGameFactorStyle;
    public static Label.LabelStyle sLabelMusicListStyleBlue;
    public static Label.LabelStyle sLabelMusicListStyleGrey;
    public static Label.LabelStyle sLabelMusicListPlayStyle;
    public static Label.LabelStyle sLabelMusicListHeaderStyle;
    public static Label.LabelStyle sLabelPianoKeyNameStyle;
    public static Label.LabelStyle sLabelSettingsListStyle;
    public static Label.LabelStyle sLabelDownloadBtnStyle;
    public static Label.LabelStyle sLabelSettingsListHeaderStyle;
    public static Label.LabelStyle sLabelSkinsListStyle;


    public static SdkInterface sdkInterface;

    /**
     * Glyph set baked into the fonts whose parameter sets it: a space, digits, Latin and Cyrillic
     * letters in both cases, and punctuation. Those fonts have no glyph for any character outside
     * this set, so UI text that needs other symbols needs them added here.
     */
    private static final String FONT_CHARACTERS = " 0123456789" +
            "абвгдежзийклмнопрстуфхцчшщъыьэюя" +
            "abcdefghijklmnopqrstuvwxyz" +
            "АБВГДЕЖЗИЙКЛМНОПРСТУФХЦЧШЩЪЫЬЭЮЯ" +
            "ABCDEFGHIJKLMNOPQRSTUVWXYZ" +
            "][_!$%#@|\\\\/?-+=()*&.;:,{}\\\"´`'<>";


    /**
     * dispose() calls clear() on this map, so it must hold a map before dispose() runs, or that
     * call throws on null.
     */
    public static HashMap<String, String> sLangList;

    /**
     * Fonts are generated before the AssetManager is created and do not use it. Both font
     * generation and later texture loading need the graphics context, so this runs on the render
     * thread once the application has started. Each call creates a new AssetManager, and assets
     * held by the old one stay with that old instance.
     */
    public static void load(){
        initFonts();

        // Every sound loader and loadSoundsList reach assets only through this instance.
        manager = new AssetManager();
    }

    /**
     * Each font is generated at a large pixel size and then drawn smaller through setScale, so
     * glyphs are sampled from a high-resolution texture and stay sharp under Linear filtering. For
     * example, size 170 at scale .15 draws at about 25.5 units. setUseIntegerPositions(false)
     * keeps the scaled glyphs from snapping to whole units. Glyphs are rendered white so the
     * LabelStyle color decides the tint that shows.
     */
    private static void initFonts(){
        // Roboto backs the lists, scores and key names; the DOMINO generator backs only the two
        // game dialog fonts. Both generators must stay open until the last generateFont call, so
        // they are disposed only at the end.
        FreeTypeFontGenerator fontGeneratorRoboto = new FreeTypeFontGenerator(Gdx.files.internal("my_fonts/Roboto-Regular.ttf"));
        FreeTypeFontGenerator fontGenerator = new FreeTypeFontGenerator(Gdx.files.internal("my_fonts/DOMINO.TTF"));

        FreeTypeFontGenerator.FreeTypeFontParameter gameDialogParameter = new FreeTypeFontGenerator.FreeTypeFontParameter();
        // White glyphs let the style's YELLOW tint show unchanged, because the label color is
        // multiplied with the glyph color. A colored glyph would mix with the tint.
        gameDialogParameter.color = new Color(Color.WHITE);
        gameDialogParameter.size = 170;
        gameDialogParameter.magFilter = Texture.TextureFilter.Linear;
        gameDialogParameter.minFilter = Texture.TextureFilter.Linear;
        gameDialogParameter.characters = FONT_CHARACTERS;

        sGameDialogFont = fontGenerator.generateFont(gameDialogParameter);
        sGameDialogFont.getData().setScale(.15f);
        sGameDialogFont.setUseIntegerPositions(false);
        sLabelGameDialogStyle = new Label
                .LabelStyle(sGameDialogFont, new Color(Color.YELLOW));

        // This parameter sets no characters, and neither do the ones after it until
        // settingsListParameter. Those fonts use the generator's default character set instead of
        // FONT_CHARACTERS, so they lack the Cyrillic letters.
        FreeTypeFontGenerator.FreeTypeFontParameter gameScoreParameter = new FreeTypeFontGenerator.FreeTypeFontParameter();
        gameScoreParameter.color = new Color(Color.WHITE);
        gameScoreParameter.size = 180;
        gameScoreParameter.magFilter = Texture.TextureFilter.Linear;
        gameScoreParameter.minFilter = Texture.TextureFilter.Linear;

        sGameDialogPercentFont = fontGenerator.generateFont(gameScoreParameter);
        sGameDialogPercentFont.getData().setScale(.15f);
        sGameDialogPercentFont.setUseIntegerPositions(false);
        sLabelGameDialogPercentStyle = new Label
                .LabelStyle(sGameDialogPercentFont, new Color(Color.YELLOW));

        FreeTypeFontGenerator.FreeTypeFontParameter oneGameScoreParameter = new FreeTypeFontGenerator.FreeTypeFontParameter();
        oneGameScoreParameter.color = new Color(Color.WHITE);
        oneGameScoreParameter.size = 100;
        oneGameScoreParameter.magFilter = Texture.TextureFilter.Linear;
        oneGameScoreParameter.minFilter = Texture.TextureFilter.Linear;

        sGameScoreFont = fontGeneratorRoboto.generateFont(oneGameScoreParameter);
        sGameScoreFont.getData().setScale(.15f);
        sGameScoreFont.setUseIntegerPositions(false);
        // Same parameter as sGameScoreFont, but a separate font object. setScale changes the
        // font's own data, so one shared font could not draw at both .15 and .2.
        sGameFactorFont = fontGeneratorRoboto.generateFont(oneGameScoreParameter);
        sGameFactorFont.getData().setScale(.2f);
        sGameFactorFont.setUseIntegerPositions(false);
        sLabelGameScoreStyle = new Label.LabelStyle(sGameScoreFont, new Color(Color.WHITE));
        sLabelGameFactorStyle = new Label.LabelStyle(sGameFactorFont, new Color(Color.WHITE));

        FreeTypeFontGenerator.FreeTypeFontParameter musicListParameter = new FreeTypeFontGenerator.FreeTypeFontParameter();
        musicListParameter.color = new Color(Color.WHITE);
        musicListParameter.size = 40;
        musicListParameter.magFilter = Texture.TextureFilter.Linear;
        musicListParameter.minFilter = Texture.TextureFilter.Linear;

        sMusicListFont = fontGeneratorRoboto.generateFont(musicListParameter);
        sMusicListFont.getData().setScale(.15f);
        sMusicListFont.setUseIntegerPositions(false);
        // Color(int) reads the value as packed RGBA8888, with alpha in the lowest byte. Both
        // styles share sMusicListFont and differ only in tint.
        sLabelMusicListStyleBlue = new Label.LabelStyle(sMusicListFont, new Color(0x0f00ffff));
        sLabelMusicListStyleGrey = new Label.LabelStyle(sMusicListFont, new Color(0x595857ff));

        FreeTypeFontGenerator.FreeTypeFontParameter musicListPlayParameter = new FreeTypeFontGenerator.FreeTypeFontParameter();
        musicListPlayParameter.color = new Color(Color.WHITE);
        musicListPlayParameter.size = 30;
        musicListPlayParameter.magFilter = Texture.TextureFilter.Linear;
        musicListPlayParameter.minFilter = Texture.TextureFilter.Linear;

        sMusicListPlayFont = fontGeneratorRoboto.generateFont(musicListPlayParameter);
        sMusicListPlayFont.getData().setScale(.15f);
        sMusicListPlayFont.setUseIntegerPositions(false);
        sLabelMusicListPlayStyle = new Label.LabelStyle(sMusicListPlayFont, new Color(Color.WHITE));

        FreeTypeFontGenerator.FreeTypeFontParameter musicListHeaderParameter = new FreeTypeFontGenerator.FreeTypeFontParameter();
        musicListHeaderParameter.color = new Color(Color.WHITE);
        musicListHeaderParameter.size = 50;
        musicListHeaderParameter.magFilter = Texture.TextureFilter.Linear;
        musicListHeaderParameter.minFilter = Texture.TextureFilter.Linear;

        sMusicListHeaderFont = fontGeneratorRoboto.generateFont(musicListHeaderParameter);
        sMusicListHeaderFont.getData().setScale(.15f);
        sMusicListHeaderFont.setUseIntegerPositions(false);
        sLabelMusicListHeaderStyle = new Label.LabelStyle(sMusicListHeaderFont, new Color(Color.WHITE));

        FreeTypeFontGenerator.FreeTypeFontParameter pianoKeyNameParameter = new FreeTypeFontGenerator.FreeTypeFontParameter();
        pianoKeyNameParameter.color = new Color(Color.WHITE);
        pianoKeyNameParameter.size = 80;
        pianoKeyNameParameter.magFilter = Texture.TextureFilter.Linear;
        pianoKeyNameParameter.minFilter = Texture.TextureFilter.Linear;

        sPianoKeyNameFont = fontGeneratorRoboto.generateFont(pianoKeyNameParameter);
        sPianoKeyNameFont.getData().setScale(.15f);
        sPianoKeyNameFont.setUseIntegerPositions(false);
        // Black tint on the white glyphs, so key names are drawn dark.
        sLabelPianoKeyNameStyle = new Label.LabelStyle(sPianoKeyNameFont, new Color(Color.BLACK));

        FreeTypeFontGenerator.FreeTypeFontParameter settingsListParameter = new FreeTypeFontGenerator.FreeTypeFontParameter();
        settingsListParameter.color = new Color(Color.WHITE);
        settingsListParameter.size = 40;
        settingsListParameter.magFilter = Texture.TextureFilter.Linear;
        settingsListParameter.minFilter = Texture.TextureFilter.Linear;
        settingsListParameter.characters = FONT_CHARACTERS;

        sSettingsListFont = fontGeneratorRoboto.generateFont(settingsListParameter);
        sSettingsListFont.getData().setScale(.15f);
        sSettingsListFont.setUseIntegerPositions(false);
        sLabelSettingsListStyle = new Label.LabelStyle(sSettingsListFont, new Color(Color.BLACK));
        // Shares sSettingsListFont with the settings list style, so changing that font's scale
        // also changes the download button text.
        sLabelDownloadBtnStyle = new Label.LabelStyle(sSettingsListFont, new Color(Color.WHITE));

        FreeTypeFontGenerator.FreeTypeFontParameter settingsListHeaderParameter = new FreeTypeFontGenerator.FreeTypeFontParameter();
        settingsListHeaderParameter.color = new Color(Color.WHITE);
        settingsListHeaderParameter.size = 50;
        settingsListHeaderParameter.magFilter = Texture.TextureFilter.Linear;
        settingsListHeaderParameter.minFilter = Texture.TextureFilter.Linear;
        settingsListHeaderParameter.characters = FONT_CHARACTERS;

        sSettingsListHeaderFont = fontGeneratorRoboto.generateFont(settingsListHeaderParameter);
        sSettingsListHeaderFont.getData().setScale(.15f);
        sSettingsListHeaderFont.setUseIntegerPositions(false);
        sLabelSettingsListHeaderStyle = new Label.LabelStyle(sSettingsListHeaderFont, new Color(Color.WHITE));

        FreeTypeFontGenerator.FreeTypeFontParameter skinsListParameter = new FreeTypeFontGenerator.FreeTypeFontParameter();
        skinsListParameter.color = new Color(Color.WHITE);
        skinsListParameter.size = 40;
        skinsListParameter.magFilter = Texture.TextureFilter.Linear;
        skinsListParameter.minFilter = Texture.TextureFilter.Linear;
        skinsListParameter.characters = FONT_CHARACTERS;

        sSkinsListFont = fontGeneratorRoboto.generateFont(skinsListParameter);
        sSkinsListFont.getData().setScale(.15f);
        sSkinsListFont.setUseIntegerPositions(false);
        sLabelSkinsListStyle = new Label.LabelStyle(sSkinsListFont, new Color(Color.BLACK));

        // The generated fonts keep their own textures, so the generators are no longer needed.
        fontGeneratorRoboto.dispose();
        fontGenerator.dispose();
    }

    /**
     * Maps a white key index to its sample path. Indexes 0 and 1 are A0 and B0. From 2 on, each
     * run of seven indexes is C to B of one octave, numbered octKeyNumber + 1, and producing B
     * advances octKeyNumber. Example: after indexes 0 to 22 have been visited, octKeyNumber is 3,
     * so index 23 gives 23 - 21 = 2, which is C4. An index that lands outside 2 to 8 after the
     * subtraction matches no case, and soundPathSelected keeps its initial value.
     */
    private static String getSoundPathWhiteKey(int i, String soundPath) {
        String soundPathSelected = "";
        switch (i){
            case 0:
                soundPathSelected = soundPath + "A0" + ".ogg";
                break;
            case 1:
                soundPathSelected = soundPath + "B0" + ".ogg";
                break;
            default:
                // Subtracting seven for each finished octave brings any index into 2 to 8 within
                // the current octave, provided every earlier index was visited since the last
                // reset.
                switch (i - (octKeyNumber * 7)){
                    case 2:
                        soundPathSelected = soundPath + "C" + (octKeyNumber + 1) + ".ogg";
                        break;
                    case 3:
                        soundPathSelected = soundPath + "D" + (octKeyNumber + 1) + ".ogg";
                        break;
                    case 4:
                        soundPathSelected = soundPath + "E" + (octKeyNumber + 1) + ".ogg";
                        break;
                    case 5:
                        soundPathSelected = soundPath + "F" + (octKeyNumber + 1) + ".ogg";
                        break;
                    case 6:
                        soundPathSelected = soundPath + "G" + (octKeyNumber + 1) + ".ogg";
                        break;
                    case 7:
                        soundPathSelected = soundPath + "A" + (octKeyNumber + 1) + ".ogg";
                        break;
                    case 8:
                        soundPathSelected = soundPath + "B" + (octKeyNumber + 1) + ".ogg";
                        // Advanced only after B, so the next call, with index + 1, subtracts seven
                        // more and lands on case 2 again.
                        octKeyNumber++;
                        break;
                }
        }
        return soundPathSelected;
    }

    /**
     * Index 0 is A#0. From 1 on, each run of five indexes is C#, D#, F#, G#, A# of octave
     * octKeyNumber + 1, and producing A# advances the counter. Example: indexes 5, 10 and 15 give
     * A#1, A#2 and A#3, so at index 16 octKeyNumber is 3 and 16 - 15 = 1 gives C#4. The same
     * ordering rule as for white keys applies: visit every index in order after a reset.
     */
    private static String getSoundPathBlackKey(int i, String soundPath) {
        String soundPathSelected = "";
        switch (i){
            case 0:
                soundPathSelected = soundPath + "A#0" + ".ogg";
                break;
            default:/* 1 and other*/
                // Five black keys per octave: no sharp sits between E and F or between B and C, so
                // the cases go from D# straight to F#.
                switch (i - (octKeyNumber * 5)){
                    case 1:
                        soundPathSelected = soundPath + "C#" + (octKeyNumber + 1) + ".ogg";
                        break;
                    case 2:
                        soundPathSelected = soundPath + "D#" + (octKeyNumber + 1) + ".ogg";
                        break;
                    case 3:
                        soundPathSelected = soundPath + "F#" + (octKeyNumber + 1) + ".ogg";
                        break;
                    case 4:
                        soundPathSelected = soundPath + "G#" + (octKeyNumber + 1) + ".ogg";
                        break;
                    case 5:
                        soundPathSelected = soundPath + "A#" + (octKeyNumber + 1) + ".ogg";
                        octKeyNumber++;
                        break;
                }
        }
        return soundPathSelected;
    }

    /**
     * finishLoading inside the loop blocks until every queued asset has loaded, including ones
     * queued earlier by other loaders. When this returns, all white piano samples can be read with
     * manager.get. The counter reset must come before the loop, or the paths would continue from
     * the last octave of an earlier run.
     */
    public static void loadSoundsWhiteKey(){
        octKeyNumber = 0;
        for (int i = 0; i < PIANO_KEY_COUNT_WHITE; i++) {
            String soundPath = getSoundPathWhiteKey(i, pianoKeySoundPath);
            manager.load(soundPath, Sound.class);
            manager.finishLoading();
        }
    }

    /**
     * Only queues the black piano samples. They are not ready for manager.get until something
     * calls finishLoading, or until update reports that loading is complete.
     */
    public static void loadSoundsBlackKey(){
        octKeyNumber = 0;
        for (int i = 0; i < PIANO_KEY_COUNT_BLACK; i++) {
            String soundPath = getSoundPathBlackKey(i, pianoKeySoundPath);
            manager.load(soundPath, Sound.class);
        }
    }

    /**
     * Only queues, like the black key loader. The short samples use the same note names under the
     * short folder.
     */
    public static void loadSoundsWhiteKeyShort(){
        octKeyNumber = 0;
        for (int i = 0; i < PIANO_KEY_COUNT_WHITE; i++) {
            String soundPath = getSoundPathWhiteKey(i, pianoKeySoundShortPath);
            manager.load(soundPath, Sound.class);
        }
    }

    /**
     * Only queues; the counter reset gives the short black keys the same names as the long ones.
     */
    public static void loadSoundsBlackKeyShort(){
        octKeyNumber = 0;
        for (int i = 0; i < PIANO_KEY_COUNT_BLACK; i++) {
            String soundPath = getSoundPathBlackKey(i, pianoKeySoundShortPath);
            manager.load(soundPath, Sound.class);
        }
    }

    /**
     * Queues all four organ sets, waiting only inside the first loop, and then calls
     * loadSoundsList. Because finishLoading waits for everything already queued, piano and
     * synthesizer sets queued before this call are loaded by that first loop. loadSoundsList reads
     * those sets with manager.get, which throws for any asset that is not fully loaded. The organ
     * sets queued after the last finishLoading are only queued when loadSoundsList starts.
     */
    public static void loadSoundsOrgan(){
        octKeyNumber = 0;
        for (int i = 0; i < PIANO_KEY_COUNT_WHITE; i++) {
            String soundPath = getSoundPathWhiteKey(i, organKeySoundPath);
            manager.load(soundPath, Sound.class);
            manager.finishLoading();
        }
        // Each of the four passes resets the shared counter. Without the reset, the black keys
        // would start at the octave where the white pass ended.
        octKeyNumber = 0;
        for (int i = 0; i < PIANO_KEY_COUNT_BLACK; i++) {
            String soundPath = getSoundPathBlackKey(i, organKeySoundPath);
            manager.load(soundPath, Sound.class);
        }

        /* Short*/
        octKeyNumber = 0;
        for (int i = 0; i < PIANO_KEY_COUNT_WHITE; i++) {
            String soundPath = getSoundPathWhiteKey(i, organKeySoundShortPath);
            manager.load(soundPath, Sound.class);
        }
        octKeyNumber = 0;
        for (int i = 0; i < PIANO_KEY_COUNT_BLACK; i++) {
            String soundPath = getSoundPathBlackKey(i, organKeySoundShortPath);
            manager.load(soundPath, Sound.class);
        }
        loadSoundsList();
    }

    /**
     * Does the same as the first pass of loadSoundsOrgan on its own: it waits for each file, so
     * the long white organ samples are ready when it returns. It fills no list.
     */
    public static void loadSoundsOrganWhite(){
        octKeyNumber = 0;
        for (int i = 0; i < PIANO_KEY_COUNT_WHITE; i++) {
            String soundPath = getSoundPathWhiteKey(i, organKeySoundPath);
            manager.load(soundPath, Sound.class);
            manager.finishLoading();
        }
    }

    /**
     * Only queues the long black organ samples.
     */
    public static void loadSoundsOrganBlack(){
        octKeyNumber = 0;
        for (int i = 0; i < PIANO_KEY_COUNT_BLACK; i++) {
            String soundPath = getSoundPathBlackKey(i, organKeySoundPath);
            manager.load(soundPath, Sound.class);
        }
    }

    /**
     * Only queues the short white organ samples.
     */
    public static void loadSoundsOrganWhiteShort(){
        octKeyNumber = 0;
        for (int i = 0; i < PIANO_KEY_COUNT_WHITE; i++) {
            String soundPath = getSoundPathWhiteKey(i, organKeySoundShortPath);
            manager.load(soundPath, Sound.class);
        }
    }

    /**
     * Only queues the short black organ samples.
     */
    public static void loadSoundsOrganBlackShort(){
        octKeyNumber = 0;
        for (int i = 0; i < PIANO_KEY_COUNT_BLACK; i++) {
            String soundPath = getSoundPathBlackKey(i, organKeySoundShortPath);
            manager.load(soundPath, Sound.class);
        }
    }

    /**
     * Waits for each file, so the long white synthesizer samples, and anything queued before them,
     * are loaded when it returns.
     */
    public static void loadSoundsSynthesizerWhite(){
        octKeyNumber = 0;
        for (int i = 0; i < PIANO_KEY_COUNT_WHITE; i++) {
            String soundPath = getSoundPathWhiteKey(i, synthesizerKeySoundPath);
            manager.load(soundPath, Sound.class);
            manager.finishLoading();
        }
    }

    /**
     * Only queues the long black synthesizer samples.
     */
    public static void loadSoundsSynthesizerBlack(){
        octKeyNumber = 0;
        for (int i = 0; i < PIANO_KEY_COUNT_BLACK; i++) {
            String soundPath = getSoundPathBlackKey(i, synthesizerKeySoundPath);
            manager.load(soundPath, Sound.class);
        }
    }

    /**
     * Only queues the short white synthesizer samples.
     */
    public static void loadSoundsSynthesizerWhiteShort(){
        octKeyNumber = 0;
        for (int i = 0; i < PIANO_KEY_COUNT_WHITE; i++) {
            String soundPath = getSoundPathWhiteKey(i, synthesizerKeySoundShortPath);
            manager.load(soundPath, Sound.class);
        }
    }

    /**
     * Only queues the short black synthesizer samples.
     */
    public static void loadSoundsSynthesizerBlackShort(){
        octKeyNumber = 0;
        for (int i = 0; i < PIANO_KEY_COUNT_BLACK; i++) {
            String soundPath = getSoundPathBlackKey(i, synthesizerKeySoundShortPath);
            manager.load(soundPath, Sound.class);
        }
    }

    /**
     * Runs the same four passes as loadSoundsOrgan over the synthesizer folders, but does not call
     * loadSoundsList. On return, only the long white samples and anything queued earlier are sure
     * to be loaded; the other three sets are still only queued.
     */
    public static void loadSoundsSynthesizer(){
        octKeyNumber = 0;
        for (int i = 0; i < PIANO_KEY_COUNT_WHITE; i++) {
            String soundPath = getSoundPathWhiteKey(i, synthesizerKeySoundPath);
            manager.load(soundPath, Sound.class);
            manager.finishLoading();
        }
        octKeyNumber = 0;
        for (int i = 0; i < PIANO_KEY_COUNT_BLACK; i++) {
            String soundPath = getSoundPathBlackKey(i, synthesizerKeySoundPath);
            manager.load(soundPath, Sound.class);
        }

        /* Short*/
        octKeyNumber = 0;
        for (int i = 0; i < PIANO_KEY_COUNT_WHITE; i++) {
            String soundPath = getSoundPathWhiteKey(i, synthesizerKeySoundShortPath);
            manager.load(soundPath, Sound.class);
        }
        octKeyNumber = 0;
        for (int i = 0; i < PIANO_KEY_COUNT_BLACK; i++) {
            String soundPath = getSoundPathBlackKey(i, synthesizerKeySoundShortPath);
            manager.load(soundPath, Sound.class);
        }
    }

    /**
     * This wraps each loaded sound together with a short key name made from its path, which is
     * made once per key because making it advances octKeyNumber. For example,
     * "sounds/piano/C4.ogg" becomes "C4". Every manager.get requires that asset to be fully
     * loaded. The lists are appended to, never cleared here, so calling this twice without
     * dispose() doubles every list.
     */
    public static void loadSoundsList(){
        // Each loop restarts the counter, so the long and short lists of one instrument hold the
        // same note names at the same indexes.
        octKeyNumber = 0;
        for (int i = 0; i < PIANO_KEY_COUNT_WHITE; i++) {
            String soundPath = getSoundPathWhiteKey(i, pianoKeySoundPath);
            // Throws if this path was never queued or is still only queued. A failure stops the
            // method partway through, and the lists filled before it keep their entries.
            Sound sound = manager.get(soundPath);
            // Both replaceAll arguments are regular expressions: the dot in ".ogg" matches any
            // character, which gives the same result for these paths. A base folder containing
            // regex metacharacters would need Pattern.quote.
            String soundKey = soundPath
                    .replaceAll(".ogg", "")
                    .replaceAll(pianoKeySoundPath, "");
            pianoKeyWhiteSoundList.add(new SoundPackModel(soundKey, sound));
        }
        octKeyNumber = 0;
        for (int i = 0; i < PIANO_KEY_COUNT_BLACK; i++) {
            String soundPath = getSoundPathBlackKey(i, pianoKeySoundPath);
            Sound sound = manager.get(soundPath);
            String soundKey = soundPath
                    .replaceAll(".ogg", "")
                    .replaceAll(pianoKeySoundPath, "");
            pianoKeyBlackSoundList.add(new SoundPackModel(soundKey, sound));
        }
        octKeyNumber = 0;
        for (int i = 0; i < PIANO_KEY_COUNT_WHITE; i++) {
            String soundPath = getSoundPathWhiteKey(i, pianoKeySoundShortPath);
            Sound sound = manager.get(soundPath);
            String soundKey = soundPath
                    .replaceAll(".ogg", "")
                    .replaceAll(pianoKeySoundShortPath, "");
            pianoKeyWhiteSoundListShort.add(new SoundPackModel(soundKey, sound));
        }
        octKeyNumber = 0;
        for (int i = 0; i < PIANO_KEY_COUNT_BLACK; i++) {
            String soundPath = getSoundPathBlackKey(i, pianoKeySoundShortPath);
            Sound sound = manager.get(soundPath);
            String soundKey = soundPath
                    .replaceAll(".ogg", "")
                    .replaceAll(pianoKeySoundShortPath, "");
            pianoKeyBlackSoundListShort.add(new SoundPackModel(soundKey, sound));
        }

        // The synthesizer lists follow the piano lists in the same four-pass pattern. No organ
        // folder is read in this method.
        octKeyNumber = 0;
        for (int i = 0; i < PIANO_KEY_COUNT_WHITE; i++) {
            String soundPath = getSoundPathWhiteKey(i, synthesizerKeySoundPath);
            Sound sound = manager.get(soundPath);
            String soundKey = soundPath
                    .replaceAll(".ogg", "")
                    .replaceAll(synthesizerKeySoundPath, "");
            synthesizerKeyWhiteSoundList.add(new SoundPackModel(soundKey, sound));
        }
        octKeyNumber = 0;
        for (int i = 0; i < PIANO_KEY_COUNT_BLACK; i++) {
            String soundPath = getSoundPathBlackKey(i, synthesizerKeySoundPath);
            Sound sound = manager.get(soundPath);
            String soundKey = soundPath
                    .replaceAll(".ogg", "")
                    .replaceAll(synthesizerKeySoundPath, "");
            synthesizerKeyBlackSoundList.add(new SoundPackModel(soundKey, sound));
        }
        octKeyNumber = 0;
        for (int i = 0; i < PIANO_KEY_COUNT_WHITE; i++) {
            String soundPath = getSoundPathWhiteKey(i, synthesizerKeySoundShortPath);
            Sound sound = manager.get(soundPath);
            String soundKey = soundPath
                    .replaceAll(".ogg", "")
                    .replaceAll(synthesizerKeySoundShortPath, "");
            synthesizerKeyWhiteSoundListShort.add(new SoundPackModel(soundKey, sound));
        }
        octKeyNumber = 0;
        for (int i = 0; i < PIANO_KEY_COUNT_BLACK; i++) {
            String soundPath = getSoundPathBlackKey(i, synthesizerKeySoundShortPath);
            Sound sound = manager.get(soundPath);
            String soundKey = soundPath
                    .replaceAll(".ogg", "")
                    .replaceAll(synthesizerKeySoundShortPath, "");
            synthesizerKeyBlackSoundListShort.add(new SoundPackModel(soundKey, sound));
        }


        // Slots 0 to 2 all hold the piano list and slot 3 holds the synthesizer list, giving four
        // slots, the same count as each toolbar texture list. The same piano list object is added
        // three times, so a change to it shows in all three slots.
        soundKeyBlackSoundList.add(pianoKeyBlackSoundList);
        soundKeyBlackSoundList.add(pianoKeyBlackSoundList);
        soundKeyBlackSoundList.add(pianoKeyBlackSoundList);
        soundKeyBlackSoundList.add(synthesizerKeyBlackSoundList);
        soundKeyWhiteSoundList.add(pianoKeyWhiteSoundList);
        soundKeyWhiteSoundList.add(pianoKeyWhiteSoundList);
        soundKeyWhiteSoundList.add(pianoKeyWhiteSoundList);
        soundKeyWhiteSoundList.add(synthesizerKeyWhiteSoundList);
        soundKeyBlackSoundListShort.add(pianoKeyBlackSoundListShort);
        soundKeyBlackSoundListShort.add(pianoKeyBlackSoundListShort);
        soundKeyBlackSoundListShort.add(pianoKeyBlackSoundListShort);
        soundKeyBlackSoundListShort.add(synthesizerKeyBlackSoundListShort);
        soundKeyWhiteSoundListShort.add(pianoKeyWhiteSoundListShort);
        soundKeyWhiteSoundListShort.add(pianoKeyWhiteSoundListShort);
        soundKeyWhiteSoundListShort.add(pianoKeyWhiteSoundListShort);
        soundKeyWhiteSoundListShort.add(synthesizerKeyWhiteSoundListShort);
    }

    /**
     * Creates each Texture directly instead of through manager, so these textures are not among
     * the assets manager.clear() unloads. Texture creation needs the graphics context. Each call
     * appends: a second call grows every list to four and leaves the first two entries at indexes
     * 0 and 1. It ends by loading the toolbar textures, so callers get both sets from this one
     * call.
     */
    public static void loadPianoKeys(){

        pianoKeyBlackUpTextureList.add(new Texture(Gdx.files.internal("img/piano/piano_key_black_up.png")));
        pianoKeyBlackUpTextureList.add(new Texture(Gdx.files.internal("img/skins_img/vintage/piano/piano_key_black_up.png")));

        pianoKeyBlackDownTextureList.add(new Texture(Gdx.files.internal("img/piano/piano_key_black_down.png")));
        pianoKeyBlackDownTextureList.add(new Texture(Gdx.files.internal("img/skins_img/vintage/piano/piano_key_black_down.png")));

        pianoKeyWhiteUpTextureList.add(new Texture(Gdx.files.internal("img/piano/piano_key_white_up.png")));
        pianoKeyWhiteUpTextureList.add(new Texture(Gdx.files.internal("img/skins_img/vintage/piano/piano_key_white_up.png")));

        pianoKeyWhiteDownTextureList.add(new Texture(Gdx.files.internal("img/piano/piano_key_white_down.png")));
        pianoKeyWhiteDownTextureList.add(new Texture(Gdx.files.internal("img/skins_img/vintage/piano/piano_key_white_down.png")));

        pianoKeyWhiteLeftUpTextureList.add(new Texture(Gdx.files.internal("img/piano/piano_key_white_left_up.png")));
        pianoKeyWhiteLeftUpTextureList.add(new Texture(Gdx.files.internal("img/skins_img/vintage/piano/piano_key_white_left_up.png")));

        pianoKeyWhiteLeftDownTextureList.add(new Texture(Gdx.files.internal("img/piano/piano_key_white_left_down.png")));
        pianoKeyWhiteLeftDownTextureList.add(new Texture(Gdx.files.internal("img/skins_img/vintage/piano/piano_key_white_left_down.png")));

        pianoKeyWhiteRightUpTextureList.add(new Texture(Gdx.files.internal("img/piano/piano_key_white_right_up.png")));
        pianoKeyWhiteRightUpTextureList.add(new Texture(Gdx.files.internal("img/skins_img/vintage/piano/piano_key_white_right_up.png")));

        pianoKeyWhiteRightDownTextureList.add(new Texture(Gdx.files.internal("img/piano/piano_key_white_right_down.png")));
        pianoKeyWhiteRightDownTextureList.add(new Texture(Gdx.files.internal("img/skins_img/vintage/piano/piano_key_white_right_down.png")));

        pianoKeyWhiteCenterUpTextureList.add(new Texture(Gdx.files.internal("img/piano/piano_key_white_center_up.png")));
        pianoKeyWhiteCenterUpTextureList.add(new Texture(Gdx.files.internal("img/skins_img/vintage/piano/piano_key_white_center_up.png")));

        pianoKeyWhiteCenterDownTextureList.add(new Texture(Gdx.files.internal("img/piano/piano_key_white_center_down.png")));
        pianoKeyWhiteCenterDownTextureList.add(new Texture(Gdx.files.internal("img/skins_img/vintage/piano/piano_key_white_center_down.png")));


        loadToolBarTexture();
    }

    /**
     * Four entries per list, in the order default folder, vintage, organ, synthesizer. A new skin
     * must be added to every list at the same position, so that one index picks a matching set.
     * Repeated calls append another four to each list.
     */
    public static void loadToolBarTexture(){
        sToolbarBgList.add(new Texture(Gdx.files.internal("img/toolbar/bg.png")));
        sToolbarBgList.add(new Texture(Gdx.files.internal("img/skins_img/vintage/toolbar/bg.png")));
        sToolbarBgList.add(new Texture(Gdx.files.internal("img/skins_img/organ/toolbar/bg.png")));
        sToolbarBgList.add(new Texture(Gdx.files.internal("img/skins_img/synthesizer/toolbar/bg.png")));

        sToolbarBgBannerList.add(new Texture(Gdx.files.internal("img/toolbar/bg_banner.png")));
        sToolbarBgBannerList.add(new Texture(Gdx.files.internal("img/skins_img/vintage/toolbar/bg_banner.png")));
        sToolbarBgBannerList.add(new Texture(Gdx.files.internal("img/skins_img/organ/toolbar/bg_banner.png")));
        sToolbarBgBannerList.add(new Texture(Gdx.files.internal("img/skins_img/synthesizer/toolbar/bg_banner.png")));

        sToolbarBtnMenuList.add(new Texture(Gdx.files.internal("img/toolbar/btn_menu.png")));
        sToolbarBtnMenuList.add(new Texture(Gdx.files.internal("img/skins_img/vintage/toolbar/btn_menu.png")));
        sToolbarBtnMenuList.add(new Texture(Gdx.files.internal("img/skins_img/organ/toolbar/btn_menu.png")));
        sToolbarBtnMenuList.add(new Texture(Gdx.files.internal("img/skins_img/synthesizer/toolbar/btn_menu.png")));

        sToolbarBtnMusicList.add(new Texture(Gdx.files.internal("img/toolbar/btn_musiclist.png")));
        sToolbarBtnMusicList.add(new Texture(Gdx.files.internal("img/skins_img/vintage/toolbar/btn_musiclist.png")));
        sToolbarBtnMusicList.add(new Texture(Gdx.files.internal("img/skins_img/organ/toolbar/btn_musiclist.png")));
        sToolbarBtnMusicList.add(new Texture(Gdx.files.internal("img/skins_img/synthesizer/toolbar/btn_musiclist.png")));

        sToolbarMetronomeOffList.add(new Texture(Gdx.files.internal("img/toolbar/metronom_off.png")));
        sToolbarMetronomeOffList.add(new Texture(Gdx.files.internal("img/skins_img/vintage/toolbar/metronom_off.png")));
        sToolbarMetronomeOffList.add(new Texture(Gdx.files.internal("img/skins_img/organ/toolbar/metronom_off.png")));
        sToolbarMetronomeOffList.add(new Texture(Gdx.files.internal("img/skins_img/synthesizer/toolbar/metronom_off.png")));

        sToolbarMetronomeOnList.add(new Texture(Gdx.files.internal("img/toolbar/metronom_on.png")));
        sToolbarMetronomeOnList.add(new Texture(Gdx.files.internal("img/skins_img/vintage/toolbar/metronom_on.png")));
        sToolbarMetronomeOnList.add(new Texture(Gdx.files.internal("img/skins_img/organ/toolbar/metronom_on.png")));
        sToolbarMetronomeOnList.add(new Texture(Gdx.files.internal("img/skins_img/synthesizer/toolbar/metronom_on.png")));

        sToolbarPedalOffList.add(new Texture(Gdx.files.internal("img/toolbar/pedal_off.png")));
        sToolbarPedalOffList.add(new Texture(Gdx.files.internal("img/skins_img/vintage/toolbar/pedal_off.png")));
        sToolbarPedalOffList.add(new Texture(Gdx.files.internal("img/skins_img/organ/toolbar/pedal_off.png")));
        sToolbarPedalOffList.add(new Texture(Gdx.files.internal("img/skins_img/synthesizer/toolbar/pedal_off.png")));

        sToolbarPedalOnList.add(new Texture(Gdx.files.internal("img/toolbar/pedal_on.png")));
        sToolbarPedalOnList.add(new Texture(Gdx.files.internal("img/skins_img/vintage/toolbar/pedal_on.png")));
        sToolbarPedalOnList.add(new Texture(Gdx.files.internal("img/skins_img/organ/toolbar/pedal_on.png")));
        sToolbarPedalOnList.add(new Texture(Gdx.files.internal("img/skins_img/synthesizer/toolbar/pedal_on.png")));

        sToolbarZoomMinusList.add(new Texture(Gdx.files.internal("img/toolbar/zoom_minus.png")));
        sToolbarZoomMinusList.add(new Texture(Gdx.files.internal("img/skins_img/vintage/toolbar/zoom_minus.png")));
        sToolbarZoomMinusList.add(new Texture(Gdx.files.internal("img/skins_img/organ/toolbar/zoom_minus.png")));
        sToolbarZoomMinusList.add(new Texture(Gdx.files.internal("img/skins_img/synthesizer/toolbar/zoom_minus.png")));

        sToolbarZoomPlusList.add(new Texture(Gdx.files.internal("img/toolbar/zoom_plus.png")));
        sToolbarZoomPlusList.add(new Texture(Gdx.files.internal("img/skins_img/vintage/toolbar/zoom_plus.png")));
        sToolbarZoomPlusList.add(new Texture(Gdx.files.internal("img/skins_img/organ/toolbar/zoom_plus.png")));
        sToolbarZoomPlusList.add(new Texture(Gdx.files.internal("img/skins_img/synthesizer/toolbar/zoom_plus.png")));
    }

    /**
     * manager.clear() unloads every asset it loaded, including each Sound held by the
     * SoundPackModel lists, and manager.dispose() then shuts the manager down, so load() must run
     * again before any loader is used. The sound lists are cleared afterward so they stop
     * referring to the unloaded sounds.
     */
    public static void dispose(){
        manager.clear();
        manager.dispose();
        // Empties the texture lists, dropping these references to the Texture objects that
        // loadPianoKeys and loadToolBarTexture created.
        pianoKeyBlackUpTextureList.clear();
        pianoKeyBlackDownTextureList.clear();
        pianoKeyWhiteUpTextureList.clear();
        pianoKeyWhiteDownTextureList.clear();
        pianoKeyWhiteLeftUpTextureList.clear();
        pianoKeyWhiteLeftDownTextureList.clear();
        pianoKeyWhiteRightUpTextureList.clear();
        pianoKeyWhiteRightDownTextureList.clear();
        pianoKeyWhiteCenterUpTextureList.clear();
        pianoKeyWhiteCenterDownTextureList.clear();

        sToolbarBgList.clear();
        sToolbarBgBannerList.clear();
        sToolbarBtnMenuList.clear();
        sToolbarBtnMusicList.clear();
        sToolbarMetronomeOffList.clear();
        sToolbarMetronomeOnList.clear();
        sToolbarPedalOffList.clear();
        sToolbarPedalOnList.clear();
        sToolbarZoomMinusList.clear();
        sToolbarZoomPlusList.clear();

        pianoKeyBlackSoundList.clear();
        pianoKeyWhiteSoundList.clear();
        pianoKeyBlackSoundListShort.clear();
        pianoKeyWhiteSoundListShort.clear();
        organKeyBlackSoundList.clear();
        organKeyWhiteSoundList.clear();
        organKeyBlackSoundListShort.clear();
        organKeyWhiteSoundListShort.clear();
        synthesizerKeyBlackSoundList.clear();
        synthesizerKeyWhiteSoundList.clear();
        synthesizerKeyBlackSoundListShort.clear();
        synthesizerKeyWhiteSoundListShort.clear();

        // Clears the grouped lists separately. Their slots point to the instrument lists emptied
        // just above, so only the slot references are left to remove here.
        soundKeyBlackSoundList.clear();
        soundKeyWhiteSoundList.clear();
        soundKeyBlackSoundListShort.clear();
        soundKeyWhiteSoundListShort.clear();

        sLangList.clear();
    }

}
