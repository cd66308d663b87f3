// Stand-in for FiveAd's download reporter (renamed into unnamed); type only.
package unnamed;

public class DownloadReporter extends LoadReporter {
}
