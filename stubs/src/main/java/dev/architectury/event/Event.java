// Stand-in for Architectury's event.
package dev.architectury.event;

import java.util.*;

public class Event<T> {
	private List<T> listeners = new ArrayList<>();
	public void register(T listener) { listeners.add(listener); }
	public List<T> listeners() { return listeners; }
}
