/*
 * Holds one file to upload, with its form field name and MIME type, set once in the constructor
 * and read back through getters only.
 */
package com.example.administrator.shawbevframe.http;

import java.io.File;

/**
 * 待上传的文件：文件、表单字段名与类型
 */
public class UploadFile {

    private File file;

    private String uploadKey;

    /**
     * FileUploadRequest sends a null or empty value as application/octet-stream.
     */
    private String mimeType;

    public UploadFile(File file, String uploadKey, String mimeType) {
        this.file = file;
        this.uploadKey = uploadKey;
        this.mimeType = mimeType;
    }

    public File getFile() {
        return file;
    }

    public String getUploadKey() {
        return uploadKey;
    }

    public String getMimeType() {
        return mimeType;
    }
}
