/*
 * Opens the main layout and puts a Tab1 fragment, with the argument type "fashion", into the
 * container. It also wires two buttons, each of which starts another activity.
 */
package mylife.mystyle;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

/**
 * Main screen: the video list, and buttons to the search and greetings screens.
 */
public class Home extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        // After a recreate, the fragment manager restores the existing Tab1, so adding one again
        // would put a second fragment in the container.
        if (savedInstanceState == null) {
            Bundle args = new Bundle();
            // HomeTest's server answers getvideo only for type=fashion.
            args.putString("type", "fashion");
            Tab1 tab1 = new Tab1();
            tab1.setArguments(args);
            getSupportFragmentManager().beginTransaction().add(R.id.container, tab1).commit();
        }
        findViewById(R.id.search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Home.this, Search_List.class));
            }
        });
        findViewById(R.id.greetings).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Home.this, ShareGreatingActivity.class));
            }
        });
    }
}
