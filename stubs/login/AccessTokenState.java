// Stands in for the login SDK's access token queries: the current token, and whether it has not expired.
package login;

import auth.AccessToken;
import auth.TokenManager;

import java.util.Date;

public final class AccessTokenState {
    public static AccessToken getCurrent() {
        return TokenManager.companion.getInstance().current;
    }

    public static boolean isCurrentActive() {
        AccessToken token = getCurrent();
        return token != null && token.expires.after(new Date());
    }
}
