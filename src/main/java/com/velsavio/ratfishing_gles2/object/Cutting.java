/*
 * Wraps a single sprite reference, null until a caller assigns it.
 */
package com.velsavio.ratfishing_gles2.object;

import org.andengine.entity.sprite.Sprite;

public class Cutting {
    public Sprite sprite;
}
