package unnamed;

/** DateTimeUtils under the name that the player ranking widget uses. */
public class TimeFormat extends DateTimeUtils {
}
