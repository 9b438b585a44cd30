/* Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout): the layout as the listeners see it. */
package com.scwang.smartrefresh.layout.api;

/**
 * What the refresh and load-more listeners get. Implemented by
 * {@link com.scwang.smartrefresh.layout.SmartRefreshLayout}.
 */
public interface RefreshLayout {

    /** Whether the content is scrolled on by the footer's height after a successful load-more. */
    RefreshLayout setEnableScrollContentWhenLoaded(boolean enabled);

    /** Ends a running refresh or load-more, or moves an open header or footer back. */
    RefreshLayout closeHeaderOrFooter();
}
