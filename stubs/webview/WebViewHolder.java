// Stands in for the ads SDK's initialized web view.
package webview;

public final class WebViewHolder {
}
