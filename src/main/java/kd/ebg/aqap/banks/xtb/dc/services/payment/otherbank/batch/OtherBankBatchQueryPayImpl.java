/*
 * Queries the results of a cross-bank batch payment in two round trips, and maps each returned row
 * to a payment state. pack first runs a 200112 query over its own connection and stores the bank
 * serial number on the first payment. It then builds the 200202 batch-result request from that
 * serial number, the batch number and the request date. parse reads the 200202 reply and reloads
 * the batch's payments by batch id. It sets each matched payment to success, fail or unknown, then
 * records duplicate-key rows in the EBContext temporary map for the same-item handlers. Both
 * parsers share one reply layout: a header code, a record count, and data either inline or in a
 * named file.
 */
package kd.ebg.aqap.banks.xtb.dc.services.payment.otherbank.batch;

import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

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
import kd.ebg.aqap.business.payment.utils.PaymentInfoSysFiled;
import kd.ebg.aqap.business.util.PayStatusMatchUtil;
import kd.ebg.aqap.business.util.ShowTipUtil;
import kd.ebg.aqap.common.entity.biz.status.PaymentState;
import kd.ebg.aqap.common.framework.services.PaymentInfoService;
import kd.ebg.aqap.common.model.PaymentInfo;
import kd.ebg.egf.common.context.EBContext;
import kd.ebg.egf.common.context.RequestContextUtils;
import kd.ebg.egf.common.exception.EBExceiptionUtil;
import kd.ebg.egf.common.framework.bank.info.BankResponse;
import kd.ebg.egf.common.framework.communication.ConnectionFactory;
import kd.ebg.egf.common.framework.communication.IConnection;
import kd.ebg.egf.common.log.EBGLogger;
import kd.ebg.egf.common.utils.string.StringUtils;
import kd.ebg.egf.common.utils.xml.JDomUtils;

import org.jdom2.Element;

/**
 *
 * 查询跨行批量单笔付款结果
 */
public class OtherBankBatchQueryPayImpl extends AbstractQueryPayImpl implements IQueryPay {
    private static EBGLogger logger = EBGLogger.getInstance().getLogger(OtherBankBatchQueryPayImpl.class);

    /**
     * Service code of the serial-number lookup sent inside pack; getBizCode joins it with
     * serviceId2.
     */
    private static String serviceId1 = "200112";
    /**
     * Service code of the batch-result query whose reply parse handles.
     */
    private static String serviceId2 = "200202";

    @Override
    public int getBatchSize() {
        // Fixed batch size of 200 returned to the caller.
        return 200;
    }

    /**
     * Has a side effect beyond packing: getSerialNo runs a full 200112 request and response first,
     * so the serial_no that pack200202 requires is already stored on the first payment. The array
     * must be non-empty.
     */
    public String pack(BankPayRequest bankPayRequest) {
        getSerialNo(bankPayRequest.getPaymentInfoAsArray());
        return pack200202(bankPayRequest.getPaymentInfoAsArray());
    }

    /**
     * All per-payment states are written by parse200202 onto the request's list, which
     * parsepayInfo may replace with the reloaded list. The response wraps whatever list the
     * request holds afterwards.
     */
    public EBBankPayResponse parse(BankPayRequest bankPayRequest, String responseString) {
        parse200202(bankPayRequest, responseString);
        return new EBBankPayResponse(bankPayRequest.getPaymentInfos());
    }

    /**
     *  200112: 查询银企互联付款交易结果
     * @param paymentInfos:付款信息
     */
    private void getSerialNo(PaymentInfo[] paymentInfos) {
        // Synchronous 200112 exchange over a separate connection from sendAndRcv4Query; any
        // transport failure surfaces from here as a service exception before the 200202 request
        // exists.
        String reqString = pack200112(paymentInfos);
        String responseString = sendAndRcv4Query(reqString);
        parse200112(paymentInfos, responseString);
    }

