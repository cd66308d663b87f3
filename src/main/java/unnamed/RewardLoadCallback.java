package unnamed;

import java.util.function.Function;

/** Kind 0, in the background: waits (10 s at most) while the rewarded request is still loading. */
public final class RewardLoadCallback implements Function {
    public final RewardRequest request;
    public final int kind;

    public RewardLoadCallback(RewardRequest request, int kind) {
        this.request = request;
        this.kind = kind;
    }

    @Override
    public Object apply(Object context) {
        // At most 100 sleeps of 100 ms. Returns after 10 s, or as soon as loadState is no longer
        // 1.
        for (int i = 0; i < 100 && request.loadState == 1; i++) {
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                // An interrupt ends the wait early; the request is returned in whatever state it
                // has.
                break;
            }
        }
        return request;
    }
}
