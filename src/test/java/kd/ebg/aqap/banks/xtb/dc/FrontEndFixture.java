/*
 * Gives tests a running front end and the host context that points at it: start writes the bank
 * rows to a data file, serves them from a daemon thread on a loopback port, and sets the request
 * parameters to that port with charset GBK. payments turns payment lines into PaymentInfo objects
 * through the example's reader.
 */
package kd.ebg.aqap.banks.xtb.dc;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;

import example.QueryExample;
import frontend.BankFrontEnd;
import kd.ebg.aqap.common.model.PaymentInfo;
import kd.ebg.egf.common.context.EBContext;
import kd.ebg.egf.common.context.RequestContextUtils;

/**
 * Starts the bank's front-end stand-in on a free port of this machine, with the given data rows,
 * and sets the host's context for it, as the example does.
 */
public class FrontEndFixture {
    /**
     * limit is the row count above which the front end answers with a result file: 0 sends any
     * non-empty answer to a file, and Integer.MAX_VALUE keeps all answers inline.
     */
    public static Properties start(Path dir, int limit, String... bankRows) throws IOException {
        File data = dir.resolve("bank.txt").toFile();
        Files.write(data.toPath(), Arrays.asList(bankRows), StandardCharsets.UTF_8);
        BankFrontEnd frontEnd = new BankFrontEnd(data, dir.resolve("files").toFile(), limit);
        // Port 0 lets the system pick a free port, which is read back below; binding to loopback
        // matches the localhost host setting.
        ServerSocket server = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        Thread thread = new Thread(() -> frontEnd.serve(server));
        // Daemon, since the server socket is never closed and serve loops until it is.
        thread.setDaemon(true);
        thread.start();
        Properties settings = new Properties();
        settings.setProperty("host", "localhost");
        settings.setProperty("port", String.valueOf(server.getLocalPort()));
        settings.setProperty("charset", "GBK");
        settings.setProperty("cms_corp_no", "C000123");
        // Set here as well so tests that call parse or createCommonMsg directly, without
        // QueryExample.query, see the charset and settings.
        RequestContextUtils.setParameter(new RequestContextUtils.Parameter(settings));
        EBContext.setContext(new EBContext());
        return settings;
    }

    public static List<PaymentInfo> payments(Path dir, String... lines) throws IOException {
        File file = dir.resolve("payments.txt").toFile();
        Files.write(file.toPath(), Arrays.asList(lines), StandardCharsets.UTF_8);
        return QueryExample.readPayments(file);
    }
}
