// Stand-in for Firebase transport's upload target (renamed into unnamed); type only.
package unnamed;

public class UploadTarget {
}
