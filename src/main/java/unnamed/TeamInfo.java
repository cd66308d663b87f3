package unnamed;

/** A team number and its league: status 1 Central, 2 Pacific. */
public class TeamInfo {
    public final int id;
    public final int status;

    public TeamInfo(int id, int status) {
        this.id = id;
        this.status = status;
    }
}
