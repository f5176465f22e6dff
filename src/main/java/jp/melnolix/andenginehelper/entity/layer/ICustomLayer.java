/*
 * Layer contract: width and height accessors plus destroy for teardown.
 */
package jp.melnolix.andenginehelper.entity.layer;

public interface ICustomLayer {
    void destroy();
    float getWidth();
    float getHeight();
    void setWidth(float width);
    void setHeight(float height);
}
