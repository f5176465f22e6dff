/*
 * Holds a single permission name as a string constant inside a nested class.
 */
package org.andengine;

public final class Manifest { 
    public static final class permission { 
        public static final String C2D_MESSAGE="com.velsavio.newsfeednew.permission.C2D_MESSAGE";
    } 
}
