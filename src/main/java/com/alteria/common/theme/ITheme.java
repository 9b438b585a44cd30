/*
 * Contract with a single no-argument method for applying a theme.
 */
package com.alteria.common.theme;

public interface ITheme {

    void setTheme();

}
