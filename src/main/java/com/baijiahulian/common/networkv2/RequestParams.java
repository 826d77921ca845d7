/*
 * Holds string fields in insertion order plus an optional file. toRequestBody picks the encoding:
 * a URL-encoded form when there is no file, and a multipart form with the file as its last part
 * when there is. Entries whose value is null are left out of either body.
 */
package com.baijiahulian.common.networkv2;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 请求参数：表单字段，可带一个文件（此时按 multipart 发送）
 */
public class RequestParams {

    /**
     * The generic binary type callers can pass as the file's type.
     */
    public static final MediaType FILE_MEDIA_TYPE = MediaType.parse("application/octet-stream");

    /**
     * A LinkedHashMap, so the body lists fields in the order they were put in.
     */
    private final Map<String, String> fields = new LinkedHashMap<>();
    private String fileKey;
    private File file;
    private MediaType fileType;

    /**
     * The same as fromMap.
     */
    public static RequestParams create(Map<String, String> map) {
        return fromMap(map);
    }

    public static RequestParams fromMap(Map<String, String> map) {
        RequestParams params = new RequestParams();
        if (map != null) {
            // The entries are copied, so later changes to the caller's map do not reach these
            // params.
            params.fields.putAll(map);
        }
        return params;
    }

    public static RequestParams fromMapWithFile(Map<String, String> map, String fileKey, File file, MediaType type) {
        RequestParams params = fromMap(map);
        params.fileKey = fileKey;
        params.file = file;
        params.fileType = type;
        return params;
    }

    /**
     * Returns the live map, so edits made through it change the body that is built later.
     */
    public Map<String, String> getFields() {
        return fields;
    }

    public RequestBody toRequestBody() {
        // No file means a URL-encoded form. Setting a file switches the whole body to multipart.
        if (file == null) {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, String> entry : fields.entrySet()) {
                if (entry.getValue() != null) {
                    form.add(entry.getKey(), entry.getValue());
                }
            }
            return form.build();
        }
        MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, String> entry : fields.entrySet()) {
            if (entry.getValue() != null) {
                multipart.addFormDataPart(entry.getKey(), entry.getValue());
            }
        }
        // The part's filename is the file's own name and its content type is fileType. The file's
        // bytes are read only when the body is written.
        multipart.addFormDataPart(fileKey, file.getName(), RequestBody.create(file, fileType));
        return multipart.build();
    }
}
