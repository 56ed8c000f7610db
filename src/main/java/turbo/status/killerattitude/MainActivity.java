/*
 * Main list screen. On first run it copies the bundled aaaa.sqlite asset into the database
 * directory, then loads every quote into the static statuses list and shows it in a ListView.
 * Tapping a row opens App_readsttus at that index, then asks AdManager to show the interstitial
 * that onCreate started loading. App_readsttus reads statuses directly, so this screen must fill
 * it before the reader opens.
 */
package turbo.status.killerattitude;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.c;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

import turbo.status.killerattitudestatus.R;

public class MainActivity extends c{
    StatusAdapter adapter;
    AdManager adManager;
    DatabaseHelper dbHelper;
    ListView listView;
    int position;
    /**
     * Static so App_readsttus can read the same list; each onCreate that reaches the load step
     * replaces it.
     */
    static ArrayList<Quote> statuses;
    /**
     * Streams the asset into the database path in 1 KB chunks: a 2500-byte file is written as 1024
     * + 1024 + 452 bytes, and a read of -1 ends the loop. Try-with-resources closes both streams.
     * Any Throwable is printed and turns into false.
     */
    private boolean copyDatabase(Context context) {
        try (InputStream inputStream = context.getAssets().open("aaaa.sqlite");
            OutputStream outputStream = new FileOutputStream(context.getDatabasePath("aaaa.sqlite"))) {
            byte[] buff = new byte[1024];
            while (true) {
                int len = inputStream.read(buff);
                if (len <= 0) {
                    break;
                }
                outputStream.write(buff, 0, len);
            }
            outputStream.flush();
            outputStream.close();
            return true;
        } catch (Throwable e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }

    class ItemClickListener implements AdapterView.OnItemClickListener {
        ItemClickListener() {
        }

        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int pos, long id) {
            MainActivity.this.position = pos;
            Intent intent;
            // Both branches build the same Intent, so adsEnabled does not change which screen
            // opens.
            if (!AppFlags.adsEnabled) {
                intent = new Intent(MainActivity.this, App_readsttus.class);
            } else {
                intent = new Intent(MainActivity.this, App_readsttus.class);
            }
            // The key must match the one App_readsttus reads with getIntExtra.
            intent.putExtra("postion", MainActivity.this.position);
            MainActivity.this.startActivity(intent);
            // Runs after the reader starts and does nothing if loadInterstitial never set the ad
            // object.
            MainActivity.this.adManager.showInterstitial();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_main);
        adManager = new AdManager();
        adManager.loadInterstitial(this);
        dbHelper = new DatabaseHelper(getApplicationContext());
        if (!getApplicationContext().getDatabasePath("aaaa.sqlite").exists()) {
            // getReadableDatabase creates the database directory and an empty file, so the
            // FileOutputStream in copyDatabase has a path to write to. The copy then replaces that
            // file's contents.
            dbHelper.getReadableDatabase();
            if (!copyDatabase(getApplicationContext())) {
                // If the copy fails, onCreate stops here: statuses is not loaded and the list gets
                // no adapter.
                return;
            }
        }
        // The cast holds because getStatuses builds its result as an ArrayList.
        statuses = (ArrayList) dbHelper.getStatuses();
        listView = findViewById(R.id.List_status);
        adapter = new StatusAdapter(getApplicationContext(), statuses);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new MainActivity.ItemClickListener());
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.irtem, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Same menu handling as App_readsttus: rate opens the store page, and share sends the
        // store link through a chooser.
        switch (item.getItemId()) {

            case R.id.action_rate:
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
                return true;
            case R.id.action_share:
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + getPackageName());
                startActivity(Intent.createChooser(intent, "Share via"));
                break;
        }
        return super.onOptionsItemSelected(item);
    }
}
