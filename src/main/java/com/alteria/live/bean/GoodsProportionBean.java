/*
 * Wraps a list of divide values, each in its own MarketingDivideBean; the list stays null until
 * setMarketing_divide is called.
 */
package com.alteria.live.bean;

import java.util.List;

public class GoodsProportionBean {
    private List<MarketingDivideBean> marketing_divide;

    public List<MarketingDivideBean> getMarketing_divide() {
        return marketing_divide;
    }

    public void setMarketing_divide(List<MarketingDivideBean> marketing_divide) {
        this.marketing_divide = marketing_divide;
    }

    public static class MarketingDivideBean {
        public MarketingDivideBean(int divide) {
            this.divide = divide;
        }

        /**
         * The empty constructor leaves divide at 0, so an instance can be built first and filled
         * through setDivide.
         */
        public MarketingDivideBean() {
        }

        /**
         * divide : 11
         */

        private int divide;

        public int getDivide() {
            return divide;
        }

        public void setDivide(int divide) {
            this.divide = divide;
        }
    }
}
