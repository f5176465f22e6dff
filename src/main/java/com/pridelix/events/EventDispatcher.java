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
		private final EventDispatcher owner;

		public EventDispatcherImpl() {
			this(null);
		}

		/**
		 * @param owner what dispatched events name as their target (this dispatcher when null).
		 */
		public EventDispatcherImpl(EventDispatcher owner) {
			this.owner = owner;
		}

		@Override
		public synchronized void addEventListener(String type, EventListener l) {
			if (type == null || l == null) {
				return;
			}
			List<EventListener> list = listeners.get(type);
			if (list == null) {
				list = new ArrayList<EventListener>();
				listeners.put(type, list);
			}
			if (!list.contains(l)) {
				list.add(l);
			}
		}

		@Override
		public synchronized void removeAllListeners() {
			listeners.clear();
		}

		@Override
		public synchronized void removeEventlistener(String type, EventListener l) {
			List<EventListener> list = listeners.get(type);
			if (list != null) {
				list.remove(l);
				if (list.isEmpty()) {
					listeners.remove(type);
				}
			}
		}

		/**
		 * Sets e.target and runs every listener registered for e.type, in the order they were added.
		 * Listeners may add or remove listeners while running; that takes effect on the next dispatch.
		 */
		@Override
		public void dispatchEvent(Event e) {
			if (e == null) {
				return;
			}
			e.target = owner != null ? owner : this;
			List<EventListener> snapshot;
			synchronized (this) {
				List<EventListener> list = listeners.get(e.type);
				if (list == null) {
					return;
				}
				snapshot = new ArrayList<EventListener>(list);
			}
			for (EventListener l : snapshot) {
				l.run(e);
			}
		}

		@Override
		public synchronized boolean willTrigger(String type) {
			List<EventListener> list = listeners.get(type);
			return list != null && !list.isEmpty();
		}
	}
}
