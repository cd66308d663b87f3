// Stand-in for Google UMP's FormError (type only).
package com.google.android.ump;

public class FormError {
}
