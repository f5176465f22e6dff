/*
 * Marker type for clipping layers; adds nothing to the layer contract.
 */
package jp.melnolix.andenginehelper.entity.layer;

public interface IClipLayer extends ICustomLayer {
}
