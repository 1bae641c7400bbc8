// Stands in for the coroutines library's flow of data.
package flows;

public class Data {
}
