// Stand-in for a listener registry's registration: its key, removal listener and owner.
package app.registry;

import java.util.HashSet;

public final class Registration {
    public final Owner owner;
    public final Object key;
    public final RemovalListener listener;
    public boolean removed;

    public Registration(Owner owner, Object key, RemovalListener listener) {
        this.owner = owner;
        this.key = key;
        this.listener = listener;
        owner.registrations.add(this);
    }

    public static final class Owner {
        public final HashSet<Registration> registrations = new HashSet<>();
    }
}
