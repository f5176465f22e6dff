/*
 * Marker interface with no members, implemented by the texture-based sprite.
 */
package jp.melnolix.andenginehelper.entity.sprite;

public interface ICustomSprite {
}
