package kd.ebg.aqap.banks.xtb.dc.utils;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

import kd.ebg.aqap.common.model.PaymentInfo;
import kd.ebg.egf.common.utils.xml.JDomUtils;

import org.jdom2.Element;

public class GLBPacker {

    /**
     * Builds the request head with a new request number made of the current time.
     */
    public static Element getHeadPackerData(String trCode, String fileFlag) {
        String reqNo = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmssSSS"));
        return getHead(trCode, reqNo, fileFlag);
    }

    /**
     * Builds the request head whose request number is the first payment's bank batch sequence id,
     * the number that the bank's rows give back for this request.
     */
    public static Element getHeadPackerData2(String trCode, PaymentInfo[] paymentInfos, String fileFlag) {
        return getHead(trCode, paymentInfos[0].getBankBatchSeqId(), fileFlag);
    }

    private static Element getHead(String trCode, String reqNo, String fileFlag) {
        LocalDateTime now = LocalDateTime.now();
        Element head = new Element("head");
        JDomUtils.addChild(head, "tr_code", trCode);//交易码
        JDomUtils.addChild(head, "req_no", reqNo);//请求号
        JDomUtils.addChild(head, "tr_acdt", now.format(DateTimeFormatter.ofPattern("yyyyMMdd")));//交易日期
        JDomUtils.addChild(head, "tr_time", now.format(DateTimeFormatter.ofPattern("HHmmss")));//交易时间
        JDomUtils.addChild(head, "file_flag", fileFlag);//0报文 1文件
        return head;
    }
}
