/*
 * Callback that receives each dispatched Event through its single run method.
 */
package com.pridelix.events;

public interface EventListener {
	public void run(Event event);
}
