package unnamed;

/** Stores whether video content should start muted. */
public final class MuteSettings {
  /**
   * Null means no preference has been set, which differs from false.
   */
  private Boolean startMuted;

  public final Boolean getStartMuted() {
    return startMuted;
  }

  public final void setStartMuted(Boolean startMuted) {
    this.startMuted = startMuted;
  }
}
