/*
 * Declares creation of UDP sockets and of datagram packets, either bare or addressed to a host and
 * port.
 */
package app.time;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketException;

public interface SocketFactory {
    DatagramSocket createSocket() throws SocketException;

    DatagramPacket createPacket(byte[] request);

    DatagramPacket createPacket(byte[] request, InetAddress host, int port);
}
