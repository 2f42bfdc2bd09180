// Stand-in for the webview_flutter plug-in's client proxy: its clients hand each event on to the Dart side, kept here in order.
package io.flutter.plugins.webviewflutter;

import android.webkit.ClientCertRequest;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import java.util.ArrayList;
import java.util.List;

public class WebViewClientProxyApi {
    // Each entry: method name, web view, request.
    public final List<Object[]> sent = new ArrayList<>();

    void send(String method, WebView view, Object request) {
        sent.add(new Object[] {method, view, request});
    }

    public static class WebViewClientImpl extends WebViewClient {
        final WebViewClientProxyApi api;

        public WebViewClientImpl(WebViewClientProxyApi api) {
            this.api = api;
        }

        public static void s(WebViewClientImpl impl, WebView view, WebResourceRequest request) {
            impl.api.send("requestLoading", view, request);
        }

        public static void j(WebViewClientImpl impl, WebView view, ClientCertRequest request) {
            impl.api.send("onReceivedClientCertRequest", view, request);
        }
    }

    public static class WebViewClientCompatImpl extends WebViewClient {
        final WebViewClientProxyApi api;

        public WebViewClientCompatImpl(WebViewClientProxyApi api) {
            this.api = api;
        }

        public static void p(WebViewClientCompatImpl impl, WebView view, ClientCertRequest request) {
            impl.api.send("onReceivedClientCertRequest", view, request);
        }

        public static void A(WebViewClientCompatImpl impl, WebView view, WebResourceRequest request) {
            impl.api.send("requestLoading", view, request);
        }
    }
}
