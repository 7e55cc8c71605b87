/*
 * Sets up the framework download proxy with the "fetchFile" operation name and the GBK charset,
 * for IOUtils.downloadFileFromLocal.
 */
package kd.ebg.aqap.banks.xtb.dc.utils;

import kd.ebg.aqap.business.proxy.AbstractProxyDownloadImpl;

public class ProxyDownload extends AbstractProxyDownloadImpl {
    @Override
    public String getDownloadFile() {
        return "fetchFile";
    }

    @Override
    public String getCharSetName() {
        return "GBK";
    }

}
