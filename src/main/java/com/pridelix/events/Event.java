/*
 * Event record: a type string, an empty data table, and an unset target.
 */
package com.pridelix.events;

import java.util.Hashtable;

public class Event {
	public String type;
	public Hashtable data;
	public EventDispatcher target;
	
	public Event(String type){
		this.type = type;
		this.data = new Hashtable();
	}
}
