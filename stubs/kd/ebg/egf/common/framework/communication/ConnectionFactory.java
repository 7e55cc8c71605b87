// Stand-in for the host platform: makes socket connections to the bank's front end at the address
// that the bank parameters "host" and "port" give.
package kd.ebg.egf.common.framework.communication;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;

import kd.ebg.egf.common.context.RequestContextUtils;

public class ConnectionFactory {
    private final String host;
    private final int port;

    public ConnectionFactory(RequestContextUtils.Parameter parameter) {
        this.host = parameter.getBankParameter("host");
        this.port = Integer.parseInt(parameter.getBankParameter("port"));
    }

    public IConnection getConnection() {
        final Socket socket = new Socket();
        return new IConnection() {
            public void openConnection() throws IOException {
                socket.connect(new InetSocketAddress(host, port), 30000);
                socket.setSoTimeout(60000);
            }

            public OutputStream getOutputStream() throws IOException {
                return socket.getOutputStream();
            }

            public InputStream getInputStream() throws IOException {
                return socket.getInputStream();
            }

            public void close() {
                try {
                    socket.close();
                } catch (IOException e) {
                    // already closed
                }
            }
        };
    }
}
