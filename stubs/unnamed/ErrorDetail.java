// Stand-in for FiveAd's error detail (renamed into unnamed); type only.
package unnamed;

public class ErrorDetail {
}
