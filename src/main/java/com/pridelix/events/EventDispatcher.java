package com.pridelix.events;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Something that listeners can be registered on by event type, and that dispatches events to them.
 */
public interface EventDispatcher {
	public void addEventListener(String type, EventListener l);

	public void removeAllListeners();

	public void removeEventlistener(String type, EventListener l);

	public void dispatchEvent(Event e);

	public boolean willTrigger(String type);

	/**
	 * Plain dispatcher keeping a type -> listeners map; implementers delegate to it.
	 * Nested here so that implementers (CustomLayer) see it by its simple name.
	 */
	public static class EventDispatcherImpl implements EventDispatcher {
		private final Map<String, List<EventListener>> listeners = new HashMap<String, List<EventListener>>();

		@Override
		public void addEventListener(String type, EventListener l) {
			List<EventListener> list = listeners.get(type);
			if (list == null) {
				list = new ArrayList<EventListener>();
				listeners.put(type, list);
			}
			list.add(l);
		}

		@Override
		public void removeAllListeners() {
			listeners.clear();
		}

		@Override
		public void removeEventlistener(String type, EventListener l) {
			List<EventListener> list = listeners.get(type);
			if (list != null) {
				list.remove(l);
			}
		}

		/**
		 * Sets e.target and runs every listener registered for e.type, in the order they were added.
		 */
		@Override
		public void dispatchEvent(Event e) {
			e.target = this;
			List<EventListener> list = listeners.get(e.type);
			if (list != null) {
				for (EventListener l : new ArrayList<EventListener>(list)) {
					l.run(e);
				}
			}
		}

		@Override
		public boolean willTrigger(String type) {
			List<EventListener> list = listeners.get(type);
			return list != null && !list.isEmpty();
		}
	}
}
