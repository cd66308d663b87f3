// Stand-in for FiveAd's load failure (renamed into unnamed): its code and detail.
package unnamed;

public class LoadFailure {
    public final Info info;

    public LoadFailure(Object code, ErrorDetail detail) {
        this.info = new Info(code, detail);
    }

    public static class Info {
        public final Object code;
        public final ErrorDetail detail;

        public Info(Object code, ErrorDetail detail) {
            this.code = code;
            this.detail = detail;
        }
    }
}
