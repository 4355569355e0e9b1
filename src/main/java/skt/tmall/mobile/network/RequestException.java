/*
 * Checked exception type that carries nothing beyond its message string.
 */
package skt.tmall.mobile.network;

public class RequestException extends Exception {

	private static final long serialVersionUID = -5922037814794528655L;

	public RequestException(final String message) {
		super(message);
	}
}
