/*
 * Holds a single title string, fixed at construction and read back through its getter.
 */
package com.alteria.live.view.segmented;

public class SegmentTitle {

    private String title;

    public SegmentTitle(String title){
        this.title = title;
    }

    public String getTitle(){
        return title;
    }

}
