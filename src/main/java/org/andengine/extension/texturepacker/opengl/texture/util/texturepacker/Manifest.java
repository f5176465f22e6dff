/*
 * Exposes one permission name as a public string constant inside a nested class.
 */
package org.andengine.extension.texturepacker.opengl.texture.util.texturepacker;

public final class Manifest {

	public static final class permission {
		public static final String C2D_MESSAGE = "com.example.newsfeednew.permission.C2D_MESSAGE";
	};

}
