package com.alteria.live.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The phone-number rule that the login and agreement forms check before they send a request. */
@RunWith(RobolectricTestRunner.class)
public class RegUtilTest {

    @Test
    public void acceptsOnlyElevenDigitMobileNumbers() {
        assertTrue(RegUtil.isMobile("13912345678"));
        assertFalse(RegUtil.isMobile("12912345678"));
        assertFalse(RegUtil.isMobile("1391234567"));
        assertFalse(RegUtil.isMobile("139123456789"));
        assertFalse(RegUtil.isMobile(""));
        assertFalse(RegUtil.isMobile(null));
    }
}
