/*
 * Subclasses the support FileProvider without adding anything, so it behaves exactly as
 * FileProvider does.
 */
package com.alteria.live.util;

import android.support.v4.content.FileProvider;

public class BuglyFileProvider extends FileProvider {

}
