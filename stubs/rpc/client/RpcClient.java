/*
 * Replacement for the RPC client library that no registry serves. A call is one HTTP POST to the
 * URL whose body is the Java-serialized method name and argument array; the answer is one
 * serialized object (Integer, String, ResultMap or null). rpc.server.QueryServer answers it.
 */
package rpc.client;

import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class RpcClient {
	private final String url;
	private int timeout;

	public RpcClient(String url) {
		this.url = url;
	}

	public void setTimeout(int timeout) {
		this.timeout = timeout;
	}

	/** Returns the server's answer, or null when the call fails. */
	public Object invoke(String method, Object[] args) {
		try {
			HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
			connection.setConnectTimeout(timeout);
			connection.setReadTimeout(timeout);
			connection.setDoOutput(true);
			try (ObjectOutputStream out = new ObjectOutputStream(connection.getOutputStream())) {
				out.writeObject(method);
				out.writeObject(args);
			}
			try (ObjectInputStream in = new ObjectInputStream(connection.getInputStream())) {
				return in.readObject();
			}
		} catch (Exception e) {
			return null;
		}
	}
}
