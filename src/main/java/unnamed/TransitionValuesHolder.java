/*
 * Pairs a view with a map of named values and a list of listeners, with equality based on the view
 * and values, and a readable multi-line dump.
 */
package unnamed;

import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public final class TransitionValuesHolder {
	public final HashMap values;
	public final ArrayList listeners;
	public final View view;

	public TransitionValuesHolder(View view) {
		this.values = new HashMap();
		this.listeners = new ArrayList();
		this.view = view;
	}

	@Override
	public final boolean equals(Object other) {
		if (other instanceof TransitionValuesHolder) {
			TransitionValuesHolder that = (TransitionValuesHolder)other;
			// The view is compared by identity and the map by content; listeners play no part.
			if (this.view == that.view && this.values.equals(that.values)) {
				return true;
			}
		}

		return false;
	}

	@Override
	public final int hashCode() {
		// Combines the same two parts as equals, so equal holders hash alike.
		int viewHash = this.view.hashCode() * 31;
		return viewHash + this.values.hashCode();
	}

	@Override
	public final String toString() {
		StringBuilder builder = new StringBuilder("TransitionValues@");
		String hexHash = Integer.toHexString(this.hashCode());
		String header = builder.append(hexHash).append(":\n").toString();
		builder = new StringBuilder();
		String withView = builder.append(header).append("    view = ").append(this.view).append("\n").toString();
		String withValuesLabel = withView + "    values:";
		HashMap values = this.values;
		Iterator keys = values.keySet().iterator();
		String result = withValuesLabel;

		// Each entry appends a line of the form "    key: value"; since the map is a HashMap,
		// entries appear in no fixed order.
		while(keys.hasNext()) {
			Object key = keys.next();
			StringBuilder line = new StringBuilder();
			String appended = line.append(result).append("    ").append(key).append(": ").append(values.get(key)).append("\n").toString();
			result = appended;
		}

		return result;
	}
}
