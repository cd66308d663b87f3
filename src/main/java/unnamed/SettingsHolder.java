package unnamed;

/** kotlin Ref.ObjectRef: a value a lambda or task sets and another reads. */
public final class SettingsHolder {
    /**
     * Null until set; readers must allow for that.
     */
    public Object settings;
}
