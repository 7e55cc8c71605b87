// Stand-in for the host platform: the base of the query services, with the connection helpers to
// the bank's front end (bank parameters "host" and "port") and the host's round trip, doBiz.
package kd.ebg.aqap.business.payment.atomic;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import kd.ebg.aqap.business.payment.bank.BankPayRequest;
import kd.ebg.aqap.business.payment.bank.EBBankPayResponse;
import kd.ebg.egf.common.context.RequestContextUtils;
import kd.ebg.egf.common.exception.EBExceiptionUtil;
import kd.ebg.egf.common.framework.communication.ConnectionFactory;
import kd.ebg.egf.common.framework.communication.IConnection;

public abstract class AbstractQueryPayImpl implements IQueryPay {
    public abstract int getBatchSize();

    public abstract String getDeveloper();

    public abstract String getBizCode();

    public abstract String getBizDesc();

    /** The host's round trip: pack, send the packed message, receive the answer, parse. */
    public EBBankPayResponse doBiz(BankPayRequest request) {
        String message = pack(request);
        IConnection connection = getConnection(getConnectionFactory());
        String answer;
        try {
            openConnection(connection);
            send(getOutputStream(connection), message);
            answer = recv(getInputStream(connection));
        } catch (IOException e) {
            throw EBExceiptionUtil.serviceException(e);
        } finally {
            connection.close();
        }
        return parse(request, answer);
    }

    protected ConnectionFactory getConnectionFactory() {
        return new ConnectionFactory(RequestContextUtils.getParameter());
    }

    protected IConnection getConnection(ConnectionFactory factory) {
        return factory.getConnection();
    }

    protected void openConnection(IConnection connection) throws IOException {
        connection.openConnection();
    }

    protected OutputStream getOutputStream(IConnection connection) throws IOException {
        return connection.getOutputStream();
    }

    protected InputStream getInputStream(IConnection connection) throws IOException {
        return connection.getInputStream();
    }

    protected void send(OutputStream outputStream, String message) throws IOException {
        outputStream.write(message.getBytes(RequestContextUtils.getCharset()));
        outputStream.flush();
    }

    /** Reads the whole answer, up to the front end's close, in the request charset. */
    protected String recv(InputStream inputStream) throws IOException {
        return new String(readAll(inputStream), RequestContextUtils.getCharset());
    }

    public static byte[] readAll(InputStream inputStream) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = inputStream.read(buffer)) > 0; ) {
            bytes.write(buffer, 0, n);
        }
        return bytes.toByteArray();
    }
}
