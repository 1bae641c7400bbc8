// Stand-in for the consent SDK's consent information update.
package listeners;

public interface ConsentInfoUpdater {
    void update();
}
