/*
 * Base layer entity with an optional solid background rectangle, width and height fields, an id
 * and a name. Event dispatch is delegated to an EventDispatcherImpl. Subclasses tear down by
 * overriding onDestroy and detachTargets. destroy marks the layer, runs onDestroy at once and
 * queues detachTargets onto the engine's update thread.
 */
package jp.melnolix.andenginehelper.entity.layer;

import com.pridelix.events.Event;
import com.pridelix.events.EventDispatcher;
import com.pridelix.events.EventListener;

import jp.melnolix.andenginehelper.util.App;

import org.andengine.engine.Engine;
import org.andengine.entity.Entity;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.Scene;

public class CustomLayer extends Entity implements ICustomLayer, EventDispatcher {
    protected String name = "";
    protected int id;
    protected float width;
    protected float height;
    protected Scene scene;
    protected Rectangle background;
    /**
     * Set true by destroy and never reset here, so callers can tell the layer is being torn down.
     */
    protected Boolean willDetach = false;
    protected EventDispatcherImpl dispatcher = new EventDispatcherImpl();

    // --------------------------------------------------------------------------
    // Constructor
    // --------------------------------------------------------------------------
    public CustomLayer(Scene scene, Engine engine) {
        super(0,0);
        this.scene = scene;
        // width and height are still 0 here, so the background starts with no size and hidden;
        // only setBackground sizes and shows it.
        this.background = new Rectangle(0, 0, this.width, this.height, engine.getVertexBufferObjectManager());
        this.background.setVisible(false);
        this.attachChild(this.background);
    }
    // --------------------------------------------------------------------------
    // Public function
    // --------------------------------------------------------------------------
    // getter
    public String getName() { return this.name; }
    public int getId() { return this.id; }
    public Boolean getWillDetach() { return this.willDetach; }
    public float getWidth(){return this.width;}
    public float getHeight(){return this.height;}

    // setter
    public void setName(String name){this.name = name;}
    public void setId(int id){this.id = id;}
    /**
     * Only updates the stored size; the background rectangle keeps its own size unless
     * setBackground is called.
     */
    public void setWidth(float width){this.width = width;}
    public void setHeight(float height){this.height = height;}

    // destroy action
    public void destroy() {
        // The flag is set before onDestroy, so overrides already see the layer as detaching.
        // detachTargets runs later on the update thread, where AndEngine expects children to be
        // detached.
        this.willDetach = true;
        this.onDestroy();

        this.reserveDetach(App.getInstance().getEngine());
    }

    // event dispatch system
    @Override
    public void addEventListener(String type, EventListener l) {
        // Each event method forwards unchanged to the delegate dispatcher.
        this.dispatcher.addEventListener(type, l);
    }

    @Override
    public void removeAllListeners() {
        this.dispatcher.removeAllListeners();
    }

    @Override
    public void removeEventlistener(String type, EventListener l) {
        this.dispatcher.removeEventlistener(type, l);
    }

    @Override
    public void dispatchEvent(Event e) {
        this.dispatcher.dispatchEvent(e);
    }

    @Override
    public boolean willTrigger(String type) {
        return this.dispatcher.willTrigger(type);
    }

    // set background color
    public void setBackground(float w, float h, float red, float green, float blue, float alpha) {
        // Keeps the layer size and the background size in step; this is the only path that makes
        // the background visible.
        this.setWidth(w);
        this.setHeight(h);
        this.background.setColor(red, green, blue, alpha);
        this.background.setWidth(w);
        this.background.setHeight(h);
        this.background.setVisible(true);
    }
    // --------------------------------------------------------------------------
    // Protected function
    // --------------------------------------------------------------------------
    protected void onDestroy(){}
    protected void detachTargets(){}

    protected void reserveDetach(Engine engine) {
        engine.runOnUpdateThread(new Runnable() {
            @Override
            public void run() {
                detachTargets();
            }
        });
    }
}
