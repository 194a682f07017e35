/*
 * Drives Home against a server that pages the fashion video list: two rows on page 1, one row on
 * page 2, then status "0". openHome settles long enough for paging to run, so when it returns the
 * list already holds every page.
 */
package mylife.mystyle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class HomeTest extends AppTest {
    private Home home;
    private RecyclerView list;

    private void openHome() throws Exception {
        // "page=1&" keeps the &, so page=10 or page=12 does not match the first page.
        serve(call -> !call.startsWith("/getvideo?") || !call.contains("type=fashion") ? ""
                : call.contains("page=1&") ? answer("1", "ok", videos("Summer Dresses", "Office Looks"))
                : call.contains("page=2&") ? answer("1", "ok", videos("Winter Layers"))
                : answer("0", "No more videos", "[]"));
        home = Robolectric.buildActivity(Home.class).setup().get();
        settle();
        list = (RecyclerView) home.findViewById(R.id.recyclerview);
    }

    @Test
    public void showsTab1RowsAndButtonsOpenSearchAndGreetings() throws Exception {
        openHome();
        assertEquals("Summer Dresses", rowText(list, 0, R.id.video_name));
        assertEquals("2017-05-02", rowText(list, 0, R.id.add_date));

        home.findViewById(R.id.search).performClick();
        assertEquals(Search_List.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        home.findViewById(R.id.greetings).performClick();
        assertEquals(ShareGreatingActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void reachingTheEndAppendsTheNextPage() throws Exception {
        openHome();
        assertEquals("Office Looks", rowText(list, 1, R.id.video_name));
        // Winter Layers can only come from page 2, so this shows that binding the last row fetched
        // the next page.
        assertEquals("Winter Layers", rowText(list, 2, R.id.video_name));
        // past the last page the server's msg is shown
        assertEquals("No more videos", ShadowToast.getTextOfLatestToast());
        // The status-0 answer added no rows.
        assertEquals(3, list.getAdapter().getItemCount());
    }

    @Test
    public void refreshReloadsTheRowsOnceAndAFailureStopsTheSpinner() throws Exception {
        openHome();
        Tab1 tab1 = (Tab1) home.getSupportFragmentManager().findFragmentById(R.id.container);
        tab1.onRefresh();
        settle();
        // 3, not 6, so a refresh leaves one copy of each row.
        assertEquals(3, list.getAdapter().getItemCount());
        // An empty body for every call makes this refresh fail.
        serve(call -> "");
        tab1.onRefresh();
        settle();
        // The refresh spinner must stop on the failure path as well.
        assertFalse(tab1.swipeRefreshLayout.isRefreshing());
    }
}
