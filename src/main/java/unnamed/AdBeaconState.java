/*
 * Groups one beacon's fixed inputs (ad controller, sink, beacon info and URL) with public progress
 * fields that callers update directly.
 */
package unnamed;

public final class AdBeaconState {
    public final AdController adInfo;
    public final BeaconSink beaconSink;
    public final com.five_corp.ad.internal.beacon.d beaconInfo;
    public final String beaconUrl;
    /**
     * Progress starts at zero time and a zero count, with both flags false.
     */
    public long lastTime;
    public long count;
    public boolean sent;
    public boolean finished;

    public AdBeaconState(
            AdController adInfo,
            BeaconSink beaconSink,
            com.five_corp.ad.internal.beacon.d beaconInfo,
            String beaconUrl) {
        this.adInfo = adInfo;
        this.beaconSink = beaconSink;
        this.beaconInfo = beaconInfo;
        this.beaconUrl = beaconUrl;

        this.lastTime = 0;
        this.count = 0;
        this.sent = false;
        this.finished = false;
    }
}
