/*
 * Builds the bank's "200201" status query for a salary batch and turns the reply into payment
 * states. pack sends a header from GLBPacker and a body naming the batch and the corporate number
 * from the bank parameters. parse unwraps the reply and checks the header's ret_code. On "0000" it
 * reads the detail rows, either inline or from a downloaded file, and cuts them into a table with
 * GLBParser.parseMFS. parsepayInfo then matches each row to a payment and sets its state on the
 * same objects that parse returns.
 */
package kd.ebg.aqap.banks.xtb.dc.services.payment.salary.batch;

import java.math.BigDecimal;
import java.util.List;

import kd.bos.dataentity.resource.ResManager;
import kd.ebg.aqap.banks.xtb.dc.utils.GLBPacker;
import kd.ebg.aqap.banks.xtb.dc.utils.GLBParser;
import kd.ebg.aqap.banks.xtb.dc.utils.IOUtils;
import kd.ebg.aqap.banks.xtb.dc.utils.TCommon;
import kd.ebg.aqap.business.payment.atomic.AbstractQueryPayImpl;
import kd.ebg.aqap.business.payment.atomic.IQueryPay;
import kd.ebg.aqap.business.payment.bank.BankPayRequest;
import kd.ebg.aqap.business.payment.bank.EBBankPayResponse;
import kd.ebg.aqap.business.payment.utils.EBGBusinessUtils;
import kd.ebg.aqap.common.entity.biz.status.PaymentState;
import kd.ebg.aqap.common.model.PaymentInfo;
import kd.ebg.egf.common.context.RequestContextUtils;
import kd.ebg.egf.common.framework.bank.info.BankResponse;
import kd.ebg.egf.common.log.EBGLogger;
import kd.ebg.egf.common.utils.string.StringUtils;
import kd.ebg.egf.common.utils.xml.JDomUtils;

import org.jdom2.Element;

public class SalaryBatchQueryPaymentImpl extends AbstractQueryPayImpl implements IQueryPay {

    private static final EBGLogger logger = EBGLogger.getInstance().getLogger(SalaryBatchQueryPaymentImpl.class);
    private static final String transCode = "200201";

    @Override
    public int getBatchSize() {
        return 50;
    }

    @Override
    public String pack(BankPayRequest bankPayRequest) {
        PaymentInfo[] paymentInfos = bankPayRequest.getPaymentInfoAsArray();
        Element ebank_root = new Element("ap");

        JDomUtils.addChild(ebank_root, GLBPacker.getHeadPackerData2(transCode,paymentInfos,"0"));

        Element body = new Element("body");
        // Expects at least one payment in the request; all payments in it are queried as one
        // batch.
        JDomUtils.addChild(body, "batch_no", paymentInfos[0].getBatchSeqId());  // 第一个info 的批次号
        JDomUtils.addChild(body, "serial_no", "");
        String cms_corp_no = RequestContextUtils.getParameter().getBankParameter("cms_corp_no");
        JDomUtils.addChild(body, "cms_corp_no", cms_corp_no);

        JDomUtils.addChild(ebank_root, body);

        // The XML is written in the request charset with no declaration, then wrapped by TCommon
        // into the wire format.
        String requestMessage = JDomUtils.root2StringWithoutXMLDeclaration(ebank_root, RequestContextUtils.getCharset());

        return TCommon.createCommonMsg(requestMessage);
    }

