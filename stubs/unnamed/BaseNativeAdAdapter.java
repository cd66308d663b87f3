// Stand-in for the Mintegral adapter's native ad mapper base (renamed into unnamed).
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationNativeAdConfiguration;
import com.google.android.gms.ads.mediation.UnifiedNativeAdMapper;
import com.mbridge.msdk.out.Campaign;
import com.mbridge.msdk.out.OnMBMediaViewListener;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseNativeAdAdapter extends UnifiedNativeAdMapper implements OnMBMediaViewListener {
    public final MediationNativeAdConfiguration configuration;
    public final MediationAdLoadCallback loadCallback;
    public Campaign campaign;

    public BaseNativeAdAdapter(MediationNativeAdConfiguration configuration, MediationAdLoadCallback loadCallback) {
        this.configuration = configuration;
        this.loadCallback = loadCallback;
    }

    /** The view and every view under it. */
    public static List collectViews(View view) {
        ArrayList<View> views = new ArrayList<>();
        views.add(view);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                views.addAll(collectViews(group.getChildAt(i)));
            }
        }
        return views;
    }
}