    private String pack200112(PaymentInfo[] paymentInfos ) {
        Element ebank_root = new Element("ap");
        // The "0" passed with the service code is the same header flag value that pack200202 uses.
        JDomUtils.addChild(ebank_root, GLBPacker.getHeadPackerData(serviceId1, "0"));

        //body
        Element body = new Element("body");
        String cms_corp_no=RequestContextUtils.getParameter().getBankParameter("cms_corp_no");


        // Only the first payment's request time is read, and it is used as both start and end
        // date, so the lookup covers that single day. yyyyMMdd yields eight digits, year then
        // month then day.
        String time=paymentInfos[0].getRequestTime().format(DateTimeFormatter.ofPattern("yyyyMMdd"));

        JDomUtils.addChild(body, "start_date", time);//开始日期
        JDomUtils.addChild(body, "end_date", time);//结束日期

        // A missing cms_corp_no bank parameter still emits the element, with empty text.
        if (cms_corp_no != null) {
            JDomUtils.addChild(body, "cms_corp_no", cms_corp_no);//现金管理客户号
        } else {
            JDomUtils.addChild(body, "cms_corp_no", "");
        }

        JDomUtils.addChild(ebank_root, body);
        String encoding = RequestContextUtils.getCharset();
        String requestMessage = JDomUtils.root2StringWithoutXMLDeclaration(ebank_root, encoding);
        // The XML is produced without a declaration and then wrapped by TCommon.createCommonMsg
        // into the transport message.
        return TCommon.createCommonMsg(requestMessage);
    }
    private String pack200202(PaymentInfo[] paymentInfos) {
        Element ebank_root = new Element("ap");

        JDomUtils.addChild(ebank_root, GLBPacker.getHeadPackerData(serviceId2,"0"));

        //获取现金管理客户号
        String cms_corp_no=RequestContextUtils.getParameter().getBankParameter("cms_corp_no");

        //body
        Element body = new Element("body");
        // Batch number, serial number and date all come from the first payment, so the whole batch
        // is queried as one bank transaction.
        String bankBatchSeqId = paymentInfos[0].getBankBatchSeqId();
        String serial_no=PaymentInfoSysFiled.get(paymentInfos[0], "serial_no");
        LocalDateTime requestTime = paymentInfos[0].getRequestTime();
        // serial_no stays empty when no 200112 row matched the batch id with status "0". The
        // request is then refused rather than sent.
        if(StringUtils.isEmpty(serial_no)){
            throw EBExceiptionUtil.payUnknownException(ResManager.loadKDString("流水号serial_no为空。", "OtherBankBatchQueryPayImpl_9", "ebg-aqap-banks-xtb-dc", new Object[0]));
        }
        if(requestTime==null) {
            throw EBExceiptionUtil.payUnknownException(ResManager.loadKDString("交易日期tr_acdt为空。", "OtherBankBatchQueryPayImpl_10", "ebg-aqap-banks-xtb-dc", new Object[0]));
        }
        // tr_acdt is the same yyyyMMdd form of the request time that the 200112 lookup used.
        String time=requestTime.format(DateTimeFormatter.ofPattern("yyyyMMdd"));
        JDomUtils.addChild(body, "batch_no", bankBatchSeqId);
        if (cms_corp_no != null) {
            JDomUtils.addChild(body, "cms_corp_no", cms_corp_no);//现金管理客户号
        } else {
            JDomUtils.addChild(body, "cms_corp_no", "");
        }
        JDomUtils.addChild(body, "tr_acdt", time);
        JDomUtils.addChild(body, "serial_no", serial_no);

        JDomUtils.addChild(ebank_root, body);
        String encoding = RequestContextUtils.getCharset();
        String requestMessage = JDomUtils.root2StringWithoutXMLDeclaration(ebank_root, encoding);
        return TCommon.createCommonMsg(requestMessage);
    }

