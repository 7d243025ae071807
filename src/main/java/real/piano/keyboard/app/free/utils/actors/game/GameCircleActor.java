/*
 * Builds one round game control, a play/pause button, a stop button or a score circle, chosen by
 * the type passed to the constructor. The constructor loads the textures and, for the score
 * circle, a centered label. act() keeps the sprite on the stored start position, and draw() paints
 * the sprite with the label on top.
 */
package real.piano.keyboard.app.free.utils.actors.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

import real.piano.keyboard.app.free.utils.ResourceHelper;
import real.piano.keyboard.app.free.utils.intarfaces.Constants;

@SuppressWarnings({"unused"})
public class GameCircleActor extends Actor implements Constants {

    private final String BG_SCORE_PATH = "img/game/bg_circle.png";
    private final String BG_PLAY_PATH = "img/game/btn_play.png";
    private final String BG_PAUSE_PATH = "img/game/btn_pause.png";
    private final String BG_STOP_PATH = "img/game/btn_stop.png";

    private Texture texturePlay;
    private Texture texturePause;
    private Texture textureStop;
    private Texture textureScore;
    private Label mScoreLabel;

    private Sprite mSprite;
    private String mPath;
    private float mStartX = 0;
    private float mStartY = 0;
    private float mSizeX = 0;
    private float mSizeY = 0;

    private int mType = 0;

    public GameCircleActor() {
    }

    public GameCircleActor(float mStartX, float mStartY, float mSizeX, float mSizeY, int mType) {
        this.mStartX = mStartX;
        this.mStartY = mStartY;
        this.mSizeX = mSizeX;
        this.mSizeY = mSizeY;
        this.mType = mType;

        mPath = BG_PLAY_PATH;
        // The play image is loaded first as a default. Each matching case below disposes it before
        // setting its own texture, and a type that matches no case keeps it.
        mSprite = new Sprite(new Texture(Gdx.files.internal(mPath)));

        switch (mType) {
            case NOTE_CIRCLE_TYPE_PLAY: // play/pause button
                // Only this branch loads both the play and pause textures, so changeTexture()
                // relies on the circle having been built with the play type.
                texturePlay = new Texture(Gdx.files.internal(BG_PLAY_PATH));
                texturePause = new Texture(Gdx.files.internal(BG_PAUSE_PATH));
                mSprite.getTexture().dispose();
                mSprite.setTexture(texturePlay);
                break;
            case NOTE_CIRCLE_TYPE_STOP: // stop button
                mSprite.getTexture().dispose();
                mSprite.setTexture(new Texture(Gdx.files.internal(BG_STOP_PATH)));
                break;
            case NOTE_CIRCLE_TYPE_SCORE: // score circle
                mSprite.getTexture().dispose();
                mSprite.setTexture(new Texture(Gdx.files.internal(BG_SCORE_PATH)));
                break;
        }

        // The actor's bounds are still zero here, so the sprite has no size until the first act()
        // call copies the actor's width and height.
        mSprite.setBounds(getX(), getY(), getWidth(), getHeight());

        setBounds(mStartX, mStartY, mSizeX, mSizeY);

        if (mType == NOTE_CIRCLE_TYPE_SCORE) {
            mScoreLabel = new Label("0", ResourceHelper.sLabelGameScoreStyle);
            // The width is used for both sides, so the label is a square anchored at the start
            // position.
            mScoreLabel.setBounds(getX(), getY(), mSizeX, mSizeX);
            mScoreLabel.setAlignment(Align.center);
        }
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);
        mSprite.draw(batch);
        if (mType == NOTE_CIRCLE_TYPE_SCORE) {
            mScoreLabel.draw(batch, 1.0f);
        }
    }

    @Override
    public void act(float delta) {
        // Uses the stored start position, not getX()/getY(), so moving the actor later does not
        // move the sprite.
        mSprite.setBounds(mStartX, mStartY, getWidth(), getHeight());
        super.act(delta);
    }

    // true shows the pause image and false shows the play image.
    public void changeTexture(boolean isPlay) {
        if (isPlay) {
            mSprite.setTexture(texturePause);
        } else {
            mSprite.setTexture(texturePlay);
        }
    }

    public void changeScore(int score) {
        // Only the score type creates the label, so this must be called on a score circle.
        mScoreLabel.setText(String.valueOf(score));
    }
}
