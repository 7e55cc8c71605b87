/*
 * Static helpers for this bank's replies: splitting pipe-delimited record strings into a table,
 * parsing yyyyMMdd dates, and reading ret_code/ret_info into a BankResponse.
 */
package kd.ebg.aqap.banks.xtb.dc.utils;

import java.text.ParseException;
import java.util.Date;

import kd.ebg.egf.common.exception.EBExceiptionUtil;
import kd.ebg.egf.common.framework.bank.info.BankResponse;
import kd.ebg.egf.common.utils.datetime.DateTimeUtils;
import kd.ebg.egf.common.utils.string.StringUtils;

import org.jdom2.Element;
import org.jdom2.output.Format;
import org.jdom2.output.XMLOutputter;

public class GLBParser {

    /**
     * Example: if the split gives six entries, with fieldNum 2 and recordNum 2, then available is
     * 6/2-1 = 2. Row 0 takes entries 2–3 and row 1 takes entries 4–5.
     */
    public static String[][] parseMFS(String serial_record,int recordNum,int fieldNum){
        String[] allrecord = StringUtils.split(serial_record,"|");
        // Integer division drops any trailing partial group. A null split or a fieldNum of 0 or
        // less gives zero rows.
        int available = (allrecord == null || fieldNum <= 0) ? 0 : Math.max(allrecord.length / fieldNum - 1, 0);
        // Rows are capped by both the stated count and the entries present, so the copy never
        // reads past the array.
        int rows = Math.min(Math.max(recordNum, 0), available);
        String [][] r2 = new String[rows][Math.max(fieldNum, 0)];
        // the first fieldNum entries are skipped; each following group of fieldNum entries is one record
        for(int i=0;i<rows;i++){
            if(fieldNum >= 0)
                System.arraycopy(allrecord, (i + 1) * fieldNum, r2[i], 0, fieldNum);
        }
        return r2;
    }

    public static Date parseGLBTransTime(String transferDate) {
        Date result;
        try {
            result = DateTimeUtils.parseDate(transferDate, "yyyyMMdd");
        } catch (ParseException e) {
            // A malformed date is rethrown as a service exception instead of a checked
            // ParseException.
            throw EBExceiptionUtil.serviceException(e);
        }
        return result;
    }

    public static BankResponse parseHeader(Element head) {
        BankResponse rsp = new BankResponse();

        String retCode = head.getChildTextTrim("ret_code");
        // A missing ret_info gives an empty message, so the response message is the code joined
        // with a space to an empty string.
        String retMsg = head.getChild("ret_info") != null ? head.getChild("ret_info").getTextTrim() : "";

        rsp.setResponseCode(retCode);
        rsp.setResponseMessage(StringUtils.catWithSpace(new String[]{retCode, retMsg}));
        return rsp;
    }

    /**
     * Pretty format with an empty indent and line separator gives single-line XML; empty elements
     * are written as an open and close tag pair.
     */
    private static String e2StrPlain(Element element, String encoding) {
        XMLOutputter outputter = new XMLOutputter();
        Format format = Format.getPrettyFormat();
        format.setEncoding(encoding);
        format.setIndent("");
        format.setLineSeparator("");
        format.setExpandEmptyElements(true);

        outputter.setFormat(format);
        return outputter.outputString(element).trim();
    }
}
