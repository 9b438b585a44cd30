/*
 * Models a two-level menu: a list of ListBeanX entries, each with a name, two icons held as
 * Object, and its own list of ListBean items with name, url and click_type. The three-argument
 * constructor builds an entry in code with Integer icons, while the no-argument one serves
 * reflective binding, where icons may arrive as other types.
 */
package com.alteria.live.bean;

import java.util.List;

/**
 * Bottom menu of the main screen: one ListBeanX per tab, each with the sub pages it opens.
 * icon and icon_bright hold an image URL from the server or a drawable id for the local "我的" tab.
 */
public class MainMenuDataBean {

    private List<ListBeanX> list;

    public List<ListBeanX> getList() {
        return list;
    }

    public void setList(List<ListBeanX> list) {
        this.list = list;
    }

    public static class ListBeanX {

        private String name;
        /**
         * Typed as Object so one field can hold values of different types; callers of getIcon()
         * and getIcon_bright() check the type with instanceof before use.
         */
        private Object icon;
        private Object icon_bright;
        private List<ListBean> list;

        /**
         * Needed explicitly because declaring the three-argument constructor removes Java's
         * implicit no-argument one, which bean binding requires.
         */
        public ListBeanX() {
        }

        /**
         * Leaves list null, so an entry built this way has no sub items until setList is called.
         */
        public ListBeanX(String name, Integer icon, Integer iconBright) {
            this.name = name;
            this.icon = icon;
            this.icon_bright = iconBright;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public Object getIcon() {
            return icon;
        }

        public void setIcon(Object icon) {
            this.icon = icon;
        }

        public Object getIcon_bright() {
            return icon_bright;
        }

        public void setIcon_bright(Object icon_bright) {
            this.icon_bright = icon_bright;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {

            private String name;
            private String url;
            private String click_type;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public String getClick_type() {
                return click_type;
            }

            public void setClick_type(String click_type) {
                this.click_type = click_type;
            }
        }
    }
}
