package unnamed;

/** A navigation input made for an activity; the served activity library has no dispatcher to hold it. */
public final class NavigationInput {
}
