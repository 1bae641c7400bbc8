// Stands in for the Flutter engine's binary messenger, as the video player plug-in names it.
package g9;

public class d_2 extends messaging.Messenger {
}
