/*
 * Response envelope for 名家推荐: an int code, a message and a list of ResultBean items. Each item
 * repeats the article or audio shape of the home page's master item, but with its own StockBean
 * list. A StockBean turns its name, code and market into a ContractVo on demand, so a stock tag
 * can open the quote views. All fields have only getters and are filled from outside the class.
 */
package com.quavivia.yingstock.business.master.vo;

import com.alrevel.quote2.model.ContractVo;
import java.io.Serializable;
import java.util.List;

/**
 * 名家推荐
 */
public class MasterRecBean implements Serializable {

    private int code;
    private String message;
    private List<ResultBean> result;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    /**
     * One recommended article or audio. show_type and direction are int codes, and unset ints read
     * 0.
     */
    public static class ResultBean implements Serializable {

        private int id;
        private String title;
        private String describe;
        private String go_url;
        private int show_type;
        private int direction;
        private String direction_words;
        private List<String> img_urls;
        private String audio_url;
        private String audio_img_url;
        private String master_img_url;
        private String source;
        private String pub_time;
        private List<StockBean> stock;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getDescribe() {
            return describe;
        }

        public String getGo_url() {
            return go_url;
        }

        public int getShow_type() {
            return show_type;
        }

        public int getDirection() {
            return direction;
        }

        public String getDirection_words() {
            return direction_words;
        }

        /**
         * Returns the held list, not a copy, and it is null when the data had none.
         */
        public List<String> getImg_urls() {
            return img_urls;
        }

        public String getAudio_url() {
            return audio_url;
        }

        public String getAudio_img_url() {
            return audio_img_url;
        }

        public String getMaster_img_url() {
            return master_img_url;
        }

        public String getSource() {
            return source;
        }

        public String getPub_time() {
            return pub_time;
        }

        public List<StockBean> getStock() {
            return stock;
        }
        /**
         * One stock named by an item, with name, code and market as strings. Static, so it can be
         * built without an outer instance.
         */
        public static class StockBean implements Serializable {

            private String name;
            private String code;
            private String market;

            public String getName() {
                return name;
            }

            public String getCode() {
                return code;
            }

            public String getMarket() {
                return market;
            }
            /**
             * Transient, so Java serialization drops it and getContractVO rebuilds it after
             * deserialization.
             */
            private transient ContractVo contractVO;

            /**
             * Creates the ContractVo once from name, code and market, then keeps returning the
             * same object.
             */
            public ContractVo getContractVO() {
                if (contractVO == null) {
                    contractVO = new ContractVo(name, code, market);
                }
                return contractVO;
            }
        }
    }

}
