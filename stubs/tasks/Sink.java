// Stand-in for the Play services task's success listener.
package tasks;

public interface Sink {
	void onSuccess(Object result);
}
