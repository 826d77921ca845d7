/*
 * Holds one advisory item as serializable fields, including nested lists of the same type, plus
 * two display helpers. getShowTitle prefers the master title, then the category title.
 * getPictureUlr prefers the extra image, then the category image.
 */
package com.quavivia.yingstock.xigua.select;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

public class FAdvisoryEntity implements Serializable{
    private String id;
    private FMasterEntity master;
    private String title;
    private int view_count;
    private String created_at;
    private String go_url;
    private FArticleExtraEntity extra;
    private String create_time;
    private FAdvisoryCategory category;

    /**
     * Both lists hold the same entity type, so items can nest; each is null until set.
     */
    private List<FAdvisoryEntity> lastest;
    private List<FAdvisoryEntity> hot;

    /**
     * Once master is set, only its title is tried, so the category is never consulted. Example: a
     * master with an empty title and a category titled X gives an empty string. The result is
     * never null.
     */
    public String getShowTitle(){
        String tag = "";
        if(master != null){
            tag = !TextUtils.isEmpty(master.getTitle()) ? master.getTitle() : tag;
        }else if(category != null && !TextUtils.isEmpty(category.getTitle2())){
            tag = category.getTitle2();
        }
        return tag;
    }

    /**
     * Falls back to the category image only when the extra's URL is null or empty. With no extra
     * and no category it returns the empty default, but a null URL from the extra with no category
     * returns null.
     */
    public String getPictureUlr(){
        String tag = "";
        tag =  (getExtra() != null) ? getExtra().getImg_url() : tag;
        if(TextUtils.isEmpty(tag) && getCategory() != null){
            tag = getCategory().getImageUrl();
        }
        return tag;
    }


    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public FMasterEntity getMaster() {
        return master;
    }

    public void setMaster(FMasterEntity master) {
        this.master = master;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getView_count() {
        return view_count;
    }

    public void setView_count(int view_count) {
        this.view_count = view_count;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public String getGo_url() {
        return go_url;
    }

    public void setGo_url(String go_url) {
        this.go_url = go_url;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public FArticleExtraEntity getExtra() {
        return extra;
    }

    public void setExtra(FArticleExtraEntity extra) {
        this.extra = extra;
    }

    public List<FAdvisoryEntity> getLastest() {
        return lastest;
    }

    public void setLastest(List<FAdvisoryEntity> lastest) {
        this.lastest = lastest;
    }

    public List<FAdvisoryEntity> getHot() {
        return hot;
    }

    public void setHot(List<FAdvisoryEntity> hot) {
        this.hot = hot;
    }

    public FAdvisoryCategory getCategory() {
        return category;
    }

    public void setCategory(FAdvisoryCategory category) {
        this.category = category;
    }

    /**
     * Its title field is read and written through getTitle2 and setTitle2.
     */
    public static class FAdvisoryCategory implements Serializable{
        private String code;
        private String title;
        private String imageUrl;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getTitle2() {
            return title;
        }

        public void setTitle2(String title) {
            this.title = title;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }
    }
}
