package unnamed;

/** Receives a collected string value (DispatchRunnable2 1). */
public interface CollectListener {
    void onCollect(String value);
}
