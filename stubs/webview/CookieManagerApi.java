// Stands in for the web-view plug-in's cookie manager API: its registrar and the four calls its channels carry.
package webview;

import registrar.ApiRegistrar;

public abstract class CookieManagerApi {
    public ApiRegistrar registrar;

    public abstract void instance(long identifier);

    public abstract void setCookie(Object manager, String url, String value);

    public abstract boolean removeAllCookies(Object manager);

    public abstract void setAcceptThirdPartyCookies(Object manager, Object webView, boolean accept);
}
