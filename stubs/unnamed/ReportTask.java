// Stand-in for FiveAd's report upload (renamed into unnamed): nothing is sent here.
package unnamed;

public class ReportTask implements Runnable {
    public final ErrorReport report;
    public final ReportSink sink;
    public final ReportConfig config;

    public ReportTask(ErrorReport report, ReportSink sink, ReportConfig config) {
        this.report = report;
        this.sink = sink;
        this.config = config;
    }

    @Override
    public void run() {
    }
}
