/*
 * Builds a multipart/form-data POST body in memory and sends it through Volley, then hands the
 * reply to the listener as text. getBody first writes one text part for each entry of getParams,
 * then one part for each UploadFile with the file's bytes, then the closing boundary. The boundary
 * is fixed when the request is created and is shared by getBodyContentType and getBody, so the
 * header and the body always agree. parseNetworkResponse decodes the reply with the charset from
 * its headers, and deliverResponse passes that string to the listener.
 */
package com.example.administrator.shawbevframe.http;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.HttpHeaderParser;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * multipart/form-data 上传：getParams 的键值对作为文本字段，UploadFile 作为文件字段，
 * 回复按文本交给 listener。
 */
public class FileUploadRequest extends Request<String> {

    private static final String LINE_END = "\r\n";

    private static final String TWO_HYPHENS = "--";

    /**
     * Fixed for the life of this request, so the boundary named in the Content-Type header is the
     * same one used to separate the body parts.
     */
    private final String boundary = "----ShawBeFrame" + System.currentTimeMillis();

    /**
     * Must not be null, because getBody loops over it without a check; an empty list gives a body
     * with only the text parts.
     */
    private final List<UploadFile> uploadFiles;

    private final Response.Listener<String> listener;

    public FileUploadRequest(int method, String url, ArrayList<UploadFile> uploadFiles,
                             Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        this.uploadFiles = uploadFiles;
        this.listener = listener;
    }

    /**
     * A new mutable map each time, so subclasses can put their own headers into it.
     */
    @Override
    public Map<String, String> getHeaders() {
        return new HashMap<>();
    }

    @Override
    public String getBodyContentType() {
        return "multipart/form-data; boundary=" + boundary;
    }

    @Override
    public byte[] getBody() throws AuthFailureError {
        // The whole body, file contents included, is held in this stream before it is sent.
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            Map<String, String> params = getParams();
            if (params != null) {
                for (Map.Entry<String, String> entry : params.entrySet()) {
                    // For a param name=a with value b and UTF-8 encoding, this part reads:
                    // --boundary, then Content-Disposition: form-data; name="a", then
                    // Content-Type: text/plain; charset=UTF-8, then an empty line, then b, with
                    // each line ended by CRLF.
                    writeText(out, TWO_HYPHENS + boundary + LINE_END);
                    writeText(out, "Content-Disposition: form-data; name=\"" + entry.getKey() + "\"" + LINE_END);
                    writeText(out, "Content-Type: text/plain; charset=" + getParamsEncoding() + LINE_END);
                    writeText(out, LINE_END);
                    // A null value becomes an empty field, so the part is still sent and not
                    // skipped.
                    writeText(out, (entry.getValue() == null ? "" : entry.getValue()) + LINE_END);
                }
            }
            for (UploadFile uploadFile : uploadFiles) {
                String mimeType = uploadFile.getMimeType();
                // An empty or missing type is sent as generic binary.
                if (mimeType == null || mimeType.length() == 0) {
                    mimeType = "application/octet-stream";
                }
                writeText(out, TWO_HYPHENS + boundary + LINE_END);
                // The filename sent to the server is only the file's own name, not its path.
                writeText(out, "Content-Disposition: form-data; name=\"" + uploadFile.getUploadKey()
                        + "\"; filename=\"" + uploadFile.getFile().getName() + "\"" + LINE_END);
                writeText(out, "Content-Type: " + mimeType + LINE_END);
                writeText(out, LINE_END);
                InputStream in = new FileInputStream(uploadFile.getFile());
                try {
                    byte[] buffer = new byte[8192];
                    int len;
                    while ((len = in.read(buffer)) != -1) {
                        out.write(buffer, 0, len);
                    }
                } finally {
                    in.close();
                }
                // The CRLF after the raw bytes ends the part before the next boundary line.
                writeText(out, LINE_END);
            }
            // The closing delimiter is the boundary with two hyphens after it.
            writeText(out, TWO_HYPHENS + boundary + TWO_HYPHENS + LINE_END);
        } catch (IOException e) {
            // As Volley's JsonRequest does with an encoding error: logged, and sent without a body.
            VolleyLog.wtf(e, "Unable to read the upload files for %s", getUrl());
            return null;
        }
        return out.toByteArray();
    }

    private void writeText(ByteArrayOutputStream out, String text) throws UnsupportedEncodingException {
        // Headers and text values use the same encoding as the one declared in each text part's
        // Content-Type.
        byte[] bytes = text.getBytes(getParamsEncoding());
        out.write(bytes, 0, bytes.length);
    }

    @Override
    protected Response<String> parseNetworkResponse(NetworkResponse response) {
        String parsed;
        try {
            // The charset comes from the reply's Content-Type header; if Java does not support it,
            // the platform default charset is used.
            parsed = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
        } catch (UnsupportedEncodingException e) {
            parsed = new String(response.data);
        }
        return Response.success(parsed, HttpHeaderParser.parseCacheHeaders(response));
    }

    @Override
    protected void deliverResponse(String response) {
        listener.onResponse(response);
    }
}
