/* Stands in for the maker's API client library (com.melretix.java.apiclient), written from its callers. */
package com.melretix.java.apiclient.model;

import java.io.Serializable;

/**
 * A file attached to a case, downloaded from its url.
 */
public class Attachment implements Serializable {

    private String fileName;
    private int size;
    private String url;

    public String getFileName() {
        return fileName;
    }

    public int getSize() {
        return size;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * The part of the file name after its last dot, or "" without one.
     */
    public String getFileExtension() {
        if (fileName == null || fileName.lastIndexOf('.') < 0) {
            return "";
        }
        return fileName.substring(fileName.lastIndexOf('.') + 1);
    }
}
