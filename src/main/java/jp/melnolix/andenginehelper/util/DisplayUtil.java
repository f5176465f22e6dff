/*
 * Gives an entity's position in root coordinates by adding its own X and Y to those of every
 * ancestor except the root.
 */
package jp.melnolix.andenginehelper.util;

import android.graphics.PointF;

import org.andengine.entity.IEntity;

public class DisplayUtil {
	public static PointF localToGlobal(IEntity pEntity){
		float difX, difY;
		difX = pEntity.getX();
		difY = pEntity.getY();
		IEntity parent = pEntity.getParent();
		// Stops before the topmost ancestor, whose offset is not added. For example, (10,5) inside
		// a layer at (100,0) gives (110,5).
		while(parent!=null && parent.getParent()!=null){
			difX += parent.getX();
			difY += parent.getY();
			parent = parent.getParent();
		}
		
		return new PointF(difX, difY);
	}
}
