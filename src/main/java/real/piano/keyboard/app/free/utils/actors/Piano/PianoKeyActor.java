package real.piano.keyboard.app.free.utils.actors.Piano;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Timer;

import real.piano.keyboard.app.free.utils.ResourceHelper;
import real.piano.keyboard.app.free.utils.SharedPreferencesFile;
import real.piano.keyboard.app.free.utils.intarfaces.Constants;
import real.piano.keyboard.app.free.utils.stages.PianoStage;

public class PianoKeyActor extends Actor implements Constants {
    //ПРИМИТИВНЫЕ ПЕРЕМЕННЫЕ
    private int mSkinNumber = 0;
    private boolean isResize = false;
    private boolean isPlaying = false;
    private String mSoundPath;
    boolean isDown = false;
    private float mStartX, mStartY, mSizeX, mSizeY;

    //ОБЪЕКТЫ
    //Спрайты
    private Sprite mSprite;
    private Texture mTextureUp;
    private Texture mTextureDown;

    private Label mKeyNameLabel;

    private String mKeyName;
    private int mType;
    private int mGameKeyType;
    private Sound mSound, mSoundShort;

    //ДЕФОЛТНЫЙ КОНСТРУКТОР
    public PianoKeyActor() {
        mStartX = 0;
        mStartY = 0;
        mSizeX = 0;
        mSizeY = 0;
        mType = 0;
    }

