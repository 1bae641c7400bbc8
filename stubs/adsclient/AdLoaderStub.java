// Stand-in for the ads SDK's ad loader used when no ads client is there: keeps its manager's listener.
package adsclient;

public final class AdLoaderStub {
    public final Manager adManager = new Manager();

    public static final class Manager {
        public AdLoadListener listener;
    }
}
