/*
 * Opens ShareGreatingActivity with category_id "3" and checks the two served rows. It then checks
 * that a row click shares its image URL and that the home menu item finishes the screen.
 */
package mylife.mystyle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.fakes.RoboMenuItem;

public class GreetingsTest extends AppTest {
    @Test
    public void listsTheServersGreetingsAndAClickSharesOne() throws Exception {
        // Only a get_greating call carrying category_id=3 gets the list; any other call gets an
        // empty body.
        serve(call -> !call.startsWith("/get_greating?") || !call.contains("category_id=3") ? "" : answer("1", "ok",
                "[{\"image\":\"http://localhost/g1.png\",\"category_name\":\"Birthday\",\"category_id\":\"2\"},"
                        + "{\"image\":\"http://localhost/g2.png\",\"category_name\":\"Festival\",\"category_id\":\"3\"}]"));
        ShareGreatingActivity greetings = Robolectric.buildActivity(ShareGreatingActivity.class, new Intent().putExtra("category_id", "3")).setup().get();
        settle();
        RecyclerView list = (RecyclerView) greetings.findViewById(R.id.recyclerview);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("Festival", rowText(list, 1, R.id.category_name));

        // The click runs GreatingAdapterList's listener, which starts the ACTION_SEND intent read
        // next.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent share = shadowOf(greetings).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("http://localhost/g2.png", share.getStringExtra(Intent.EXTRA_TEXT));

        // android.R.id.home is the action bar's up button.
        greetings.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertTrue(greetings.isFinishing());
    }
}
