package unnamed;

public interface Resolver {
  /**
   * Maps an open helper's configuration to the SQLite helper it should use.
   */
  SqliteOpenHelper resolve(HelperConfiguration carg);
}
