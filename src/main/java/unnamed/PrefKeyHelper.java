package unnamed;

/** KeyBuilder under the name that the player ranking widget uses. */
public class PrefKeyHelper extends KeyBuilder {
}
