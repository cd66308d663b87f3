/*
 * An AppException subtype carrying at most a message.
 */
package unnamed;

public final class ConfigurationException extends AppException {
    public ConfigurationException() {
    }

    public ConfigurationException(String str) {
        super(str);
    }
}
