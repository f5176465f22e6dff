/*
 * An ArrayList whose add and addAll return false and leave the list unchanged when handed null,
 * instead of storing a null element or throwing.
 */
package com.velsavio.ratfishing_gles2.management;

import java.util.ArrayList;
import java.util.Collection;

public class CustomList<E> extends ArrayList<E> {
    @Override
    public boolean addAll(Collection collection) {
        if (collection != null) {
            return super.addAll(collection);
        }
        return false;
    }

    @Override
    public boolean add(E e) {
        if (e != null) {
            return super.add(e);
        }
        return false;
    }
}
