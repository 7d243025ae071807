package real.piano.keyboard.app.free.utils.actors.Toolbar;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

import real.piano.keyboard.app.free.utils.intarfaces.Constants;
import real.piano.keyboard.app.free.utils.stages.ToolBarStage;

/**
 * Draggable toolbar handle; dragging it horizontally moves the main stage camera, and its x is
 * clamped to the toolbar width.
 */
public class ScrollItem extends Actor implements Constants {
    /**
     * Назначение класса:
     * <p>
     * Объекты данного класса являются комплексными актёрами, созданными на основе спрайтов из папки assets
     * <p>
     * Созданием нового актёра является рутиной: берём, и вызываем конструктор в нужном месте кода
     * <p>
     * Ключевая фишка создания нового актёра:
     * <p>
     * создание нового актёра:
     * Актёр{
     * initResources(); - данный метод создаёт новые спрайты, присваевает им картинку,
     * устанавливает границы(по положению и габаритам актёра)
     * <p>
     * задаёт границы актёру(setBounds(startX, startY, sizeX, sizeY))
     * <p>
     * добавляется Listener
     * }
     * <p>
     * <p>
     * Методы:
     * draw
     * act
     * initResources - создание спрайтов, текстур, анимаций и т.д.
     */

    //примитивные переменные
    private float mStartX, mStartY, mSizeX, mSizeY, oldX, oldY;

    //объекты
    private Sprite sprite;

    //отдельные геттеры и сеттеры
    public float getOldX(){
        return oldX;
    }
    // меняется только координата x, y не используется
    public void changeCoords(float x, float y) {
        mStartX = x;
    }

    /**
     * initResources() runs before setBounds, so the sprite starts with zero bounds until the first
     * act().
     */
    public ScrollItem(float startX, float startY, float sizeX, float sizeY) {
        mStartX = startX;
        mStartY = startY;
        mSizeX = sizeX;
        mSizeY = sizeY;
        initResources();
        setBounds(mStartX, mStartY, sizeX, sizeY);
        addListener(new InputListener() {

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // The position at press time is the reference that drag offsets are added to.
                oldX = mStartX;
                oldY = mStartY;
                return true;
            }

            @Override
            public void touchDragged(InputEvent event, float x, float y, int pointer) {
                // Local x minus half the width keeps the item centred under the finger, relative
                // to where the drag started.
                changeCoords(x - getWidth() / 2 + oldX, y - getHeight() / 2 + oldY);
                // The camera moves only while the item stays strictly inside the toolbar, from 0
                // to the toolbar width minus the item width.
                if (mStartX > 0 && mStartX < ((ToolBarStage) (getStage())).getToolBarSizeX() - getWidth()) {
                    ((ToolBarStage) getStage()).changeMainStageCameraPosition(oldX + x);
                    Gdx.app.log("DrumItem_Drug", "x= " + x + " oldX=" + oldX);
                }
                super.touchDragged(event, x, y, pointer);
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                super.touchUp(event, x, y, pointer, button);
                // The actor's own x is updated only on release; during the drag just mStartX and
                // the sprite move.
                setX(mStartX);
            }
        });
    }

    ///////////МЕТОД, ПРОРИСОВЫВАЮЩИЙ КАДРЫ////////////
    public void draw(Batch batch, float parentAlpha) {
        // методу super.draw вызывается для задействования общего для всех актёров функционала
        super.draw(batch, parentAlpha);
        //тут рисуем спрайты актёров
        sprite.draw(batch);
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
        if(mStartX<=0)
            changeCoords(1, 1);
        else if(mStartX>=((ToolBarStage)getStage()).getToolBarSizeX()-getWidth())
            changeCoords(((ToolBarStage)getStage()).getToolBarSizeX()-getWidth()-1, 1);

        //спрайт отменяет позицию и размеры актёра
        sprite.setBounds(mStartX, mStartY, getWidth(), getHeight());

        //вызов функционала, доступного объектам класса Actor
        super.act(delta);
    }

    //метод, который создаёт новые спрайты, присваевает им картинку, устанавливает границы(по положению и габаритам актёра)
    public void initResources() {
        //инициализация спрайтов и текстур
        sprite = new Sprite(new Texture(Gdx.files.internal("img/toolbar/bg_scrollItem.png")));
        sprite.setBounds(getX(), getY(), getWidth(), getHeight());
    }
}
