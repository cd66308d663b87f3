/*
 * An ErrorBase subtype built only from a message string.
 */
package unnamed;

public class MessageException extends ErrorBase {
    public MessageException(String message) {
        super(message);
    }
}
