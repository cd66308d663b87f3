package unnamed;

/** A database's delete-or-update adapter; the DAOs here delete with a statement instead. */
public class EntityAdapter {
    /**
     * Both arguments are ignored; nothing is stored or set up.
     */
    public EntityAdapter(DatabaseBase database, int kind) {
    }
}