    /**
     * The reply is handled in this order: header code, record count, data source, field parsing,
     * then state mapping. Each failure before the mapping step marks the whole batch UNKNOWN and
     * returns.
     */
    public void parse200202(BankPayRequest bankPayRequest, String rspStr) {
        List<PaymentInfo> paymentInfos = bankPayRequest.getPaymentInfos();
        try {
            // Pauses one second before parsing; an interrupt only ends the pause early and is
            // otherwise ignored.
            Thread.sleep(1000l);
        } catch (InterruptedException e) {
        }
        String encoding = RequestContextUtils.getCharset();
        Element bank_root = JDomUtils.string2Root(TCommon.parseRecvMsg(rspStr), encoding);

        Element head = bank_root.getChild("head");
        Element body = bank_root.getChild("body");

        BankResponse headRsp = GLBParser.parseHeader(head);
        String bankStatus = headRsp.getResponseCode();
        // Any header code other than "0000" is treated as not confirmed, not as failed. The
        // header's own message is kept as the bank-side message.
        if (!"0000".equals(bankStatus)) {
            EBGBusinessUtils.setPaymentState(paymentInfos, PaymentState.UNKNOWN, ResManager.loadKDString("交易未确认", "OtherBankBatchQueryPayImpl_0", "ebg-aqap-banks-xtb-dc", new Object[0]), bankStatus, headRsp.getResponseMessage());
            return;
        }
        String record_num = body.getChildTextTrim("record_num");
        String field_num = body.getChildTextTrim("field_num");
        // A missing count stays -1 and so falls into the empty-result branch below. Non-numeric
        // text makes Integer.parseInt throw NumberFormatException.
        int recordNum = -1;
        if (!StringUtils.isEmpty(record_num)) {
            recordNum = Integer.parseInt(record_num);
        }
        int fieldNum = -1;
        if (!StringUtils.isEmpty(field_num)) {
            fieldNum = Integer.parseInt(field_num);
        }
        String content = null;
        if (recordNum <= 0) {
            logger.error("###本次批量对外支付查询返回结果为空。");
            EBGBusinessUtils.setPaymentState(paymentInfos, PaymentState.UNKNOWN,"", bankStatus, ResManager.loadKDString("批量对外支付查询返回结果为空。", "OtherBankBatchQueryPayImpl_1", "ebg-aqap-banks-xtb-dc", new Object[0]));
            return;
        }
        // With file_flag "0" the records are inline in serial_record. With "1" they are read from
        // the file named in file_name. With any other value content stays null.
        if ("0".equals(head.getChildTextTrim("file_flag")))//01储文字段，具体的交易结果
        {
            content = body.getChildTextTrim("serial_record");
        } else if ("1".equals(head.getChildTextTrim("file_flag"))) {
            String file_name = body.getChildTextTrim("file_name");
            content = IOUtils.downloadFileFromLocal(file_name);
        }
        //解析数据集
        String[][] rs = GLBParser.parseMFS(content, recordNum, fieldNum);

        parsepayInfo(bankPayRequest, rs);
    }
    /**
     * 处理返回的交易结果
     *
     * @param bankPayRequest
     * @param rs:返回的交易信息
     */
    private static void parsepayInfo(BankPayRequest bankPayRequest, String[][] rs) {
        // The request's payments are replaced by the stored batch before matching, so states land
        // on the reloaded objects.
        List<PaymentInfo> paymentInfos = preBatchSameItemCheck(bankPayRequest);

        for (int i = 0; i < rs.length; i++) {// 记录数
            //判断返回的数据是哪一条交易
            String accnbr = rs[i][13];
            String trsamt = rs[i][19];
            //交易状态
            String TransStatus = rs[i][25];
            String errorInfo = rs[i][26];
            if (StringUtils.isEmpty(trsamt)) {
                throw EBExceiptionUtil.serviceException(ResManager.loadKDString("邢台银行返回的报文格式错误,金额TRSAMT 为空", "OtherBankBatchQueryPayImpl_2", "ebg-aqap-banks-xtb-dc", new Object[0]));
            }
            BigDecimal amount = new BigDecimal(trsamt.trim());
            // setScale(2) without a rounding mode keeps "10.5" as 10.50 so it can match stored
            // amounts. An amount with more than two decimals, such as 1.005, makes it throw
            // ArithmeticException.
            amount = amount.setScale(2);
            // Matches by account and amount. A row that matches no payment is skipped and leaves
            // no trace.
            PaymentInfo paymentInfo = EBGBusinessUtils.selectPaymentInfo(paymentInfos, accnbr, amount);
            if (null != paymentInfo) {
                handlePayStatus(paymentInfo, TransStatus, errorInfo);
            }
        }
        //处理返回来的额度不足的异常数据
        processingBankItemDataHandler(rs);
        // Reads bankPayRequest's list, which is the reloaded list set in preBatchSameItemCheck.
        PayStatusMatchUtil.backBatchSameItemHandler(bankPayRequest.getPaymentInfos(), false, false);
    }

