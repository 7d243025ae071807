/*
 * Holds the raw song list that the song list screen fills from JSON; the empty constructor lets
 * the Json reader create it before filling the field.
 */
package real.piano.keyboard.app.free.utils.model;

import java.util.ArrayList;

public class MusicModelList {
    private ArrayList musicList;

    public MusicModelList() {

    }

    public MusicModelList(ArrayList musicList) {
        this.musicList = musicList;
    }

    public ArrayList getMusicList() {
        return musicList;
    }

    public void setMusicList(ArrayList musicList) {
        this.musicList = musicList;
    }
}
