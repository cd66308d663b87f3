package unnamed;

public interface Resolver {
  /**
   * Maps a cache editor to the SQLite helper it should use.
   */
  SqliteOpenHelper resolve(CacheEditor carg);
}
