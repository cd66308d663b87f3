/*
 * Bundles several one-argument operations behind Function, chosen by the kind fixed at
 * construction. apply casts its argument to the type that kind expects, so a wrong type throws
 * ClassCastException. Kinds 0 to 2 take a Context: 0 downloads a page to a fixed cache file and
 * returns its text, while 1 and 2 start ad SDKs and return null. The other kinds read a NewsItem
 * date or transform a String.
 */
package unnamed;

import android.content.Context;

import com.bytedance.sdk.openadsdk.api.init.PAGConfig;
import com.bytedance.sdk.openadsdk.api.init.PAGSdk;
import com.facebook.ads.AudienceNetworkAds;
import com.five_corp.ad.FiveAd;
import com.five_corp.ad.FiveAdConfig;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.function.Function;

import jp.cynezo.npbdata.R;

public final class MultiFunction implements Function {
    public final int kind;

    public MultiFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                Context context = (Context) obj;
                BatterDaoHolder batterDaoHolder = new BatterDaoHolder(context, "https://widget-data.example/bbw/home_info.html");
                batterDaoHolder.downloadToFile("/data/data/jp.cynezo.npbdata/files/home_info_cache.dat", null, null);
                // readLine drops line terminators, so the returned text joins all lines with no
                // separators.
                StringBuilder builder = new StringBuilder();
                try (BufferedReader bufferedReader = new BufferedReader(new FileReader("/data/data/jp.cynezo.npbdata/files/home_info_cache.dat"))) {
                    while (true) {
                        String readLine = bufferedReader.readLine();
                        if (readLine != null) {
                            builder.append(readLine);
                        } else {
                            return builder.toString();
                        }
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    // On a failure to open or read, the text gathered so far is returned, which is
                    // empty if the file never opened.
                    return builder.toString();
                }
            case 1:
                Context context2 = (Context) obj;
                FiveAd.initialize(context2, new FiveAdConfig("YOUR_APP_ID"), true);
                return null;
            case 2:
                Context context3 = (Context) obj;
                FiveAd.initialize(context3, new FiveAdConfig("YOUR_APP_ID"), true);
                // Kind 2 repeats kind 1's FiveAd start, then also starts PAGSdk with debug logging
                // and without multi-process support, and starts AudienceNetworkAds.
                PAGSdk.init(context3, new PAGConfig.Builder().appId("YOUR_PAG_APP_ID").appIcon(R.drawable.icon).debugLog(true).supportMultiProcess(false).build(), new PangleInitCallback());
                AudienceNetworkAds.initialize(context3);
                return null;
            case 3:
                return ((NewsItem) obj).date;
            case 4:
                return com.mbridge.msdk.config.dynamic.binddata.wrapper.a.b((String) obj);
            case 5:
                // toLowerCase() without a Locale uses the device's default locale.
                return ((String) obj).toLowerCase();
            default:
                // Any kind other than 0 to 5 upper-cases the string.
                return ((String) obj).toUpperCase();
        }
    }
}
