/*
 * Declares resolving a host name to an InetAddress, which may throw UnknownHostException.
 */
package app.time;

import java.net.InetAddress;
import java.net.UnknownHostException;

public interface DnsResolver {
    InetAddress resolve(String host) throws UnknownHostException;
}
