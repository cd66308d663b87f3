/*
 * Reacts to any response event by removing queued messages of type 2 from the playback engine's
 * handler and sending an empty message 22; the event and result arguments are ignored.
 */
package unnamed;

public final class ResponseListener implements ResponseCallback {

    public final ServiceHolder owner;

    public ResponseListener(final ServiceHolder owner) {
        this.owner = owner;
    }

    @Override
    public final void onEvent(final CallbackSource event, CallbackResult obj) {
        final ServiceHolder owner = this.owner;
        final MessageSender mainThread = ((PlaybackEngine)owner.engine).handler;
        mainThread.removeMessages(2);
        mainThread.sendEmpty(22);
    }
}
