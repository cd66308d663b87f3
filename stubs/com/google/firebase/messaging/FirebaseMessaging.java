// Stand-in for Firebase's FirebaseMessaging (holds its FirebaseApp, renamed unnamed.AppInstance).
package com.google.firebase.messaging;

import unnamed.AppInstance;

public class FirebaseMessaging {
    public AppInstance a;
}
