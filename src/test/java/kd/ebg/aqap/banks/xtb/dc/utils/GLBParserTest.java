/*
 * Checks the parser's helpers: strict yyyyMMdd bank dates, splitting a pipe-joined record string
 * into rows, and reading the code and message from an answer head.
 */
package kd.ebg.aqap.banks.xtb.dc.utils;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.text.SimpleDateFormat;

import kd.ebg.egf.common.framework.bank.info.BankResponse;

import org.jdom2.Element;
import org.junit.jupiter.api.Test;

class GLBParserTest {

    @Test
    void readsBankDateAndRejectsOtherText() {
        assertEquals("2026-12-17", new SimpleDateFormat("yyyy-MM-dd").format(GLBParser.parseGLBTransTime("20261217")));
        // A dashed date and month 13 must both throw, so the date parse is not lenient.
        assertThrows(RuntimeException.class, () -> GLBParser.parseGLBTransTime("2026-12-17"));
        assertThrows(RuntimeException.class, () -> GLBParser.parseGLBTransTime("20261317"));
    }

    @Test
    void parseMFSSkipsHeaderCapsRowsAndDropsPartialGroup() {
        // Fields a, b and c form the 3-field header; then come rows {1, "", 3} and {4, 5, 6}, with
        // the empty field kept and the lone 7 dropped as a partial row.
        String[][] rows = GLBParser.parseMFS("a|b|c|1||3|4|5|6|7", 5, 3);
        assertArrayEquals(new String[][]{{"1", "", "3"}, {"4", "5", "6"}}, rows);
        // Record count 1 caps the result at one row, though two whole rows follow.
        assertEquals(1, GLBParser.parseMFS("a|b|c|1||3|4|5|6", 1, 3).length);
        assertEquals(0, GLBParser.parseMFS(null, 5, 3).length);
        assertEquals(0, GLBParser.parseMFS("a|b|c|1|2|3", -1, 3).length);
        assertEquals(0, GLBParser.parseMFS("a|b|c", 1, -1).length);
    }

    @Test
    void parseHeaderTakesCodeAndOptionalInfo() {
        Element head = new Element("head").addContent(new Element("ret_code").setText("E001"));
        BankResponse response = GLBParser.parseHeader(head);
        assertEquals("E001", response.getResponseCode());
        // Without ret_info the message falls back to the code; with it, the trimmed info follows
        // the code after a space.
        assertEquals("E001", response.getResponseMessage());
        head.addContent(new Element("ret_info").setText(" 系统忙 "));
        assertEquals("E001 系统忙", GLBParser.parseHeader(head).getResponseMessage());
    }
}
