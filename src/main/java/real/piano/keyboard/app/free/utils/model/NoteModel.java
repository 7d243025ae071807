/*
 * One note event of a song: an int type, an int note number and a long time, each 0 until set. The
 * game screen's Json reader creates it through the no-argument constructor and fills fields by
 * their own names, so file keys must read mType, mNoteNumber and mTime.
 */
package real.piano.keyboard.app.free.utils.model;

import java.io.Serializable;

public class NoteModel implements Serializable {
    private int mType = 0;

    private int mNoteNumber = 0;        //Note number
    private long mTime = 0;

    public NoteModel() {

    }

    public NoteModel(int mType, int mNoteNumber, long mTime) {
        this.mType = mType;
        this.mNoteNumber = mNoteNumber;
        this.mTime = mTime;
    }

    public int getType() {
        return mType;
    }

    public void setType(int mType) {
        this.mType = mType;
    }

    public int getNoteNumber() {
        return mNoteNumber;
    }

    public void setNoteNumber(int mNoteNumber) {
        this.mNoteNumber = mNoteNumber;
    }

    public long getTime() {
        return mTime;
    }

    public void setTime(long mTime) {
        this.mTime = mTime;
    }
}
