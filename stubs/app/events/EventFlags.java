// Stand-in for the media library's flag set: the event ids a listener saw in one iteration.
package app.events;

import java.util.BitSet;

public final class EventFlags {
    public final BitSet flags;

    EventFlags(BitSet flags) {
        this.flags = flags;
    }

    public static final class Builder {
        private final BitSet flags = new BitSet();

        public void add(int flag) {
            this.flags.set(flag);
        }

        /**
         * This stub can build more than once, unlike the library's builder, which throws if it is
         * built or added to after the first build.
         */
        public EventFlags build() {
            return new EventFlags((BitSet) this.flags.clone());
        }
    }
}
