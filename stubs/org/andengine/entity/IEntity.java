// Stand-in for AndEngine's IEntity (no drawing); see README "Stand-ins".
package org.andengine.entity;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.modifier.IEntityModifier;

/**
 * Declares only part of AndEngine's IEntity, which also has hooks such as onAttached and
 * onDetached and drawing methods.
 */
public interface IEntity extends IUpdateHandler {
    float getX();
    float getY();
    void setPosition(float pX, float pY);

    float getRotation();
    void setRotation(float pRotation);
    float getRotationCenterX();
    float getRotationCenterY();
    void setRotationCenter(float pX, float pY);
    float getScaleX();
    float getScaleY();
    void setScale(float pScale);
    void setScale(float pScaleX, float pScaleY);
    float getScaleCenterX();
    float getScaleCenterY();
    void setScaleCenter(float pX, float pY);

    void setAlpha(float pAlpha);
    void setColor(float pRed, float pGreen, float pBlue);
    void setColor(float pRed, float pGreen, float pBlue, float pAlpha);

    boolean isVisible();
    void setVisible(boolean pVisible);

    IEntity getParent();
    void setParent(IEntity pParent);
    boolean hasParent();
    void attachChild(IEntity pEntity);
    boolean detachChild(IEntity pEntity);
    boolean detachSelf();
    void detachChildren();
    int getChildCount();
    IEntity getChild(int pIndex);
    IEntity getFirstChild();
    IEntity getLastChild();
    int getZIndex();
    void setZIndex(int pZIndex);
    void sortChildren();

    void registerEntityModifier(IEntityModifier pEntityModifier);
    void clearEntityModifiers();
    void registerUpdateHandler(IUpdateHandler pUpdateHandler);
    boolean unregisterUpdateHandler(IUpdateHandler pUpdateHandler);

    float[] convertLocalToSceneCoordinates(float pX, float pY);
    float[] convertSceneToLocalCoordinates(float pX, float pY);

    Object getUserData();
    void setUserData(Object pUserData);
}
