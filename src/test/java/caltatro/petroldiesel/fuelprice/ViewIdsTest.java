/*
 * Checks that every ViewIds constant equals the R.id value generated from the layouts, since views
 * are looked up through ViewIds.
 */
package caltatro.petroldiesel.fuelprice;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ViewIdsTest {
    /** The code finds these views through ViewIds, so the layouts' ids must have ViewIds' values. */
    @Test
    public void theIdsFoundThroughViewIdsAreTheLayoutsIds() {
        // Each pair is checked on its own line, so a new ViewIds constant needs its own assertion
        // here.
        assertEquals(ViewIds.iv_back, R.id.iv_back);
        assertEquals(ViewIds.iv_done, R.id.iv_done);
        assertEquals(ViewIds.iv_drawer, R.id.iv_drawer);
        assertEquals(ViewIds.iv_search, R.id.iv_search);
        assertEquals(ViewIds.iv_trends, R.id.iv_trends);
        assertEquals(ViewIds.ll_like, R.id.ll_like);
        assertEquals(ViewIds.ll_rate, R.id.ll_rate);
        assertEquals(ViewIds.ll_share, R.id.ll_share);
        assertEquals(ViewIds.tv_sub_title, R.id.tv_sub_title);
        assertEquals(ViewIds.tv_title, R.id.tv_title);
        assertEquals(ViewIds.txt_version, R.id.txt_version);
    }
}
