/*
 * Describes one song for the game screen: a tempo value, the key range to draw and the ordered
 * note list. The Json reader creates it through the no-argument constructor and fills fields by
 * their names, so JSON keys must match these field names, and any key left out of the file keeps
 * the default set here.
 */
package real.piano.keyboard.app.free.utils.model;

import java.util.ArrayList;

public class NoteModelList {
    /**
     * Starts at 1 when the file has no such key; the five-argument constructor can pass only whole
     * numbers, since its parameter is an int.
     */
    private float musicTemp = 1;
    private int pianoKeyStartNumber = 0;         //number on the whitekey
    private int pianoWhiteKeyTotal = 0;          //Total number of white key
    private int pianoBlackKeyTotal = 0;          //Total number of black key
    /**
     * A raw list, so whoever reads the JSON must name NoteModel as its element type; the typed
     * getter and setter rely on that.
     */
    private ArrayList mNoteModelArrayList;

    public NoteModelList() {

    }

    public NoteModelList(int musicTemp, int pianoKeyStartNumber, int pianoWhiteKeyTotal, int pianoBlackKeyTotal, ArrayList mNoteModelArrayList) {
        this.musicTemp = musicTemp;
        this.pianoKeyStartNumber = pianoKeyStartNumber;
        this.pianoWhiteKeyTotal = pianoWhiteKeyTotal;
        this.pianoBlackKeyTotal = pianoBlackKeyTotal;
        this.mNoteModelArrayList = mNoteModelArrayList;
    }

    public float getMusicTemp() {
        return musicTemp;
    }

    public void setMusicTemp(float musicTemp) {
        this.musicTemp = musicTemp;
    }

    public int getPianoKeyStartNumber() {
        return pianoKeyStartNumber;
    }

    public void setPianoKeyStartNumber(int pianoKeyStartNumber) {
        this.pianoKeyStartNumber = pianoKeyStartNumber;
    }

    public int getPianoWhiteKeyTotal() {
        return pianoWhiteKeyTotal;
    }

    public void setPianoWhiteKeyTotal(int pianoWhiteKeyTotal) {
        this.pianoWhiteKeyTotal = pianoWhiteKeyTotal;
    }

    public int getPianoBlackKeyTotal() {
        return pianoBlackKeyTotal;
    }

    public void setPianoBlackKeyTotal(int pianoBlackKeyTotal) {
        this.pianoBlackKeyTotal = pianoBlackKeyTotal;
    }

    public ArrayList<NoteModel> getNoteModelArrayList() {
        return mNoteModelArrayList;
    }

    public void setNoteModelArrayList(ArrayList<NoteModel> mNoteModelArrayList) {
        this.mNoteModelArrayList = mNoteModelArrayList;
    }
}
