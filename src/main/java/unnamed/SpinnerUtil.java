package unnamed;

/** The spinner helpers of CommonUtils. */
public class SpinnerUtil extends CommonUtils {
}
