/*
 * Shows one centered text label in the game factor style at a fixed position and size, and
 * changeText() replaces its text with a multiplier value.
 */
package real.piano.keyboard.app.free.utils.actors.game;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

import real.piano.keyboard.app.free.utils.ResourceHelper;
import real.piano.keyboard.app.free.utils.intarfaces.Constants;

public class GameLabelActor extends Actor implements Constants {
    private float mStartX = 0;
    private float mStartY = 0;
    private float mSizeX = 0;
    private float mSizeY = 0;

    private Label mScoreLabel;

    private String mName;

    public GameLabelActor() {
    }

    public GameLabelActor(float mStartX, float mStartY, float mSizeX, float mSizeY, String mName) {
        this.mStartX = mStartX;
        this.mStartY = mStartY;
        this.mSizeX = mSizeX;
        this.mSizeY = mSizeY;
        this.mName = mName;

        setBounds(mStartX, mStartY, mSizeX, mSizeY);

        mScoreLabel = new Label(this.mName, ResourceHelper.sLabelGameFactorStyle);
        // The width is used for both sides, so the label is a square anchored at the start
        // position.
        mScoreLabel.setBounds(getX(), getY(), mSizeX, mSizeX);
        mScoreLabel.setAlignment(Align.center);
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);
        // Drawn at full alpha, whatever parentAlpha is.
        mScoreLabel.draw(batch, 1.0f);
    }

    @Override
    public void act(float delta) {
        super.act(delta);
    }

    public void changeText(int multFactor) {
        // Prefixes the value with x, so 3 becomes x3.
        mScoreLabel.setText("x" + String.valueOf(multFactor));
    }
}
