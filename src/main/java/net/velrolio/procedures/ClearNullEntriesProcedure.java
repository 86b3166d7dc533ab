/*
 * Removes null and empty-string entries from a list in place; a null list is ignored.
 */
package net.velrolio.procedures;

import java.util.ArrayList;

public class ClearNullEntriesProcedure {
	public static void execute(ArrayList list) {
		if (list == null)
			return;
		list.removeIf(e -> (e == null || e instanceof String _s && _s.isEmpty()));
	}
}
