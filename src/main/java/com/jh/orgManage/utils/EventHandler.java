/*
 * Keeps one static list of listeners and passes each event and its arguments to all of them, in
 * the order they were added. A listener stays in the list until removeListener is called with it.
 */
package com.jh.orgManage.utils;

import java.util.ArrayList;
import java.util.List;

/** Hands the module's events to the pages listening on screen. */
public class EventHandler {
	public enum Event { newOrganizationStructureChanged }

	public interface Listener {
		void onEvent(Event event, Object... args);
	}

	private static final List<Listener> listeners = new ArrayList<Listener>();

	public static void addListener(Listener listener) {
		listeners.add(listener);
	}

	public static void removeListener(Listener listener) {
		listeners.remove(listener);
	}

	public static void notifyEvent(Event event, Object... args) {
		// Looping over a copy lets a listener add or remove listeners inside onEvent without a
		// ConcurrentModificationException.
		for (Listener listener : new ArrayList<Listener>(listeners)) {
			listener.onEvent(event, args);
		}
	}
}
