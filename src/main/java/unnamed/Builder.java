package unnamed;

/** Builder handed to a FlagAssigner. */
public class Builder {
}
