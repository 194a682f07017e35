/*
 * Opens Search_List, which is expected to search with an empty query at once and list two rows,
 * then types text and checks the result.
 */
package mylife.mystyle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

public class SearchTest extends AppTest {
    private Search_List search;
    private RecyclerView list;

    private void searchFor(String text) throws Exception {
        // endsWith keys on the whole query: "?search=" for the empty opening search,
        // "?search=dress" for one row, and any other text for status "0".
        serve(call -> !call.startsWith("/getvideo_bysearch?") ? ""
                : call.endsWith("?search=") ? answer("1", "ok", videos("Summer Dresses", "Easy Braids"))
                : call.endsWith("?search=dress") ? answer("1", "ok", videos("Summer Dresses"))
                : answer("0", "No video found", "[]"));
        search = Robolectric.buildActivity(Search_List.class).setup().get();
        settle();
        list = (RecyclerView) search.findViewById(R.id.my_recycler_view);
        assertEquals(2, list.getAdapter().getItemCount());
        ((EditText) search.findViewById(R.id.edt_search)).setText(text);
        settle();
    }

    @Test
    public void typedTextListsTheMatchingRows() throws Exception {
        searchFor("dress");
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Summer Dresses", rowText(list, 0, R.id.video_name));

        search.findViewById(R.id.back).performClick();
        assertTrue(search.isFinishing());
    }

    @Test
    public void noMatchShowsNoVideoFound() throws Exception {
        searchFor("zzz");
        // With no match, the test expects no adapter at all and the server's msg in txt_empty.
        assertNull(list.getAdapter());
        TextView empty = (TextView) search.findViewById(R.id.txt_empty);
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertEquals("No video found", empty.getText().toString());
    }
}
