// Stand-in for Unity Ads's ShowOperationState (obfuscated internal, no behaviour).
package com.unity3d.services.ads.operation.show;

public class ShowOperationState {
    public static void a(Object... args) {
    }
}
