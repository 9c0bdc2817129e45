/*
 * Holds a PDF location string and a float size, which stay null and 0 until set through the plain
 * setters.
 */
package com.elranix.yikaobaodian.entity;

public class PdfBean {
    private String pdfUrl;
    private float size;

    public String getPdfUrl() {
        return pdfUrl;
    }

    public void setPdfUrl(String pdfUrl) {
        this.pdfUrl = pdfUrl;
    }

    public float getSize() {
        return size;
    }

    public void setSize(float size) {
        this.size = size;
    }
}
