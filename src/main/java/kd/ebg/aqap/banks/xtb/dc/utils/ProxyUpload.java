/*
 * Sets up the framework upload proxy with the "uploadFile" operation name and the UTF-8 charset.
 * The content to send is given to the constructor, which IOUtils.uploadFileFromLocal does, can be
 * replaced through the setter, and is read back through getFileContent.
 */
package kd.ebg.aqap.banks.xtb.dc.utils;

import kd.ebg.aqap.business.proxy.AbstractProxyUploadImpl;

public class ProxyUpload extends AbstractProxyUploadImpl {
    private String fileContent;

    public ProxyUpload(String fileContent) {
        this.fileContent = fileContent;
    }

    @Override
    public String getUploadFile() {
        return "uploadFile";
    }

    public String getFileContent() {
        return fileContent;
    }

    public void setFileContent(String content) {
        this.fileContent = content;
    }

    @Override
    public String getCharSetName() {
        return "UTF-8";
    }
}
