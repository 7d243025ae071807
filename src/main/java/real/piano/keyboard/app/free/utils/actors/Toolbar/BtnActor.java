package real.piano.keyboard.app.free.utils.actors.Toolbar;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * Actor that draws a sprite made from a texture passed in, kept at the constructor's start
 * position.
 */
public class BtnActor extends Actor {
    /**
     * Назначение класса:
     * <p>
     * Объекты данного класса являются комплексными актёрами, созданными на основе переданной текстуры
     * <p>
     * Созданием нового актёра является рутиной: берём, и вызываем конструктор в нужном месте кода
     * <p>
     * Ключевая фишка создания нового актёра:
     * <p>
     * создание нового актёра:
     * Актёр{
     * создаётся спрайт из переданной текстуры, устанавливаются его границы
     * <p>
     * задаёт границы актёру(setBounds(startX, startY, sizeX, sizeY))
     * }
     * <p>
     * <p>
     * Методы:
     * draw
     * act
     * changeTexture - смена текстуры спрайта
     */

    //примитивные переменные
    private float mStartX, mStartY, mSizeX, mSizeY;

    //объекты
    private Sprite mSprite;
    private Texture mTexture;

    /////дефолтный конструктор
    public BtnActor() {
        // The no-argument form leaves mSprite null, so draw() and act() would throw on such an
        // instance.
        mStartX = 0;
        mStartY = 0;
        mSizeX = 0;
        mSizeY = 0;
    }
    ///////////РАБОЧАЯ ЧАСТЬ////////////////////
    public BtnActor(float startX, float startY, float sizeX, float sizeY, Texture texture) {
        //инициализация параметров
        mStartX = startX;
        mStartY = startY;
        mSizeX = sizeX;
        mSizeY = sizeY;
        mTexture = texture;

        //инициализация спрайтов и текстур
        mSprite = new Sprite(mTexture);
        // The actor's bounds are still zero here; act() resizes the sprite from the actor's width
        // and height each frame.
        mSprite.setBounds(getX(), getY(), getWidth(), getHeight());
        //установка границ актёра(чтобы можно было класть на него Listener)
        setBounds(mStartX, mStartY, mSizeX, mSizeY);
    }

    ///////////МЕТОД, ПРОРИСОВЫВАЮЩИЙ КАДРЫ////////////
    public void draw(Batch batch, float parentAlpha) {
        // методу super.draw вызывается для задействования общего для всех актёров функционала
        super.draw(batch, parentAlpha);
        //тут рисуем спрайты актёров
        mSprite.draw(batch);
    }

    ///////////МЕТОД, ПРОРИСОВЫВАЮЩИЙ КАДРЫ////////////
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
     * The sprite keeps its bounds, so the new texture is stretched to the same rectangle.
     */
    public void changeTexture(Texture texture){
        mSprite.setTexture(texture);
    }
}
