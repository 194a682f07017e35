/*
 * Shared helpers for the Robolectric tests. serve sets what the server answers, answer and videos
 * build JSON bodies, settle and idle let network answers and main-looper work run, and rowText
 * reads a text view from a laid-out row.
 */
package mylife.mystyle;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import java.io.IOException;
import java.time.Duration;
import java.util.function.Function;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Runs the app against a local server whose answers each test gives; NetworkController keeps the
 * first base URL, so all tests share one server.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    private static MockWebServer server;

    /** Answers each call with answer("/call?form"). */
    static void serve(final Function<String, String> answer) throws IOException {
        // Started once per JVM, and api.url is set before any test can build NetworkController.
        if (server == null) {
            server = new MockWebServer();
            server.start();
            System.setProperty("api.url", server.url("/").toString());
        }
        // Each call replaces the dispatcher, so a test can change the answers partway through, as
        // HomeTest does.
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Example: getvideo(1, "fashion") arrives as "/getvideo?page=1&type=fashion",
                // because the form fields follow the parameter order.
                return new MockResponse().setBody(answer.apply(request.getPath() + "?" + request.getBody().readUtf8()));
            }
        });
    }

    static String answer(String status, String msg, String data) {
        // data goes in as raw JSON, e.g. answer("1", "ok", "[]") gives
        // {"status":"1","msg":"ok","data":[]}.
        return "{\"status\":\"" + status + "\",\"msg\":\"" + msg + "\",\"data\":" + data + "}";
    }

    static String videos(String... names) {
        StringBuilder data = new StringBuilder();
        for (String name : names) {
            // The first row opens the array with "[" and each later row adds ","; every thumbnail
            // URL points at the mock server.
            data.append(data.length() == 0 ? "[" : ",").append("{\"id\":\"1\",\"video_thumbnail\":\"")
                    .append(server.url("/thumb.png")).append("\",\"add_date\":\"2017-05-02\",\"video_name\":\"")
                    .append(name).append("\",\"video_link\":\"http://localhost/v\",\"video_description\":\"\"}");
        }
        return data.append("]").toString();
    }

    /** Lets the main looper run the answers that come in, and what they start. */
    static void settle() throws InterruptedException {
        // 30 rounds give about 1.5 s of real time for OkHttp threads and 3 s of looper time for
        // posted work.
        for (int i = 0; i < 30; i++) {
            idle();
        }
    }

    static void idle() throws InterruptedException {
        Thread.sleep(50);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    static String rowText(RecyclerView list, int position, int id) {
        // findViewHolderForAdapterPosition gives null when the row is not laid out, and the call
        // then fails with NullPointerException.
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }
}
