/* Stand-in of SendBird v3's FileMessageParams: a file message sent by URL. */
package com.sendbird.android;

public class FileMessageParams {
    String fileUrl;
    String data = "";
    String customType = "";

    public FileMessageParams setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
        return this;
    }

    public FileMessageParams setData(String data) {
        this.data = data;
        return this;
    }

    public FileMessageParams setCustomType(String customType) {
        this.customType = customType;
        return this;
    }
}
