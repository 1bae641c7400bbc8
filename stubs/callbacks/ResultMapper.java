// Stand-in for a library's mapping function.
package callbacks;

public interface ResultMapper {
	Object apply(Object obj);
}
