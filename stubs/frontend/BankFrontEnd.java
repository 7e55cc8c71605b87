// Stand-in for the bank's front-end machine, which can't be had here. It answers from its own data
// file, one payment a line: serial|request_no|date(yyyyMMdd)|request_status|payee_account|
// payee_name|amount|status|error_text. Each connection brings one request framed by an 8-digit
// byte length, in GBK, and gets one answer in the same frame. More rows than the limit go to a
// new GBK file in the folder, which also serves "fetchFile name" and stores "uploadFile name".
// Usage: BankFrontEnd <data file> <port> <folder> [<row limit>]
package frontend;

import java.io.DataInputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.StringReader;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.jdom2.Element;
import org.jdom2.input.SAXBuilder;
import org.jdom2.output.Format;
import org.jdom2.output.XMLOutputter;

public class BankFrontEnd {
    private static final Charset GBK = Charset.forName("GBK");
    private final List<String[]> payments = new ArrayList<>();
    private final File folder;
    private final int limit;

    public BankFrontEnd(File dataFile, File folder, int limit) throws IOException {
        for (String line : Files.readAllLines(dataFile.toPath(), StandardCharsets.UTF_8)) {
            if (!line.trim().isEmpty()) {
                payments.add(line.split("\\|", -1));
            }
        }
        this.folder = folder;
        this.limit = limit;
        folder.mkdirs();
    }

    public static void main(String[] args) throws IOException {
        int limit = args.length > 3 ? Integer.parseInt(args[3]) : Integer.MAX_VALUE;
        new BankFrontEnd(new File(args[0]), new File(args[2]), limit).serve(new ServerSocket(Integer.parseInt(args[1])));
    }

    /** Answers one connection after another until the server socket is closed. */
    public void serve(ServerSocket server) {
        while (!server.isClosed()) {
            try (Socket socket = server.accept()) {
                DataInputStream in = new DataInputStream(socket.getInputStream());
                byte[] length = new byte[8];
                in.readFully(length);
                byte[] request = new byte[Integer.parseInt(new String(length, StandardCharsets.US_ASCII))];
                in.readFully(request);
                byte[] answer = answer(request);
                OutputStream out = socket.getOutputStream();
                out.write(String.format("%08d", answer.length).getBytes(StandardCharsets.US_ASCII));
                out.write(answer);
                out.flush();
            } catch (IOException | RuntimeException e) {
                System.err.println("front end: " + e);
            }
        }
    }

    private byte[] answer(byte[] request) throws IOException {
        String text = new String(request, StandardCharsets.UTF_8);
        int lineEnd = text.indexOf('\n');
        String[] command = text.substring(0, Math.max(lineEnd, 0)).split(" ", 2);
        if ("fetchFile".equals(command[0])) {
            return Files.readAllBytes(new File(folder, command[1]).toPath());
        } else if ("uploadFile".equals(command[0])) {
            int start = (command[0] + " " + command[1] + "\n").getBytes(StandardCharsets.UTF_8).length;
            Files.write(new File(folder, command[1]).toPath(), Arrays.copyOfRange(request, start, request.length));
            return "0000".getBytes(StandardCharsets.US_ASCII);
        }
        String trCode;
        Element body;
        try {
            Element ap = new SAXBuilder().build(new StringReader(new String(request, GBK))).getRootElement();
            trCode = ap.getChild("head").getChildTextTrim("tr_code");
            body = ap.getChild("body");
        } catch (Exception e) {
            return xml(head("", "9001", "报文格式错误"), null);
        }
        String[] names;
        List<String[]> rows = new ArrayList<>();
        if ("200112".equals(trCode)) {
            names = fields("reserved", 14, 0, "serial_no", 1, "req_no", 2, "tr_acdt", 13, "stat");
            Map<String, String[]> requests = new LinkedHashMap<>();
            for (String[] p : payments) {
                if (p[2].compareTo(body.getChildTextTrim("start_date")) >= 0 && p[2].compareTo(body.getChildTextTrim("end_date")) <= 0) {
                    requests.put(p[0] + "|" + p[1], fields("", 14, 0, p[0], 1, p[1], 2, p[2], 13, p[3]));
                }
            }
            rows.addAll(requests.values());
        } else if ("200202".equals(trCode)) {
            names = fields("reserved", 27, 0, "serial_no", 1, "batch_no", 13, "rcv_acno", 15, "rcv_acname", 19, "amt", 25, "stat", 26, "err_info");
            for (String[] p : payments) {
                if (p[0].equals(body.getChildTextTrim("serial_no")) && p[1].equals(body.getChildTextTrim("batch_no"))) {
                    rows.add(fields("", 27, 0, p[0], 1, p[1], 13, p[4], 15, p[5], 19, p[6], 25, p[7], 26, p[8]));
                }
            }
        } else if ("200201".equals(trCode)) {
            names = fields("reserved", 11, 0, "batch_no", 1, "acno", 3, "acname", 5, "amt", 9, "stat", 10, "err_info");
            for (String[] p : payments) {
                if (p[1].equals(body.getChildTextTrim("batch_no"))) {
                    rows.add(fields("", 11, 0, p[1], 1, p[4], 3, p[5], 5, p[6], 9, p[7], 10, p[8]));
                }
            }
        } else {
            return xml(head(trCode, "9002", "交易码不存在"), null);
        }
        StringBuilder records = new StringBuilder(String.join("|", names));
        for (String[] row : rows) {
            records.append('|').append(String.join("|", row));
        }
        Element answerBody = new Element("body");
        answerBody.addContent(new Element("record_num").setText(String.valueOf(rows.size())));
        answerBody.addContent(new Element("field_num").setText(String.valueOf(names.length)));
        String fileFlag = "0";
        if (rows.size() > limit) {
            File file = File.createTempFile(trCode + "_", ".txt", folder);
            Files.write(file.toPath(), records.toString().getBytes(GBK));
            answerBody.addContent(new Element("file_name").setText(file.getName()));
            fileFlag = "1";
        } else {
            answerBody.addContent(new Element("serial_record").setText(records.toString()));
        }
        Element head = head(trCode, "0000", "交易成功");
        head.addContent(new Element("file_flag").setText(fileFlag));
        return xml(head, answerBody);
    }

    private static Element head(String trCode, String retCode, String retInfo) {
        Element head = new Element("head");
        head.addContent(new Element("tr_code").setText(trCode));
        head.addContent(new Element("ret_code").setText(retCode));
        head.addContent(new Element("ret_info").setText(retInfo));
        return head;
    }

    private static byte[] xml(Element head, Element body) {
        Element ap = new Element("ap").addContent(head).addContent(body == null ? new Element("body") : body);
        return new XMLOutputter(Format.getCompactFormat().setEncoding("GBK")).outputString(ap).getBytes(GBK);
    }

    /** A row of width fields, each fill but those given as index, value pairs. */
    private static String[] fields(String fill, int width, Object... at) {
        String[] row = new String[width];
        Arrays.fill(row, fill);
        for (int i = 0; i < at.length; i += 2) {
            row[(Integer) at[i]] = (String) at[i + 1];
        }
        return row;
    }
}
