package kd.ebg.aqap.banks.xtb.dc.utils;

import java.io.UnsupportedEncodingException;

import kd.ebg.egf.common.context.RequestContextUtils;
import kd.ebg.egf.common.exception.EBExceiptionUtil;

public class TCommon {

    /**
     * Frames a request for the wire: its length in bytes of the request charset, as 8 digits,
     * then the message, so the front end knows where it ends while the connection stays open.
     */
    public static String createCommonMsg(String xml) {
        try {
            return String.format("%08d", xml.getBytes(RequestContextUtils.getCharset()).length) + xml;
        } catch (UnsupportedEncodingException e) {
            throw EBExceiptionUtil.serviceException(e);
        }
    }

    /**
     * Gives back the XML of an answer framed the same way.
     */
    public static String parseRecvMsg(String rspStr) {
        if (rspStr == null || rspStr.length() < 8) {
            throw EBExceiptionUtil.serviceException("银行前置机无应答。");
        }
        return rspStr.substring(8);
    }
}
