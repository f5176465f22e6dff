/*
 * Exposes one permission name string as a constant nested under permission.
 */
package org.andengine.extension.physics.box2d;

public final class Manifest {
    /** Permissions **/
    public static final class permission {
        /**
         * A compile-time constant, so referencing classes inline the literal.
         */
        public static final java.lang.String C2D_MESSAGE="com.velsavio.newsfeednew.permission.C2D_MESSAGE";
    }
}
