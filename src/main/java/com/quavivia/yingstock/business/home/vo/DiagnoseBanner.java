package com.quavivia.yingstock.business.home.vo;

import java.io.Serializable;
import java.util.List;

/**
 * The diagnosis page's banner list (GET /api/banner/bigshotshow, YingStockApi.getDiagnoseBanner),
 * read without the usual HttpResultVo wrapper. Each {@link ResultBean} is one picture, which
 * GlideImageLoader loads from {@link ResultBean#getImg_url()}.
 */
public class DiagnoseBanner implements Serializable {

    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    public static class ResultBean implements Serializable {

        private String img_url;

        public String getImg_url() {
            return img_url;
        }

        public void setImg_url(String img_url) {
            this.img_url = img_url;
        }
    }
}