    /**
     * 批量对外支付"同单多"检查
     *
     * @param request BankPayRequest
     * @return List<PaymentInfo>
     */
    private static List<PaymentInfo> preBatchSameItemCheck(BankPayRequest request) {
        // Reloads every payment stored under the first payment's batch id and installs that list
        // on the request. Later callers of getPaymentInfos see the stored objects, not the ones
        // passed in.
        List<PaymentInfo> paymentInfos = PaymentInfoService.getInstance().selectByBankBatchSeqID(request.getPaymentInfos().get(0).getBankBatchSeqID());
        request.setPaymentInfos(paymentInfos);
        PayStatusMatchUtil.preBatchSameItemCheck(paymentInfos, false, false);
        return paymentInfos;
    }

    /**
     * 额度不足的异常数据处理
     *
     * @param rs
     */
    private static void processingBankItemDataHandler(String[][] rs) {
        // 处理返回来的额度不足的异常数据
        EBContext context = EBContext.getContext();
        // Reads the temporary map held as the EBContext result. When it is null nothing is
        // recorded and the context is left as it was.
        Map<String, Object> batchQueryPayTempData = (Map<String, Object>) context.getResult();
        if (batchQueryPayTempData != null) {
            // When the map is present, it must hold a "HashSetKeys" set. Only rows whose account,
            // name and amount key is in that set are collected.
            Set<String> HashSetKeys = (Set<String>) batchQueryPayTempData.get("HashSetKeys");
            if (HashSetKeys.size() > 0) {
                Map<String, List<PaymentInfo>> bankDataMap = (Map<String, List<PaymentInfo>>) batchQueryPayTempData.get("bankDateMap");
                if (bankDataMap == null) {
                    bankDataMap = new HashMap<>(16);
                }
                for (int i = 0; i < rs.length; i++) {
                    String rcvAcNo = rs[i][13];

                    String rcvAcName = rs[i][15];
                    String amt = rs[i][19];

                    // Built by getBankDataKey from the same three fields, so a row matches a
                    // stored key only if account, name and two-decimal amount agree exactly.
                    String bankDataKey = getBankDataKey(rcvAcNo, rcvAcName, amt);
                    if (HashSetKeys.contains(bankDataKey)) {
                        String TransStatus = rs[i][25];
                        String errorInfo = rs[i][26];
                        // A standalone PaymentInfo carries just this row's state. Several rows
                        // with one key are appended in reply order to the same list under
                        // "bankDateMap".
                        PaymentInfo tempInfo = new PaymentInfo();
                        tempInfo.setToGiveUp(false);
                        handlePayStatus(tempInfo, TransStatus, errorInfo);
                        List<PaymentInfo> tempList = bankDataMap.get(bankDataKey);
                        if (tempList == null) {
                            tempList = new ArrayList<>(16);
                        }
                        tempList.add(tempInfo);
                        bankDataMap.put(bankDataKey, tempList);
                        batchQueryPayTempData.put("bankDateMap", bankDataMap);
                    }
                }
            }
            // Writes the map back as the context result, so the same-item handler that runs next
            // can read the collected rows.
            context.setResult(batchQueryPayTempData);
        }
    }

    /**
     * 处理支付状态
     *
     * @param tempInfo
     * @param TransStatus:查询状态
     * @param errorInfo:错误信息
     * @return
     */
    private static PaymentInfo handlePayStatus(PaymentInfo tempInfo, String TransStatus, String errorInfo) {
        //支付状态 9:成功
        if ("9".equals(TransStatus)) {
            EBGBusinessUtils.setPaymentState(tempInfo, PaymentState.SUCCESS, ResManager.loadKDString("交易成功", "OtherBankBatchQueryPayImpl_3", "ebg-aqap-banks-xtb-dc", new Object[0]), TransStatus, "");
        } else if ("6".equals(TransStatus)) {
            //支付状态 6:失败
            EBGBusinessUtils.setPaymentState(tempInfo, PaymentState.FAIL, ResManager.loadKDString("交易失败", "OtherBankBatchQueryPayImpl_4", "ebg-aqap-banks-xtb-dc", new Object[0]), TransStatus, errorInfo);
        } else {
            EBGBusinessUtils.setPaymentState(tempInfo, PaymentState.UNKNOWN, ResManager.loadKDString("交易未确认", "OtherBankBatchQueryPayImpl_0", "ebg-aqap-banks-xtb-dc", new Object[0]), TransStatus, errorInfo);
        }
        return tempInfo;
    }

