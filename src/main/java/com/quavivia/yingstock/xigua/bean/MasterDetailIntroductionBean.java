/*
 * Describes a master's introduction page: profile text and images, subscription count and status,
 * flags for extra sections, a list of plate stocks, an int tab array and an optional live program.
 * Two values are derived from the subscription fields: getSubCountWord turns the count into a
 * display phrase scaled to 万 or 亿, and isHasAttention reads the status. The nested Program class
 * carries the live stream's details and classifies its link type.
 */
package com.quavivia.yingstock.xigua.bean;

import com.quavivia.yingstock.business.master.vo.MasterListVo;

import java.io.Serializable;
import java.util.List;

public class MasterDetailIntroductionBean implements Serializable {

    /**
     * Held as a long, while MasterListBean.MasterInfo uses an int for the same kind of count.
     */
    private long subscribe_count;
    private int subscribe_status;
    private String img_url;
    /**
     * The array is stored and returned as the same object, so changes made to the returned array
     * show through the bean.
     */
    private String[] brief;
    private String title;
    private int id;

    private String background_img_url;
    private String licensed_number;
    private boolean hasStockPool;
    private boolean hasMoment;

    private List<MasterListVo.PlateStockListBean> plate_stock_list;

    public List<MasterListVo.PlateStockListBean> getPlate_stock_list() {
        return plate_stock_list;
    }

    public void setPlate_stock_list(List<MasterListVo.PlateStockListBean> plate_stock_list) {
        this.plate_stock_list = plate_stock_list;
    }

    public String getLicensed_number() {
        return licensed_number;
    }

    public boolean isHasStockPool() {
        return hasStockPool;
    }

    public void setHasStockPool(boolean hasStockPool) {
        this.hasStockPool = hasStockPool;
    }

    public boolean isHasMoment() {
        return hasMoment;
    }

    public void setHasMoment(boolean hasMoment) {
        this.hasMoment = hasMoment;
    }

    public void setLicensed_number(String licensed_number) {
        this.licensed_number = licensed_number;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String[] getBrief() {
        return brief;
    }

    public void setBrief(String[] brief) {
        this.brief = brief;
    }

    public String getImg_url() {
        return img_url;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    public int getSubscribe_status() {
        return subscribe_status;
    }

    public void setSubscribe_status(int subscribe_status) {
        this.subscribe_status = subscribe_status;
    }

    public long getSubscribe_count() {
        return subscribe_count;
    }

    public String getBackground_img_url() {
        return background_img_url;
    }

    public void setBackground_img_url(String background_img_url) {
        this.background_img_url = background_img_url;
    }

    /**
     * Picks one of four forms by range. 0 or below gives an empty string. Under 10000 gives the
     * raw count, e.g. 9876 → "9876 人 关注". Under 100000000 it divides by 10000 as a float with one
     * decimal, e.g. 12345 → 1.2345 → "1.2万人 关注". Anything larger divides by 100000000, e.g.
     * 250000000 → "2.5亿人 关注". String.format uses the default locale, so the decimal mark follows
     * the device setting.
     */
    public String getSubCountWord() {
        return subscribe_count <= 0 ? "" : subscribe_count < 10000 ? subscribe_count + " 人 关注" :
                (subscribe_count < 100000000 ? String.format("%.1f", subscribe_count / 10000f) + "万人 关注" : String.format("%.1f", subscribe_count / 100000000f) + "亿人 关注");
    }

    public void setSubscribe_count(long subscribe_count) {
        this.subscribe_count = subscribe_count;
    }

    /**
     * Only a status of exactly 1 counts as followed; 0, 2 or any other value gives false.
     */
    public boolean isHasAttention() {

        return subscribe_status == 1;
    }

    /**
     * Declared after the methods, and returned as the same array that was set, with no copying.
     */
    private int master_tab[];
    private Program program;//名师直播

    public int[] getMaster_tab() {
        return master_tab;
    }

    public void setMaster_tab(int[] master_tab) {
        this.master_tab = master_tab;
    }

    public Program getProgram() {
        return program;
    }

    public void setProgram(Program program) {
        this.program = program;
    }

    /**
     * Implements Serializable, so the program field can be serialised along with the outer bean.
     */
    public static class Program implements Serializable {
        private String id;//	String	直播id
        private String title;//	String	发布会标题
        private String playing_url;//	String	播放url
        private String image;//	String	课程封面
        private int status;//	Number	课程状态1:未开播 2 :直播中 10:回放中
        private String live_title;//直播标题
        private String source_id;
        private int live_type;//直播链接类型 1:易云，2:腾讯云，3.覆巢号

        /**
         * Only live_type 2 gives true, while 1, 3 and any unknown value give false, so isTxLive
         * and isBz can never both hold.
         */
        public boolean isTxLive() {
            return live_type == 2;
        }

        public boolean isBz() {
            return live_type == 3;
        }

        /**
         * Static and independent of any instance, it prints the count in plain decimal with no
         * grouping or unit, e.g. 12345 → "12345".
         */
        public static String formatWatchCount(long watchCount) {
            return "" + watchCount;
        }

        public int getLive_type() {
            return live_type;
        }

        public void setLive_type(int live_type) {
            this.live_type = live_type;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getPlaying_url() {
            return playing_url;
        }

        public void setPlaying_url(String playing_url) {
            this.playing_url = playing_url;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getLive_title() {
            return live_title;
        }

        public void setLive_title(String live_title) {
            this.live_title = live_title;
        }

        public String getSource_id() {
            return source_id;
        }

        public void setSource_id(String source_id) {
            this.source_id = source_id;
        }
    }
}
