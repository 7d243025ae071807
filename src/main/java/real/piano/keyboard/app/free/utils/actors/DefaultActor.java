package real.piano.keyboard.app.free.utils.actors;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * Scene2d actor that draws one sprite loaded from an internal asset path and keeps it pinned to
 * the start position given to the constructor.
 */
public class DefaultActor extends Actor {
    /**
     * Назначение класса:
     * <p>
     * Объекты данного класса являются комплексными актёрами, созданными на основе спрайтов из папки assets
     * <p>
     * <p>
     * Краткая структура:
     * <p>
     * создание нового актёра:
     * Актёр{
     * спрайт - картинка актёра
     * <p>
     * <p>
     * Методы:
     * draw
     * act
     * changeTexture - смена текстуры спрайта
     */

    private float mStartX, mStartY, mSizeX, mSizeY;
    private Sprite mSprite;
    private String mPath;


    //////////ДЕФОЛТНЫЙ КОНСТРУКТОР
    public DefaultActor() {
        // The no-argument form leaves mSprite null, so draw() and act() would throw on such an
        // instance.
        mStartX = 0;
        mStartY = 0;
        mSizeX = 0;
        mSizeY = 0;
        // The path is kept only to load the texture once in the constructor.
        mPath = "";
    }

    //////////РАБОЧАЯ ЧАСТЬ //////////////////////////////////////////////////////////////////////////////////////////////////////////
    public DefaultActor(float startX, float startY, float sizeX, float sizeY, String path) {
        //иницализация в конструторе значений
        mStartX = startX;
        mStartY = startY;
        mSizeX = sizeX;
        mSizeY = sizeY;
        mPath = path;
        //инициализация спрайтов и текстур
        mSprite = new Sprite(new Texture(Gdx.files.internal(mPath)));
        // The actor's bounds are not set yet here, so this gives the sprite a zero-size rectangle
        // at the origin; act() later resizes it from the actor.
        mSprite.setBounds(getX(), getY(), getWidth(), getHeight());
        //установка границ актёра(чтобы можно было класть на него Listener)
        setBounds(mStartX, mStartY, mSizeX, mSizeY);
    }

    ///////////МЕТОД, ПРОРИСОВЫВАЮЩИЙ КАДРЫ////////////
    public void draw(Batch batch, float parentAlpha) {
        // методу super.draw вызывается для задействования
        // общего для всех актёров функционала
        super.draw(batch, parentAlpha);
        //тут рисуем спрайты актёров
        mSprite.draw(batch);
    }

    ///////////МЕТОД, ПРОРИСОВЫВАЮЩИЙ КАДРЫ////////////
    //актёры, взаимодействующие с пользователем
    public void act(float delta) {
        /**
         * Особенность:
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
     * Only the sprite's texture changes; the new texture is drawn stretched to the current sprite
     * bounds.
     */
    public void changeTexture(Texture texture) {
        mSprite.setTexture(texture);
    }
}
