package unnamed;

/** NumberUtils under the name that the notification settings and the player widget use. */
public class NumberParser extends NumberUtils {
}
