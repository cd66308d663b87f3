// Stand-in for FiveAd's resource key (renamed into unnamed): its name; keys with one name are equal.
package unnamed;

public class ResourceKey extends AdLoadRequest {
    public final String name;

    public ResourceKey(String name) {
        this.name = name;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ResourceKey && name.equals(((ResourceKey) other).name);
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }
}
