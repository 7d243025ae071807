/*
 * Root game object. On create it loads shared resources and picks a language code from the default
 * locale. It fills ResourceHelper.sLangList with the matching localized strings and then shows the
 * splash screen. Screens switch through changeScreen, which builds a new screen instance on every
 * call. The device manufacturer handed in by the launcher is kept for screens to read.
 */
package real.piano.keyboard.app.free.utils;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.XmlReader;

import java.util.HashMap;
import java.util.Locale;

import real.piano.keyboard.app.free.utils.intarfaces.Constants;
import real.piano.keyboard.app.free.utils.screens.MusicListScreen;
import real.piano.keyboard.app.free.utils.screens.ScreenGame;
import real.piano.keyboard.app.free.utils.screens.ScreenMain;
import real.piano.keyboard.app.free.utils.screens.ScreenSplash;
import real.piano.keyboard.app.free.utils.screens.SettingsListScreen;
import real.piano.keyboard.app.free.utils.screens.SkinsListScreen;

public class Piano extends Game implements Constants {
    /**
     * Replaced by a new map on each xmlParseLangs call; getLangsList returns the most recent one.
     */
    private HashMap<String,String> langsList;

    private String mManufacturer;

    public Piano(String manufacturer) {
        this.mManufacturer = manufacturer;
    }

    @Override
    public void create() {
        ResourceHelper.load();

        // Any locale string containing "ru" (for example "ru_RU") gives "ru". Everything else, for
        // example "de_DE", falls back to "en".
        String language =  Locale.getDefault().toString();
        String code = "en";

        if (language.contains("ru"))
            code = "ru";
        else if(language.contains("en"))
            code = "en";

        ResourceHelper.sLangList = xmlParseLangs(code);

        setScreen(new ScreenSplash(this));
    }

    /**
     * Screen ids run from SPLASH (0) to SKINS (5). Any other value is ignored and keeps the
     * current screen. fileName is used only by GAME.
     */
    public void changeScreen(int screen,String fileName) {
        // libGDX setScreen calls hide on the previous screen, not dispose, and the new instance is
        // built on every call.
        switch (screen) {
            case SPLASH:
                setScreen(new ScreenSplash(this));
                break;
            case MAIN:
                setScreen(new ScreenMain(this));
                break;
            case MUSIC_LIST:
                setScreen(new MusicListScreen(this));
                break;
            case GAME:
                setScreen(new ScreenGame(this,fileName));
                break;
            case SETTINGS:
                setScreen(new SettingsListScreen(this));
                break;
            case SKINS:
                setScreen(new SkinsListScreen(this));
                break;
        }
    }

    public String getManufacturer() {
        return mManufacturer;
    }

    /**
     * Reads xml/langsList.xml and copies each string's key and text from every lang element whose
     * key is the requested code or "en" into a single map. Because both languages go into the same
     * map, a later lang element overwrites earlier entries with the same key. With "ru", an "en"
     * block placed after the "ru" block would replace the Russian texts. When the code is "en",
     * only the first branch matches. If parsing throws, the map built so far is returned, possibly
     * empty.
     */
    public HashMap<String,String> xmlParseLangs(String key){
        langsList = new HashMap<String,String>();

        XmlReader parser = new XmlReader();
        try {
            XmlReader.Element root = parser.parse(Gdx.files.internal("xml/langsList.xml"));
            Array<XmlReader.Element> languages = root.getChildrenByName("lang");

            for(XmlReader.Element lang : languages){
                Array<XmlReader.Element> strings;
                if(lang.getAttribute("key").equals(key)){
                    strings = lang.getChildrenByName("string");

                    for(XmlReader.Element string: strings){
                        String keyString = string.getAttribute("key");
                        String keyText = string.getText();
                        langsList.put(keyString,keyText);
                    }
                }
                else if(lang.getAttribute("key").equals("en")){
                    strings = lang.getChildrenByName("string");

                    for(XmlReader.Element string: strings){
                        String keyString = string.getAttribute("key");
                        String keyText = string.getText();
                        langsList.put(keyString,keyText);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return langsList;
    }

    public HashMap<String,String> getLangsList() {
        return langsList;
    }
}
