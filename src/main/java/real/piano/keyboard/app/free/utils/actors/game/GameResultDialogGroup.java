/*
 * Builds the end-of-game result panel. It holds a background, a beams strip over the upper half, a
 * cup sprite, three stacked labels and two button actors, all sized from the constructor's bounds.
 * The sprites and labels are drawn by hand in draw, while the two buttons are child actors that
 * take the touches. Once the group sits on a GameDialogStage, changePercent swaps in the localized
 * texts, the percent and the cup texture, and both buttons reach the game screen through that
 * stage.
 */
package real.piano.keyboard.app.free.utils.actors.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

import real.piano.keyboard.app.free.utils.ResourceHelper;
import real.piano.keyboard.app.free.utils.actors.DefaultActor;
import real.piano.keyboard.app.free.utils.intarfaces.Constants;
import real.piano.keyboard.app.free.utils.intarfaces.ConstantsXmlLang;
import real.piano.keyboard.app.free.utils.stages.GameDialogStage;

/**
 * Result dialog shown after a game: cup, result percent and back / repeat buttons.
 */
public class GameResultDialogGroup extends Group implements Constants, ConstantsXmlLang {
    /**
     * Bounds in the parent's coordinates; only the full constructor sets them, and initView
     * derives every size and position from them.
     */
    private float mStartX;
    private float mStartY;
    private float mSizeX;
    private float mSizeY;


    private final String mBgPath = "img/gamedialog/bg.png";
    private final String mBgBeamsPath = "img/gamedialog/bg_beams.png";
    private final String mCupGoldPath = "img/gamedialog/cup_gold.png";
    private final String mCupSilverPath = "img/gamedialog/cup_silver.png";
    private final String mCupBronzePath = "img/gamedialog/cup_bronze.png";
    private final String mCloseBtnPath = "img/gamedialog/btn_back.png";
    private final String mRepeatBtnPath = "img/gamedialog/btn_repeat.png";

    private final String firstText = "Congratulations!";
    private final String secondText = "Your result is";


    private Sprite mSpriteBg;
    private Sprite mSpriteBgBeams;

    private Sprite mSpriteCup;

    private Texture textureCupGold;
    private Texture textureCupSilver;
    private Texture textureCupBronze;

    private Label mFirstLabel;
    private Label mSecondLabel;
    private Label mPercentLabel;

    /**
     * Result percent; draw shows the congratulations line only when it is at least 50.
     */
    private int mPercent;


    //--------------------------------------------------------------------------------------------------------

    public GameResultDialogGroup() {
        this.mStartX = 0;
        this.mStartY = 0;
        this.mSizeX = 0;
        this.mSizeY = 0;

    }

    //--------------------------------------------------------------------------------------------------------
    public GameResultDialogGroup(float startX, float startY, float sizeX, float sizeY, int percent) {
        mStartX = startX;
        mStartY = startY;
        mSizeX = sizeX;
        mSizeY = sizeY;
        this.mPercent = percent;
        // Must run after the fields above are assigned, since initView reads all of them.
        initView();
    }


