// Stands in for the login SDK's access token manager: holds the current token.
package auth;

public final class TokenManager {
    public static final Companion companion = new Companion();
    private static final TokenManager instance = new TokenManager();
    public AccessToken current;

    public void setCurrent(final AccessToken token, final boolean save) {
        current = token;
    }

    public static final class Companion {
        public TokenManager getInstance() {
            return instance;
        }
    }
}
