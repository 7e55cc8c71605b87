// Stand-in for the host platform: fetches a file from the bank's front end. The request, framed
// by an 8-digit byte length, is the line "command fileName" in UTF-8 followed by the content; the
// answer comes back in the same frame, and the front end then closes.
package kd.ebg.aqap.business.proxy;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import kd.ebg.aqap.business.payment.atomic.AbstractQueryPayImpl;
import kd.ebg.egf.common.context.RequestContextUtils;
import kd.ebg.egf.common.exception.EBExceiptionUtil;
import kd.ebg.egf.common.framework.communication.ConnectionFactory;
import kd.ebg.egf.common.framework.communication.IConnection;

public abstract class AbstractProxyDownloadImpl {
    public abstract String getDownloadFile();

    public abstract String getCharSetName();

    public String doBiz(String fileName) {
        try {
            return new String(exchange(getDownloadFile(), fileName, new byte[0]), getCharSetName());
        } catch (UnsupportedEncodingException e) {
            throw EBExceiptionUtil.serviceException(e);
        }
    }

    static byte[] exchange(String command, String fileName, byte[] content) {
        IConnection connection = new ConnectionFactory(RequestContextUtils.getParameter()).getConnection();
        try {
            connection.openConnection();
            byte[] line = (command + " " + fileName + "\n").getBytes(StandardCharsets.UTF_8);
            OutputStream out = connection.getOutputStream();
            out.write(String.format("%08d", line.length + content.length).getBytes(StandardCharsets.US_ASCII));
            out.write(line);
            out.write(content);
            out.flush();
            byte[] answer = AbstractQueryPayImpl.readAll(connection.getInputStream());
            if (answer.length < 8) {
                throw new IOException(command + " " + fileName + ": no answer");
            }
            return Arrays.copyOfRange(answer, 8, answer.length);
        } catch (IOException e) {
            throw EBExceiptionUtil.serviceException(e);
        } finally {
            connection.close();
        }
    }
}
