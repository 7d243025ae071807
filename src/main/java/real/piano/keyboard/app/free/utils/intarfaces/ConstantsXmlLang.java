/*
 * Collects string keys for language entries. Each value is its constant's name without the XML_
 * prefix, in lower case; for example, XML_GUITAR_CHORDS is "guitar_chords". Callers therefore
 * share one spelling of every key.
 */
package real.piano.keyboard.app.free.utils.intarfaces;

public interface ConstantsXmlLang {

    String XML_RESULT = "result";
    String XML_CONGRATULATIONS = "congratulations";
    String XML_PIANO = "piano";
    String XML_DRUMS = "drums";
    String XML_SYNTHESIZER = "synthesizer";
    String XML_DRUMPAD = "drumpad";
    String XML_GUITAR = "guitar";
    String XML_ORGAN = "organ";
    String XML_VINTAGE = "vintage";
    String XML_GUITAR_CHORDS = "guitar_chords";
    String XML_SETTINGS = "settings";
    String XML_SKINS = "skins";
    String XML_METRONOME = "metronome";
    String XML_DOWNLOAD = "download";
    String XML_CHOOSE_INSTRUMENT = "choose_instrument";
    String XML_SOUND_METER = "sound_meter";
    String XML_NOTES_TITLES = "notes_titles";

}
