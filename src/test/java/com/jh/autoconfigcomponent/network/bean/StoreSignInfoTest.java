/*
 * Checks StoreSignInfo's two in-use getters: a new instance reads not in use for both, an index
 * flag of 1 reads in use, and an integral flag of 2 does not.
 */
package com.jh.autoconfigcomponent.network.bean;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class StoreSignInfoTest {
    @Test
    public void onlyOneReadsAsInUse() {
        StoreSignInfo info = new StoreSignInfo();
        assertFalse(info.getIndexIsUse() || info.getIndexIntegralIsUse());
        info.setIndexIsUse(1);
        info.setIndexIntegralIsUse(2);
        assertTrue(info.getIndexIsUse());
        assertFalse(info.getIndexIntegralIsUse());
    }
}