    /**
     * 固定生成一个账号，户名，交易金额的双方必然的对应关系
     *
     * @param incomeNo
     * @param incomeName
     * @param amount
     * @return
     */
    private static String getBankDataKey(String incomeNo, String incomeName, String amount) {
        // For account "123", name "AB" and amount "10.5" the key is "123AB10.50". A null part
        // becomes the text "null". A malformed amount, or one with more than two decimals, is
        // rethrown as a service exception.
        StringBuilder buffer = new StringBuilder();
        try {
            buffer.append(incomeNo).append(incomeName).append(new BigDecimal(amount).setScale(2).toString());
        } catch (Exception e) {
            throw EBExceiptionUtil.serviceException(ShowTipUtil.getAmountErrorFormatTips(), e);
        }
        return buffer.toString();
    }

    /**
     * 发送并接收查询报文
     *
     * @param sendMsg
     * @return
     */
    private String sendAndRcv4Query(String sendMsg) {
        // Any failure while connecting, sending or receiving becomes a service exception. One
        // thrown inside an inner block is caught and wrapped again by each enclosing catch, so its
        // message is nested inside the outer one. The streams are closed by try-with-resources.
        try {
            ConnectionFactory factory = getConnectionFactory();
            IConnection connection = getConnection(factory);
            openConnection(connection);
            try (OutputStream outputStream = getOutputStream(connection)) {
                send(outputStream, sendMsg);
                try (InputStream inputStream = getInputStream(connection)) {
                    return recv(inputStream);
                } catch (Exception e) {
                    String errorMsg = ResManager.loadKDString("查询付款出现异常。", "OtherBankBatchQueryPayImpl_6", "ebg-aqap-banks-xtb-dc", new Object[0]);
                    if (!StringUtils.isEmpty(e.getMessage())) {
                        errorMsg = String.format(ResManager.loadKDString("查询付款出现异常:%s。", "OtherBankBatchQueryPayImpl_7", "ebg-aqap-banks-xtb-dc", new Object[0]), e.getMessage());
                    }
                    throw EBExceiptionUtil.serviceException(errorMsg, e);
                }
            } catch (Exception e) {
                String errorMsg = ResManager.loadKDString("查询付款出现异常。", "OtherBankBatchQueryPayImpl_6", "ebg-aqap-banks-xtb-dc", new Object[0]);
                if (!StringUtils.isEmpty(e.getMessage())) {
                    errorMsg = String.format(ResManager.loadKDString("查询付款出现异常:%s。", "OtherBankBatchQueryPayImpl_7", "ebg-aqap-banks-xtb-dc", new Object[0]), e.getMessage());
                }
                throw EBExceiptionUtil.serviceException(errorMsg, e);
            }
        } catch (Exception e) {
            String errorMsg = ResManager.loadKDString("查询付款出现异常。", "OtherBankBatchQueryPayImpl_6", "ebg-aqap-banks-xtb-dc", new Object[0]);
            if (!StringUtils.isEmpty(e.getMessage())) {
                errorMsg = String.format(ResManager.loadKDString("查询付款出现异常:%s。", "OtherBankBatchQueryPayImpl_7", "ebg-aqap-banks-xtb-dc", new Object[0]), e.getMessage());
            }
            throw EBExceiptionUtil.serviceException(errorMsg, e);
        }
    }

