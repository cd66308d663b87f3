// Stand-in for FiveAd's report sink (renamed into unnamed); type only.
package unnamed;

public class ReportSink {
}
