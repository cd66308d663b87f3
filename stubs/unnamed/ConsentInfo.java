// Stand-in for FiveAd's consent state (renamed into unnamed): IABTCF_gdprApplies and IABTCF_TCString.
package unnamed;

import java.util.Objects;

public class ConsentInfo {
    public final Integer gdprApplies;
    public final String tcString;

    public ConsentInfo(Integer gdprApplies, String tcString) {
        this.gdprApplies = gdprApplies;
        this.tcString = tcString;
    }

    public boolean isGdprUser() {
        return gdprApplies != null && gdprApplies == 1;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ConsentInfo && Objects.equals(gdprApplies, ((ConsentInfo) other).gdprApplies)
                && Objects.equals(tcString, ((ConsentInfo) other).tcString);
    }

    @Override
    public int hashCode() {
        return Objects.hash(gdprApplies, tcString);
    }
}
