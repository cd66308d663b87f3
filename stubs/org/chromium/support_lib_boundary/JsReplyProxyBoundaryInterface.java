// Stand-in for androidx.webkit's boundary interface of a JavaScript reply proxy (androidx.webkit is not on Maven Central).
package org.chromium.support_lib_boundary;

public interface JsReplyProxyBoundaryInterface {
}
