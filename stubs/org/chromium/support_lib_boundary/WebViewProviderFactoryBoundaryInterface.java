// Stand-in for androidx.webkit's boundary interface of the WebView provider factory (androidx.webkit is not on Maven Central).
package org.chromium.support_lib_boundary;

public interface WebViewProviderFactoryBoundaryInterface {
}
