// Stand-in for the media library's command queue: pending commands and the one running.
package app.commands;

import java.util.ArrayList;

public final class CommandQueue {
    public final ArrayList pending = new ArrayList();
    public Object current;
}