    @Override
    public EBBankPayResponse parse(BankPayRequest bankPayRequest, String rspStr) {
        List<PaymentInfo> paymentInfos = bankPayRequest.getPaymentInfos();

        String encoding = RequestContextUtils.getCharset();
        // TCommon.parseRecvMsg strips the wire wrapping before the XML is parsed.
        Element bank_root = JDomUtils.string2Root(TCommon.parseRecvMsg(rspStr), encoding);
        Element head = bank_root.getChild("head");
        Element body = bank_root.getChild("body");

        BankResponse headRsp = GLBParser.parseHeader(head);
        String bankStatus = headRsp.getResponseCode();
        if ("0000".equals(bankStatus)) {
            String record_num = body.getChildTextTrim("record_num");
            String field_num = body.getChildTextTrim("field_num");

            // A missing record_num or field_num stays -1. A recordNum of -1 takes the early return
            // below, and a fieldNum of -1 makes parseMFS return no rows.
            int recordNum = -1;
            if (!StringUtils.isEmpty(record_num)) {
                recordNum = Integer.parseInt(record_num);
            }

            int fieldNum = -1;
            if (!StringUtils.isEmpty(field_num)) {
                fieldNum = Integer.parseInt(field_num);
            }

            String content = null;
            // With no records, every payment keeps its existing state and is returned unchanged.
            if (recordNum <= 0) {
                logger.error("###本次代发工资返回结果为空，无交易明细。");
                return new EBBankPayResponse(paymentInfos);
            } else if ("0".equals(head.getChildTextTrim("file_flag"))) {
                logger.info("返回的是报文，从serial_record里面拿到信息");
                content = body.getChildTextTrim("serial_record");

            } else if ("1".equals(head.getChildTextTrim("file_flag"))) {
                logger.info("返回的是文件");
                String file_name = body.getChildTextTrim("file_name");
                content = IOUtils.downloadFileFromLocal(file_name);
            }

            String[][] rs = GLBParser.parseMFS(content, recordNum, fieldNum);
            parsepayInfo(paymentInfos, rs);
        } else {
            logger.info("通讯失败，错误码：" + bankStatus);

        }
        // A non-"0000" code also falls through to here, leaving every payment state untouched.
        return new EBBankPayResponse(paymentInfos);
    }

    /**
     * Row fields are read by position: index 1 is the account, 5 the amount, 9 the status and 10
     * the message.
     */
    private static void parsepayInfo(List<PaymentInfo> paymentInfos, String[][] rs) {
        for (int i = 0; i < rs.length; i++) {
            // Index 10 is read below, so a row needs at least 11 fields; shorter rows are logged
            // and skipped.
            if (rs[i] == null || rs[i].length <= 10) {
                logger.error("银行返回的报文格式错误,字段数量不足");
                continue;
            }
            String accnbr = rs[i][1];
            String trsamt = rs[i][5];
            String stat = rs[i][9];
            if (StringUtils.isEmpty(trsamt)) {
                logger.error("银行返回的报文格式错误,金额trsamt为空");
            }else{

                BigDecimal amount = new BigDecimal(trsamt.trim());
                // setScale(2) with no rounding mode turns "100.5" into 100.50 before matching, but
                // it throws if the amount has more than two decimals.
                amount = amount.setScale(2);
                PaymentInfo paymentInfo = EBGBusinessUtils.selectPaymentInfo(paymentInfos, accnbr, amount);
                // A row that matches no payment by account and amount is ignored.
                if (null != paymentInfo) {
                    logger.info("###本次代发工资查询返回状态" + stat + ",错误信息为：" + rs[i][10]);
                    // Status "9" maps to SUCCESS and "6" to FAIL. "0", "2", "3", "4", "5" and "A"
                    // map to SUBMITED, still in progress, and any other code maps to UNKNOWN. The
                    // raw code is stored in each case.
                    if ("9".equalsIgnoreCase(stat)) {
                        EBGBusinessUtils.setPaymentState(paymentInfo, PaymentState.SUCCESS, ResManager.loadKDString("交易成功","SalaryBatchQueryPaymentImpl_1","ebg-aqap-banks-xtb-dc",new Object[0]), stat, "");
                    } else if ("6".equalsIgnoreCase(stat)) {
                        EBGBusinessUtils.setPaymentState(paymentInfo, PaymentState.FAIL, ResManager.loadKDString("交易失败","SalaryBatchQueryPaymentImpl_2","ebg-aqap-banks-xtb-dc",new Object[0]), stat, "");
                    } else if ("0".equalsIgnoreCase(stat) || "2".equalsIgnoreCase(stat) ||"3".equalsIgnoreCase(stat) ||"4".equalsIgnoreCase(stat) ||"5".equalsIgnoreCase(stat) ||"A".equalsIgnoreCase(stat)) {
                        EBGBusinessUtils.setPaymentState(paymentInfo, PaymentState.SUBMITED, "", stat, "");
                    }else{
                        EBGBusinessUtils.setPaymentState(paymentInfo, PaymentState.UNKNOWN, "", stat, "");
                    }
                }
            }
        }
    }

    @Override
    public String getDeveloper() {
        return "cqc";
    }

    @Override
    public String getBizCode() {
        return transCode;
    }

    @Override
    public String getBizDesc() {
        return ResManager.loadKDString("代发工资状态查询","SalaryBatchQueryPaymentImpl_3","ebg-aqap-banks-xtb-dc",new Object[0]);
    }
}
