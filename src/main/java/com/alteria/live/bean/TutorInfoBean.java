package com.alteria.live.bean;

import java.io.Serializable;

/**
 * Tutor info handed from AnchorActivity to the tutor editor under "mTutorInfoBean"; no caller
 * reads a field of it.
 */
public class TutorInfoBean implements Serializable {
}
