// Stand-in for the Chromium WebView support-library boundary's JsReplyProxyBoundaryInterface (type only).
package org.chromium.support_lib_boundary;

public interface JsReplyProxyBoundaryInterface {
}
