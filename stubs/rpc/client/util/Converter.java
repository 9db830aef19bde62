/* Replacement for the RPC library's value converter. */
package rpc.client.util;

public final class Converter {
	public static String asString(Object value) {
		return value == null ? null : value.toString();
	}
}