    //РАБОЧАЯ ЧАСТЬ //////////////////////////////////////////////////////////////////////////////////////////////////////////
    public PianoKeyActor(float startX, float startY, float sizeX, float sizeY,
                         final int type, Sound sound, Sound soundShort, String keyName) {

        //ИНИЦАЛИЗАЦИЯ В КОНСТРУКТОРЕ ЗНАЧЕНИЙ(с учётом аргументов конструктора)
        mStartX = startX;
        mStartY = startY;
        mSizeX = sizeX;
        mSizeY = sizeY;
        mType = type;
        mSound = sound;
        mSoundShort = soundShort;
        mKeyName = keyName;

        // Only skin 1 is honoured; any other stored value falls back to skin 0, so the texture
        // lists need at least two entries.
        if (SharedPreferencesFile.getSkinNumber() == SKINS_VINTAGE)
            mSkinNumber = SharedPreferencesFile.getSkinNumber();
        else mSkinNumber = 0;//установка стандартной темы

        // Starts with the white-up texture; the switch below replaces it with the texture for the
        // key's type.
        mSprite = new Sprite(ResourceHelper.pianoKeyWhiteUpTextureList.get(mSkinNumber));//инициализация
        // спрайта(на вид клавиатуры)
        switch (mType) {
            case PIANO_KEY_BLACK_UP://чёрная клавиша
                mGameKeyType = BLACK_KEY;
                mTextureUp = ResourceHelper.pianoKeyBlackUpTextureList.get(mSkinNumber);
                mTextureDown = ResourceHelper.pianoKeyBlackDownTextureList.get(mSkinNumber);
                break;

            case PIANO_KEY_WHITE_UP://не граничащая белая клавиша
                mGameKeyType = WHITE_KEY;
                mTextureUp = ResourceHelper.pianoKeyWhiteUpTextureList.get(mSkinNumber);
                mTextureDown = ResourceHelper.pianoKeyWhiteDownTextureList.get(mSkinNumber);
                break;

            case PIANO_KEY_WHITE_LEFT_UP://левая
                mGameKeyType = WHITE_KEY;
                mTextureUp = ResourceHelper.pianoKeyWhiteLeftUpTextureList.get(mSkinNumber);
                mTextureDown = ResourceHelper.pianoKeyWhiteLeftDownTextureList.get(mSkinNumber);

                break;

            case PIANO_KEY_WHITE_RIGHT_UP://правая
                mGameKeyType = WHITE_KEY;
                mTextureUp = ResourceHelper.pianoKeyWhiteRightUpTextureList.get(mSkinNumber);
                mTextureDown = ResourceHelper.pianoKeyWhiteRightDownTextureList.get(mSkinNumber);

                break;

            case PIANO_KEY_WHITE_CENTER_UP://центральная
                mGameKeyType = WHITE_KEY;
                mTextureUp = ResourceHelper.pianoKeyWhiteCenterUpTextureList.get(mSkinNumber);
                mTextureDown = ResourceHelper.pianoKeyWhiteCenterDownTextureList.get(mSkinNumber);

                break;
        }
        mSprite.setTexture(mTextureUp);//установка текстур
        mSprite.setBounds(getX(), getY(), getWidth(), getHeight());//установка ГРАНИЦ спрайта

        //установка границ актёра(чтобы можно было класть на него Listener)
        setBounds(mStartX, mStartY, mSizeX, mSizeY);

        //инициализация надписи клавиши
        mKeyNameLabel = new Label(mKeyName, ResourceHelper.sLabelPianoKeyNameStyle);
        // The label sits one key-width above the key's bottom edge and takes a third of the key
        // height.
        mKeyNameLabel.setBounds(getX(), getY() + getWidth(), getWidth(), getHeight() / 3);
        mKeyNameLabel.setAlignment(Align.center);

        //listener
        addListener(new InputListener() {

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                isDown = true;
                isResize = true;
                // Marking the key as playing stops hit() from triggering a second sound for the
                // same press.
                isPlaying = true;
                // The cast assumes this actor always lives on a PianoStage; with the pedal on the
                // long sample plays, otherwise the short one.
                if (((PianoStage) getStage()).isPedalActive())
                    mSound.play();
                else
                    mSoundShort.play();
                mSprite.setTexture(mTextureDown);
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                super.touchUp(event, x, y, pointer, button);
                mSprite.setTexture(mTextureUp);
                isDown = false;
            }
        });
    }

    //МЕТОД, ПРОРИСОВЫВАЮЩИЙ КАДРЫ////////////
    public void draw(Batch batch, float parentAlpha) {
        // метод super.draw вызывается для задействования
        // общего для всех актёров функционала
        super.draw(batch, parentAlpha);
        // тут рисуем спрайты актёров
        mSprite.draw(batch);
        //отрисовка названия клавиши
        if (mGameKeyType == WHITE_KEY)//ОТРИСОВЫВАЕМ БЕЛУЮ ДОРОЖКУ
            if (SharedPreferencesFile.isPianoKeyNameActive())
                mKeyNameLabel.draw(batch, 1);
    }

    //метод, прорисовывающий кадры(для актёров, взаимодействующих с пользователем)
    public void act(float delta) {
        /**
         * Метод act вызывается каждый цикл работы сцены(каждый кадр)
         * <p>
         * Назначение методу:
         * В методе act актер обновляет свое состояние, в том числе,
         * этот метод вызывает анимации. В качестве параметра
         * ему всегда передается время,
         * которое прошло с момента предыдущего вызова
         */
        //спрайт отменяет позицию и размеры актёра
        mSprite.setBounds(mStartX, mStartY, getWidth(), getHeight());


        //вызов функционала, доступного объектам класса Actor
        super.act(delta);
    }

    /**
     * Called by the stage for hit testing, also during drags, so sliding a finger across keys
     * plays each key it enters once.
     */
    public Actor hit(float x, float y, boolean touchable) {
        //установка границ чёрных клавиш(по y)
        if (!isDown && x > 1.5f && x < getWidth() - 1.5f && y > 0 && y < getHeight()) {
            switch (mType) {
                case PIANO_KEY_BLACK_UP://чёрная клавиша
                    checkAndPlay();
                    break;

                case PIANO_KEY_WHITE_UP://не граничащая белая клавиша
                    checkAndPlay();
                    break;

                case PIANO_KEY_WHITE_LEFT_UP://левая
                    // Above the black-key line the whole width counts; below it only the part left
                    // of the 7.692308-unit strip where a black key covers this key.
                    if (y < PIANO_KEY_START_Y_BLACK || x < getWidth() - 7.692308f)
                        checkAndPlay();
                    break;

                case PIANO_KEY_WHITE_RIGHT_UP://правая
                    // Mirrors case 4: over the black keys' height only the part right of the black
                    // key on the left counts.
                    if (y < PIANO_KEY_START_Y_BLACK || x > 7.692308f)
                        checkAndPlay();
                    break;

                case PIANO_KEY_WHITE_CENTER_UP://центральная
                    // Black keys lie on both sides, so over their height only the middle counts.
                    if (y < PIANO_KEY_START_Y_BLACK || (x < getWidth() - 7.692308f &&
                            x > 7.692308f))
                        checkAndPlay();

                    break;
            }
            // Returning this inside the key area keeps the stage routing events here even when no
            // sound is started.
            return this;//чтобы клавиша правильно реагировала на нажатие
        }
        // Touching an edge strip resets the key so it can play again when the pointer moves back
        // inside.
        if (((x > 0 && x <= 1.5f) || (x >= getWidth() - 1.5f && x < getWidth())) && y > 0 && y < getHeight()) {
            mSprite.setTexture(mTextureUp);
            isPlaying = false;
            isDown = false;
            return this;
        }
        return null;
    }

    ////////////МЕТОД, ДЕТЕКТИРУЮЩИЙ КОГДА ПРОИГРЫВАТЬ ЗВУК КЛАВИШИ
    private void playSound() {
        // Plays only while the stage reports a pressed pointer and the key is not already sounding
        // for this press.
        if (((PianoStage) getStage()).isTouchDown() && !isPlaying) {
            clickAnimation();
            isResize = true;
            if (((PianoStage) getStage()).isPedalActive())
                mSound.play();
            else
                mSoundShort.play();
        }
    }

    /**
     * isPlaying is set even when no sound started, so the key stays silent until reset through an
     * edge strip or setPlaying(false).
     */
    private void checkAndPlay() {
        playSound();
        isPlaying = true;
    }

    /**
     * сеттеры
     */
    public void setPlaying(boolean isPlaying) {
        this.isPlaying = isPlaying;
    }

    public void setDown(boolean isDown) {
        this.isDown = isDown;
    }

    ///////////////////////МЕТОД, СОЗДАЮЩИЙ анимацию нажатия на клавишу
    private void clickAnimation() {
        mSprite.setTexture(mTextureDown);
        // Shows the pressed texture for 0.15 seconds, then restores the up texture whether or not
        // the pointer has lifted.
        Timer.schedule(new Timer.Task() {
            @Override
            public void run() {
                mSprite.setTexture(mTextureUp);
            }
        }, 0.15f);
    }

    public void setTextureUp() {
        mSprite.setTexture(mTextureUp);
    }
}
