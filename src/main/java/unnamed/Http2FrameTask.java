/*
 * Named task that performs one HTTP/2 frame action on a connection, chosen by taskType. Type 0
 * writes a ping, type 1 drops a push request, and any other value writes RST_STREAM. An
 * IOException from a write fails the whole connection, and every branch returns -1L.
 */
package unnamed;

import java.io.IOException;

public final class Http2FrameTask extends NamedTask {
	public final Http2Connection connection;
	public final int streamId;
	public final int errorCode;
	public final int taskType;

	public Http2FrameTask(String name, Http2Connection connection, int streamId, int errorCode, int taskType) {
		super(name, true);
		this.taskType = taskType;
		this.connection = connection;
		this.streamId = streamId;
		this.errorCode = errorCode;
	}

	@Override
	public final long runOnce() {
		switch (this.taskType) {
			case 0: {
				try {
					// The ping reuses streamId and errorCode as its two payload integers; true
					// marks it as an ack.
					this.connection.writer.ping(true, this.streamId, this.errorCode);
				} catch (IOException e) {
					this.connection.failConnection(2, 2, e);
				}
				return -1L;
			}
			case 1: {
				FallbackProviderFactory factory = this.connection.providerFactory;
				int errorCode = this.errorCode;

				if (factory == null) throw null;
				if (errorCode == 0) throw null;

				// Locks the connection while editing currentPushRequests.
				synchronized (this.connection) {
					this.connection.currentPushRequests.remove(this.streamId);
				}

				return -1L;
			}
			default: {
				try {
					int streamId = this.streamId;
					int errorCode = this.errorCode;
					if (errorCode == 0) throw null;
					this.connection.writer.rstStream(streamId, errorCode);
				} catch (IOException e) {
					this.connection.failConnection(2, 2, e);
				}
				return -1L;
			}
		}
	}
}
