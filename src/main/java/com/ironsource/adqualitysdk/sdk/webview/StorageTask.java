package com.ironsource.adqualitysdk.sdk.webview;

/** A unit of work that AsyncStorage posts to its handler thread or to the main thread. */
abstract class StorageTask implements Runnable {
}
