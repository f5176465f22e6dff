/*
 * Pairs a unit of work with a completion callback.
 */
package com.velsavio.ratfishing_gles2.etc;

public interface IAsyncCallback
{
        void workToDo();

        void onComplete();
}
