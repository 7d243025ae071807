/*
 * Plain holder for one skin: an int type, a name and a path, set together in the constructor and
 * each replaceable through its setter; nothing is checked, so nulls and any type number are stored
 * as given.
 */
package real.piano.keyboard.app.free.utils.model;

public class SkinModel {
    private int mSkinType;
    private String mSkinName;
    private String mSkinPath;

    public SkinModel(int mSkinType, String mSkinName, String mSkinPath) {
        this.mSkinType = mSkinType;
        this.mSkinName = mSkinName;
        this.mSkinPath = mSkinPath;
    }

    public int getSkinType() {
        return mSkinType;
    }

    public void setSkinType(int mSkinType) {
        this.mSkinType = mSkinType;
    }

    public String getSkinName() {
        return mSkinName;
    }

    public void setSkinName(String mSkinName) {
        this.mSkinName = mSkinName;
    }

    public String getSkinPath() {
        return mSkinPath;
    }

    public void setSkinPath(String mSkinPath) {
        this.mSkinPath = mSkinPath;
    }
}
