// Stand-in for the Play services task's cancellation listener.
package tasks;

public interface Observer {
	void onComplete();
}
