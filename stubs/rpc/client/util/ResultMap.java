/* Replacement for the RPC library's map answer: named values, serializable as the protocol needs. */
package rpc.client.util;

import java.util.HashMap;

public class ResultMap extends HashMap<String, Object> {
}
