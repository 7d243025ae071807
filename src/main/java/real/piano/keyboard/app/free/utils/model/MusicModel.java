package real.piano.keyboard.app.free.utils.model;

/**
 * One song of the song list, filled by field name from jsons/musiclist/musiclist.json: its title
 * and the path of its note file.
 */
public class MusicModel {
    private String name;
    private String path;

    /**
     * The no-argument constructor lets the JSON reader create an instance before it sets the
     * fields by name.
     */
    public MusicModel() {

    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }
}
