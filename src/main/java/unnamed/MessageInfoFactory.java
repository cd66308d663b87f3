package unnamed;

/**
 * A factory that reports which message classes it supports and gives back a MessageInfo for each
 * of them.
 */
public interface MessageInfoFactory {

  /**
   * Determines whether or not this message info factory is able to create {@link MessageInfo} for
   * the given message {@link Class}.
   *
   * @param messageType The {@link Class} of the message to check
   * @return Whether or not this factory is supported for the given {@link Class}.
   */
  boolean isSupported(Class<?> messageType);

  /**
   * @param messageType The {@link Class} of the message to get info for.
   * @return The {@link MessageInfo} for the given message {@link Class}.
   */
  MessageInfo messageInfoFor(Class<?> messageType);
}
