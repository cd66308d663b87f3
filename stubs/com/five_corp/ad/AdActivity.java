// Stand-in for FiveAd's AdActivity (the full-screen ad activity).
package com.five_corp.ad;

import android.app.Activity;

public class AdActivity extends Activity {
}
