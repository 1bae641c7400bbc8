// Stand-in for the Play services clock interface; its callers read the system clock directly.
package time;

/**
 * Declares no methods, unlike the Play services Clock.
 */
public interface Clock {
}
