// Stand-in for the collections library's list transform: each element mapped through a function.
package collect;

import java.util.ArrayList;
import java.util.List;

public final class ListTransforms {
	private ListTransforms() {
	}

	public static List<Object> transform(final List<?> list, final callbacks.ResultMapper mapper) {
		final List<Object> mapped = new ArrayList<>(list.size());
		for (final Object element : list) {
			mapped.add(mapper.apply(element));
		}
		return mapped;
	}
}