    /**
     * Same reply handling as parse200202. It differs only in its outcome: on success it stores a
     * serial number instead of setting payment states.
     */
    public void parse200112(PaymentInfo[] paymentInfos, String rspStr) {
        try {
            Thread.sleep(1000l);
        } catch (InterruptedException e) {
        }
        String encoding = RequestContextUtils.getCharset();
        // Header, body, record count and file_flag are read exactly as in parse200202.
        Element bank_root = JDomUtils.string2Root(TCommon.parseRecvMsg(rspStr), encoding);

        Element head = bank_root.getChild("head");
        Element body = bank_root.getChild("body");

        BankResponse headRsp = GLBParser.parseHeader(head);
        String bankStatus = headRsp.getResponseCode();
        // A non-"0000" code marks the payments UNKNOWN and leaves serial_no unset, so the
        // pack200202 call that follows throws.
        if (!"0000".equals(bankStatus)) {
            EBGBusinessUtils.setPaymentState(paymentInfos, PaymentState.UNKNOWN, ResManager.loadKDString("交易未确认", "OtherBankBatchQueryPayImpl_0", "ebg-aqap-banks-xtb-dc", new Object[0]), bankStatus, headRsp.getResponseMessage());
            return;
        }

        String record_num = body.getChildTextTrim("record_num");
        String field_num = body.getChildTextTrim("field_num");
        int recordNum = -1;
        if (!StringUtils.isEmpty(record_num)) {
            recordNum = Integer.parseInt(record_num);
        }
        int fieldNum = -1;
        if (!StringUtils.isEmpty(field_num)) {
            fieldNum = Integer.parseInt(field_num);
        }

        String content = null;
        if (recordNum <= 0) {
            logger.error("###本次批量对外支付查询返回结果为空。");
            // An empty 200112 result marks the payments UNKNOWN, as in parse200202: the bank may
            // not have registered them yet.
            EBGBusinessUtils.setPaymentState(paymentInfos, PaymentState.UNKNOWN, ResManager.loadKDString("交易未确认", "OtherBankBatchQueryPayImpl_0", "ebg-aqap-banks-xtb-dc", new Object[0]), bankStatus, ResManager.loadKDString("批量对外支付查询返回结果为空。", "OtherBankBatchQueryPayImpl_1", "ebg-aqap-banks-xtb-dc", new Object[0]));
            return;
        }
        if ("0".equals(head.getChildTextTrim("file_flag")))//01储文字段，具体的交易结果
        {
            content = body.getChildTextTrim("serial_record");
        } else if ("1".equals(head.getChildTextTrim("file_flag"))) {
            String file_name = body.getChildTextTrim("file_name");
            // With file_flag "1" the records come from the file named in the body, as in
            // parse200202.
            content = IOUtils.downloadFileFromLocal(file_name);
        }
        //解析数据集
        String[][] rs = GLBParser.parseMFS(content, recordNum, fieldNum);

        // The parsed rows only feed the serial-number lookup; payment states are left unchanged on
        // this path.
        parseSerialNo(paymentInfos, rs);


    }


    /**
     * Scans every row whose field 1 equals the first payment's bank batch id. When that row's
     * field 13 is "0", its field 0 is stored as serial_no. A later qualifying row overwrites an
     * earlier one, and with no qualifying row nothing is stored.
     */
    private static void parseSerialNo(PaymentInfo[] paymentInfos, String[][] rs) {

        for (int i = 0; i < rs.length; i++) {// 记录数
            //判断返回的数据是哪一条交易
            String req_no = rs[i][1];
            if (paymentInfos[0].getBankBatchSeqId().equals(req_no)) {
                String serial_no = rs[i][0];
                // The serial number is logged for every row whose id matches, even when its status
                // is not "0" and it is not stored.
                logger.info("获取的银行流水号为：" + serial_no);
                String TransStatus = rs[i][13];
                if ("0".equals(TransStatus)) {
                    PaymentInfoSysFiled.set(paymentInfos[0], "serial_no", serial_no);
                }
            }
        }
    }
    @Override
    public String getDeveloper() {
        return null;
    }

    @Override
    public String getBizCode() {
        // Reports both service codes, comma-separated, as "200112,200202".
        return serviceId1+","+serviceId2;
    }

    @Override
    public String getBizDesc() {
        return ResManager.loadKDString("查询跨行批量付款结果", "OtherBankBatchQueryPayImpl_8", "ebg-aqap-banks-xtb-dc", new Object[0]);
    }
}
