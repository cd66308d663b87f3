package unnamed;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;

/** An InputStream that wraps a HttpURLConnection. */
public final class ConnectionInputStream extends FilterInputStream {

	/**
	 * On an HTTP error status, getInputStream throws, and the error body is read instead, so the
	 * error response stays readable. With no error body (e.g. no response at all) the exception
	 * is thrown on.
	 */
	private static InputStream openStream(HttpURLConnection connection) throws IOException {
		try {
			return connection.getInputStream();
		} catch (IOException e) {
			InputStream errorStream = connection.getErrorStream();
			if (errorStream == null) {
				throw e;
			}
			return errorStream;
		}
	}

	public final HttpURLConnection connection;

	public ConnectionInputStream(HttpURLConnection connection) throws IOException {
		super(openStream(connection));
		this.connection = connection;
	}

	@Override
	public final void close() throws IOException {
		// The stream is closed before the connection is disconnected.
		super.close();
		connection.disconnect();
	}
}
