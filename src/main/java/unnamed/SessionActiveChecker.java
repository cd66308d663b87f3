package unnamed;

public final class SessionActiveChecker extends Validator {
    public final SessionMetric session;

    public SessionActiveChecker(SessionMetric session) {
        this.session = session;
    }

    /**
     * Valid only with a session id plus either a nonzero count or metadata that carries a limit.
     */
    @Override
    public final boolean isValid() {
        SessionMetric session = this.session;
        return session.hasSessionId() && (session.getPrimaryCount() > 0 || session.getSecondaryCount() > 0
                || session.hasMetadata() && session.getMetadata().hasLimit());
    }
}
