/*
 * Plain holder for one skin offered in the market: its name, path and link, set together in the
 * constructor and replaceable one at a time through the setters, with no checks, so null or empty
 * values are kept as given.
 */
package real.piano.keyboard.app.free.utils.model;

public class SkinMarketModel {
    private String mSkinName;
    private String mSkinPath;
    private String mLink;

    public SkinMarketModel(String mSkinName, String mSkinPath, String mLink) {
        this.mSkinName = mSkinName;
        this.mSkinPath = mSkinPath;
        this.mLink = mLink;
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

    public String getLink() {
        return mLink;
    }

    public void setLink(String mLink) {
        this.mLink = mLink;
    }
}
