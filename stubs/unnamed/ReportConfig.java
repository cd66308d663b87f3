// Stand-in for FiveAd's report configuration (renamed into unnamed); type only.
package unnamed;

public class ReportConfig {
}
