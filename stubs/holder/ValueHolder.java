// Stand-in for the crypto library's secret bytes holder: the value and the access kind it was made with.
package holder;

public final class ValueHolder {
	public final Object value;
	public final int kind;

	public ValueHolder(final Object value, final int kind) {
		this.value = value;
		this.kind = kind;
	}
}
