// Stands in for the video player plug-in's options: mix with others (O).
package f7;

public final class b_2 {
    public boolean O;
}
