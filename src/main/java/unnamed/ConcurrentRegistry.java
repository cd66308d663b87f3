/*
 * Wraps a single final ConcurrentHashMap, created empty at construction.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

public final class ConcurrentRegistry {
	public final ConcurrentHashMap entries;

	public ConcurrentRegistry() {
		this.entries = new ConcurrentHashMap();
	}


}
