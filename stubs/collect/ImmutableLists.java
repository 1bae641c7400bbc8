// Stand-in for the collections library's immutable list copy.
package collect;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ImmutableLists {
	private ImmutableLists() {
	}

	public static List<Object> copyOf(final List<?> list) {
		return Collections.unmodifiableList(new ArrayList<>(list));
	}
}
