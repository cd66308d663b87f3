package unnamed;

/** Callback that a loader resumes when its data is ready. */
public class ResumeCallback {
}
