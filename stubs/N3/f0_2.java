// Stands in for the older playback engine's player type.
package N3;

public interface f0_2 {
}
