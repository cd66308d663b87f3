// Stand-in for Firebase's Timer (type only).
package com.google.firebase.perf.util;

public class Timer {
}
