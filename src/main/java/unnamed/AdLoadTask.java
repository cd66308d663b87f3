/*
 * Runnable that does one of three jobs chosen by kind, and reads its five Object fields with a
 * meaning that depends on that kind. Kind 0 decodes a Base64 bid string into JSON and builds a
 * BidResponse. It then posts a scheduled load on the SDK scheduler's handler, or posts an error
 * callback on the SDK handler if decoding fails. Kind 1 checks whether native requests are
 * allowed, then starts a LoadJob on a new thread with success and failure tasks. Any other kind
 * forwards the fields to f0.a.
 */
package unnamed;

import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.util.Base64;

import com.five_corp.ad.FiveAd;

import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

public final class AdLoadTask implements Runnable {
	
    /**
     * Chooses the branch in run(): 0 loads a bid response, 1 loads through the selector, and any
     * other value makes the forward call. Only the first constructor lets the caller choose the
     * value.
     */
    public final int kind;

    /**
     * These fields are untyped and run() casts them for the current kind, so a value of the wrong
     * type fails there with ClassCastException.
     */
    public final Object target;
    public final Object payload;
    public final Object extra;
    public final int requestType;
	public final Object callback;


    public AdLoadTask(Object target, final Object payload, final Object extra, final int requestType, Object callback, int kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
        this.extra = extra;
        this.requestType = requestType;
		this.callback = callback;
    }

    /**
     * Always builds a kind 1 task, so run() takes the selector branch with these typed arguments.
     */
    public AdLoadTask(final AdSelector adSelector, final int requestType, final AdRequestParams adRequestParam, final AdLoadHandler adLoadHandler, final com.five_corp.ad.internal.adselector.b callback) {
        this.kind = 1;
		this.target = adSelector;
		this.requestType = requestType;
		this.payload = adRequestParam;
		this.extra = adLoadHandler;
		this.callback = callback;
    }

    @Override
    public final void run() {
        int kind = this.kind;
		Object callback = this.callback;
		Object extra = this.extra;
		Object payload = this.payload;
		Object target = this.target;
		
        switch (kind) {
            case 0: {
                final FiveAd adSdk = (FiveAd) target;
                final SlotRequest request = (SlotRequest) payload;
                final com.five_corp.ad.i adListener = (com.five_corp.ad.i) extra;
                final com.five_corp.ad.h adCallback = (com.five_corp.ad.h) callback;
                final String encoded = request.content;
                Outcome outcome;
                // Labeled block that lets each failure path set outcome and skip the rest of
                // parsing; every path leaves outcome assigned before the check below.
                parse: {
                    final byte[] decode;
                    try {
                        // Flag 0 is Base64.DEFAULT. Malformed input throws
                        // IllegalArgumentException, which is reported as a decode error rather
                        // than a parse error.
                        decode = Base64.decode(encoded, 0);
                    } catch (IllegalArgumentException cause) {
                        outcome = new Outcome(false, new LoadError(ErrorCode.LOAD_AD_ERROR_LOAD_ERROR_BID_RESPONSE_DECODE_ERROR, TextUtil.concat("Input: ", encoded), cause), null);
                        break parse;
                    }
                    final String json = new String(decode, StandardCharsets.UTF_8);
                    try {
                        final JSONObject jsonObject = new JSONObject(json);
                        // Requires string keys sl and ld and an object ad. A missing key or wrong
                        // type raises JSONException, while problems inside the ad object arrive as
                        // AdParseException with its own error code.
                        outcome = new Outcome(true, null, new BidResponse(jsonObject.getString("sl"), jsonObject.getString("ld"), AdJsonParser.parseAd(jsonObject.getJSONObject("ad"))));
                    } catch (final JSONException cause) {
                        outcome = new Outcome(false, new LoadError(ErrorCode.LOAD_AD_ERROR_LOAD_ERROR_BID_RESPONSE_PARSE_ERROR, TextUtil.concat("Input: ", encoded), cause), null);
                    } catch (AdParseException parseException) {
                        outcome = new Outcome(false, new LoadError(parseException.code, TextUtil.concat("Input: ", encoded), parseException), null);
                    }
                }
                // On any failure, the error callback is posted to the SDK handler instead of
                // running on this thread, and no load is scheduled.
                if (!outcome.success) {
                    adSdk.handler.post(new AdCallbackTask(adSdk, adListener, (LoadError) outcome.error, null, null, 0));
                    return;
                }
                final BidResponse response = (BidResponse) outcome.value;
                // The new slot takes the parsed ld value first and sl second.
                final SlotRequest slot = new SlotRequest(response.ld, response.sl);
                final LoadScheduler scheduler = adSdk.scheduler;
                // This only dereferences clock, so a null clock fails here; the timestamp comes
                // from System.currentTimeMillis() on the next line.
                adSdk.clock.getClass();
                final long currentTimeMillis = System.currentTimeMillis();
                final BidLoadTask loadTask = new BidLoadTask(adSdk, response, request, requestType, adCallback, adListener);
                final BidRequestTask requestTask = new BidRequestTask(adSdk, response, slot, adListener, 0);

                // The scheduled load gets both tasks, the slot, the start time and 1000L, and it
                // runs later on the scheduler's handler rather than inside run().
                scheduler.handler.post(new ScheduledLoad(scheduler, requestTask, slot, loadTask, currentTimeMillis, 1000L));
                return;
            }

            case 1: {
			    final AdSelector selector = (AdSelector) target;
                final AdRequestParams request = (AdRequestParams) payload;
                final AdLoadHandler handler = (AdLoadHandler) extra;
                final com.five_corp.ad.internal.adselector.b selectorCallback = (com.five_corp.ad.internal.adselector.b) callback;

                // A requestType of 2 is refused when the config disallows native ads. The error is
                // recorded in the selector's event log, INVALID_STATE goes to the callback, and no
                // thread starts.
                if ((requestType == 2) && (!request.config.nativeAllowed)) {
					    final SlotRequest slot = request.slot;
                        LoadError error = new LoadError(ErrorCode.LOAD_AD_ERROR_NATIVE_API_IS_NOT_ALLOWED, null, null);
                        selector.eventLog.record(new LoadEvent(null, slot, error, handler, 0L, null, null));
                        selectorCallback.a(AdErrorType.INVALID_STATE);
                        return;
                }

                final long currentTimeMillis = System.currentTimeMillis();
                final LoadRequest loadRequest = new LoadRequest(requestType, request, handler, currentTimeMillis);
                final BidClient client = selector.client;
                final SelectorCallback onLoaded = new SelectorCallback(selector, loadRequest, selectorCallback);
                final AdTask onFailure = new AdTask(selector, request, selectorCallback, 11);
                // LoadJob receives the client, the time-stamped request, both callbacks and the
                // value 3. run() returns right after starting its thread.
                new Thread(new LoadJob(client, loadRequest, onFailure, onLoaded, 3)).start();
                return;
            }

            // Any kind other than 0 or 1 casts the fields to the parameter types of the forward
            // call and passes requestType unchanged.
            default:
                com.applovin.impl.f0.a((com.applovin.impl.f0) this.target, (SensorEventListener) this.payload, (Sensor) this.extra, this.requestType, (com.applovin.impl.sdk.o) this.callback);
                break;
        }
		
    }

}
