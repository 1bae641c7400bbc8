// Stand-in for a library's pair of two values.
package links;

public final class Uri2 {
	public final Object first;
	public final Object second;

	public Uri2(final Object first, final Object second) {
		this.first = first;
		this.second = second;
	}
}
