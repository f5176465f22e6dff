/*
 * Exposes one permission-name string constant in a nested class.
 */
package com.mopub.mobileads;

public final class Manifest
{
    public static final class permission
    {
        public static final String C2D_MESSAGE="com.velsavio.newsfeednew.permission.C2D_MESSAGE";
    }
}