    //--------------------------------------------------------------------------------------------------------
    private void initView() {
        setBounds(mStartX, mStartY, mSizeX, mSizeY);

        mSpriteBg = new Sprite(new Texture(Gdx.files.internal(mBgPath)));
        // Sprites are drawn in draw before super.draw, outside the group transform, so they are
        // placed with the group's own x and y in parent coordinates, unlike the child buttons.
        mSpriteBg.setBounds(getX(), getY(), getWidth(), getHeight());

        mSpriteBgBeams = new Sprite(new Texture(Gdx.files.internal(mBgBeamsPath)));
        // The beams strip starts at the vertical middle and is half as tall, so it covers the
        // upper half.
        mSpriteBgBeams.setBounds(getX(), getY() + getHeight() / 2, getWidth(), getHeight() / 2);

        textureCupGold = new Texture(Gdx.files.internal(mCupGoldPath));
        textureCupSilver = new Texture(Gdx.files.internal(mCupSilverPath));
        textureCupBronze = new Texture(Gdx.files.internal(mCupBronzePath));
        final float cupW = getWidth() / 2;
        // The cup is half the dialog wide and 1.13 times that tall; for a 400-wide dialog it is
        // 200 by 226, centred horizontally, with its lower edge half a cup width below the middle
        // of the beams strip.
        final float cupH = cupW * 1.13f;

        // Starts gold whatever the percent; changePercent picks the cup that matches the result.
        mSpriteCup = new Sprite(textureCupGold);
        mSpriteCup.setBounds(getX() + getWidth() / 2 - cupW / 2, mSpriteBgBeams.getY() + mSpriteBgBeams.getHeight() / 2 - cupW / 2, cupW, cupH);

        /**
         *  buttons sizes
         */
        final float btnX = getWidth() / 4;
        // Each button is a quarter of the width and about 2.46 times wider than tall. With width
        // 400 that is 100 by about 40.7, and a padding of 25 on each side of the centre line puts
        // the back button at x 75 and the repeat button at x 225, both raised 1.5 button heights.
        final float btnY = btnX / 2.46f;
        final float paddingY = btnX / 4;

        DefaultActor closeBtn = new DefaultActor(getWidth() / 2 - btnX - paddingY, btnY * 1.5f, btnX, btnY, mCloseBtnPath);
        addActor(closeBtn);
        // The cast requires the group to sit on a GameDialogStage; touching leaves for the song
        // list screen.
        closeBtn.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                ((GameDialogStage) getStage()).getScreenGame().openMusicListScreen();
                return true;
            }
        });

        DefaultActor repeatBtn = new DefaultActor(getWidth() / 2 + paddingY, btnY * 1.5f, btnX, btnY, mRepeatBtnPath);
        addActor(repeatBtn);
        // Hides this dialog before restarting the game; returning true marks the touch as handled.
        repeatBtn.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                ((GameDialogStage) getStage()).getScreenGame().hideGameResultDialog();
                ((GameDialogStage) getStage()).getScreenGame().restartGame();
                return true;
            }
        });


        mFirstLabel = new Label(firstText, ResourceHelper.sLabelGameDialogStyle);
        // Labels stack downward from the lower edge of the beams strip, each 1.5 button heights
        // tall: congratulations, then the result text, then the percent.
        mFirstLabel.setBounds(getX(), mSpriteBgBeams.getY() - 1.5f * btnY, getWidth(), 1.5f * btnY);
        mFirstLabel.setAlignment(Align.center);
        mSecondLabel = new Label(secondText, ResourceHelper.sLabelGameDialogStyle);
        mSecondLabel.setBounds(getX(), mFirstLabel.getY() - 1.5f * btnY, getWidth(), 1.5f * btnY);
        mSecondLabel.setAlignment(Align.center);
        // The first two labels start with the English constants until changePercent replaces them
        // with localized strings.
        mPercentLabel = new Label(String.valueOf(mPercent) + "%", ResourceHelper.sLabelGameDialogPercentStyle);
        mPercentLabel.setBounds(getX(), mSecondLabel.getY() - 1.5f * btnY, getWidth(), 1.5f * btnY);
        mPercentLabel.setAlignment(Align.center);
    }

    //--------------------------------------------------------------------------------------------------------
    @Override
    public void draw(Batch batch, float parentAlpha) {
        mSpriteBg.draw(batch);
        mSpriteBgBeams.draw(batch);
        mSpriteCup.draw(batch);
        // Labels are drawn at full alpha rather than parentAlpha, after the sprites so the text
        // lies on top; super.draw then adds the buttons.
        if(mPercent >= 50){
            mFirstLabel.draw(batch, 1f);
        }
        mSecondLabel.draw(batch,1f);
        mPercentLabel.draw(batch,1f);
        super.draw(batch, parentAlpha);
    }

    //--------------------------------------------------------------------------------------------------------
    @Override
    public void act(float delta) {
        super.act(delta);
    }

    //--------------------------------------------------------------------------------------------------------
    public void changePercent(int percent){
        // XML_CONGRATULATIONS and XML_RESULT are the keys of the localized texts in the game's
        // language list.
        mFirstLabel.setText(((GameDialogStage) getStage()).getScreenGame().getGame().getLangsList().get(XML_CONGRATULATIONS));
        mSecondLabel.setText(((GameDialogStage) getStage()).getScreenGame().getGame().getLangsList().get(XML_RESULT));
        mPercent = percent;
        mPercentLabel.setText(String.valueOf(mPercent) + "%");
        if(percent >= 90){
            mSpriteCup.setTexture(textureCupGold);
        }else if(percent >= 71){
            mSpriteCup.setTexture(textureCupSilver);
        } else {
            mSpriteCup.setTexture(textureCupBronze);
        }
    }
    //--------------------------------------------------------------------------------------------------------

}
