/*
 * Watches the app's default shared preferences for the IAB TCF consent keys and passes changes on
 * to the owner's listeners. refreshConsent reads the consent string and the gdprApplies flag into
 * a ConsentInfo. It stores that value under the lock and notifies listeners only when it differs
 * from the last value stored.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

public final class ConsentPreferenceListener implements SharedPreferences.OnSharedPreferenceChangeListener {
    public final Context context;

    public final Object lock = new Object();

    public ConsentInfo consentState;

    public final ConsentHub owner;

    public ConsentPreferenceListener(Context context, ConsentHub owner) {
        this.context = context;
        this.owner = owner;
        this.consentState = null;
    }

    public final void refreshConsent() {
        Context context = this.context;
        SharedPreferences preferences = context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
        // A missing key gives null rather than a default value, so an absent key and an empty
        // string stay distinct in ConsentInfo.
        String tcString = preferences.contains("IABTCF_TCString") ? preferences.getString("IABTCF_TCString", "")
                : null;
        Integer gdprApplies = preferences.contains("IABTCF_gdprApplies")
                ? Integer.valueOf(preferences.getInt("IABTCF_gdprApplies", 0)) : null;
        ConsentInfo state = new ConsentInfo(gdprApplies, tcString);
        // The compare and the store happen under one lock, so two concurrent refreshes cannot both
        // notify for the same state. The listeners are then called outside the lock.
        synchronized (this.lock) {
            if (state.equals(this.consentState)) {
                return;
            }
            this.consentState = state;
        }
        for (com.five_corp.ad.internal.hub.global.f listener : this.owner.listeners) {
            listener.a(state);
        }
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences preferences, String key) {
        // A null key means the preferences were cleared; otherwise only the TCF keys matter.
        if (key == null || "IABTCF_TCString".equals(key) || "IABTCF_gdprApplies".equals(key))
            this.refreshConsent();
    }
}
