/*
 * A fixed RewardItem: type and amount are set once at construction, and the getters return them
 * unchanged.
 */
package unnamed;

import com.google.android.gms.ads.rewarded.RewardItem;

/** The reward handed on to mediation. */
public final class EarnedReward implements RewardItem {
    public final String type;
    public final int amount;

    public EarnedReward(String type, int amount) {
        this.type = type;
        this.amount = amount;
    }

    @Override
    public final int getAmount() {
        return amount;
    }

    @Override
    public final String getType() {
        return type;
    }
}
