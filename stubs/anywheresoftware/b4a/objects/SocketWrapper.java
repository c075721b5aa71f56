// Stands in for the B4A Network library: UDPSocket and UDPPacket, over java.net.DatagramSocket.
package anywheresoftware.b4a.objects;

import android.os.Handler;
import android.os.Looper;
import anywheresoftware.b4a.BA;
import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;

public class SocketWrapper {
	public static class UDPSocket {
		private DatagramSocket socket;

		/** Binds the port (reuse address and broadcast on); each packet raises event_PacketArrived on the main thread. */
		public void Initialize(final BA ba, String eventName, int port, final int receiveBufferSize) throws IOException {
			socket = new DatagramSocket(null);
			socket.setReuseAddress(true);
			socket.setBroadcast(true);
			socket.bind(new InetSocketAddress(port));
			final String event = eventName + "_packetarrived";
			Thread receiver = new Thread(() -> {
				while (true) {
					final UDPPacket p = new UDPPacket();
					p.packet = new DatagramPacket(new byte[receiveBufferSize], receiveBufferSize);
					try {
						socket.receive(p.packet);
					} catch (IOException e) {
						return;
					}
					new Handler(Looper.getMainLooper()).post(() -> ba.raiseEvent(this, event, p));
				}
			});
			receiver.setDaemon(true);
			receiver.start();
		}

		public boolean IsInitialized() {
			return socket != null;
		}

		/**
		 * Sends on the calling thread, unlike B4A's UDPSocket, whose Send works in the background.
		 */
		public void Send(UDPPacket packet) throws IOException {
			socket.send(packet.packet);
		}

		public static class UDPPacket {
			private DatagramPacket packet;

			public void Initialize(byte[] data, String host, int port) throws IOException {
				packet = new DatagramPacket(data, data.length, InetAddress.getByName(host), port);
			}

			public byte[] getData() {
				return packet.getData();
			}

			public int getOffset() {
				return packet.getOffset();
			}

			public int getLength() {
				return packet.getLength();
			}
		}
	}
}
