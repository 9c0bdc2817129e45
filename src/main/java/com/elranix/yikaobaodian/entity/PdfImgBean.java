package com.elranix.yikaobaodian.entity;

import java.util.List;

/**
 * The page images of a sprint document, in page order.
 */
public class PdfImgBean {
    private List<String> imgUrls;

    public List<String> getImgUrls() {
        return imgUrls;
    }
}
