/*
 * Parses two keyword lists, one per key, into separate element types that each wrap a single
 * key_word string. A missing key leaves its list null.
 */
package com.alteria.live.bean;

import java.util.List;

/**
 * Plain fastjson bean; the fields are the ones its callers read (HotKeywordAdapter,
 * MineKeywordAdapter, SearchActivity).
 */
public class SearchKeyWordBean {

    private List<MineBean> mine;
    private List<HotBean> hot;

    public List<MineBean> getMine() {
        return mine;
    }

    public void setMine(List<MineBean> mine) {
        this.mine = mine;
    }

    public List<HotBean> getHot() {
        return hot;
    }

    public void setHot(List<HotBean> hot) {
        this.hot = hot;
    }

    /**
     * MineBean and HotBean have the same shape but are different classes. A List<MineBean> can't
     * be assigned to a List<HotBean>; moving entries means building new objects.
     */
    public static class MineBean {

        private String key_word;

        public String getKey_word() {
            return key_word;
        }

        public void setKey_word(String key_word) {
            this.key_word = key_word;
        }
    }

    public static class HotBean {

        private String key_word;

        public String getKey_word() {
            return key_word;
        }

        public void setKey_word(String key_word) {
            this.key_word = key_word;
        }
    }
}
