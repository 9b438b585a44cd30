/*
 * A three-level category tree. A TabClassBean is a top category whose list holds ListBeanX
 * children, and each ListBeanX holds ListBean leaves. Along with the parsed data, expanded and
 * select are plain booleans with setters. UI state can therefore be kept on the same objects, and
 * it starts as false. A list missing from the JSON stays null rather than empty, so callers check
 * it before iterating.
 */
package com.alteria.live.bean;

import java.util.List;

/**
 * Plain fastjson bean; the fields are the ones its callers read (AddSeriesCourseActivity,
 * AllCourseChildFragment, AllCourseListActivity, HomeChildFragment, …).
 */
public class TabClassBean {

    private String name;
    private List<ListBeanX> list;
    /**
     * The id is a String at this level, an int in ListBeanX and a String again in ListBean.
     * Matching ids across levels needs an explicit conversion.
     */
    private String id;
    /**
     * Exposed through isExpanded and setExpanded. A matching "expanded" key in the JSON would fill
     * it, and otherwise it stays false until a caller sets it.
     */
    private boolean expanded;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<ListBeanX> getList() {
        return list;
    }

    public void setList(List<ListBeanX> list) {
        this.list = list;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public static class ListBeanX {

        private List<ListBean> list;
        private int id;
        private String name;
        /**
         * Each node keeps its own select flag. Setting one does not clear its siblings, so single
         * selection has to be enforced by the caller.
         */
        private boolean select;
        private String parent_id;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        public String getParent_id() {
            return parent_id;
        }

        public void setParent_id(String parent_id) {
            this.parent_id = parent_id;
        }

        public static class ListBean {

            /**
             * This leaf-level flag is independent of the parent ListBeanX.select. Selecting a leaf
             * does not mark its parent.
             */
            private boolean select;
            private String name;
            private String parent_id;
            private String id;

            public boolean isSelect() {
                return select;
            }

            public void setSelect(boolean select) {
                this.select = select;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getParent_id() {
                return parent_id;
            }

            public void setParent_id(String parent_id) {
                this.parent_id = parent_id;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }
        }
    }
}
