// Stand-in for the host platform: sends a file's content to the bank's front end, framed as
// AbstractProxyDownloadImpl frames its requests.
package kd.ebg.aqap.business.proxy;

import java.io.UnsupportedEncodingException;

import kd.ebg.egf.common.exception.EBExceiptionUtil;

public abstract class AbstractProxyUploadImpl {
    public abstract String getUploadFile();

    public abstract String getCharSetName();

    public abstract String getFileContent();

    public void doBiz(String fileName) {
        try {
            AbstractProxyDownloadImpl.exchange(getUploadFile(), fileName, getFileContent().getBytes(getCharSetName()));
        } catch (UnsupportedEncodingException e) {
            throw EBExceiptionUtil.serviceException(e);
        }
    }
}
