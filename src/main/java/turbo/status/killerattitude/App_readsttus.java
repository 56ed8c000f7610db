/*
 * Shows the statuses loaded by MainActivity one per page, starting at the index passed in the
 * "postion" extra. The user can step through them, copy one, or share it through a chooser or to
 * one of two messaging packages. The field position tracks the page on screen. Next and Previous
 * change it and move the pager, and the page-change listener writes it back after a swipe, so
 * every share and copy reads MainActivity.statuses at the page the user sees. The screen reads
 * that static list directly, so MainActivity must have filled it before this activity opens.
 */
package turbo.status.killerattitude;

import android.content.ActivityNotFoundException;
import android.content.ClipboardManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.c;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import turbo.status.killerattitudestatus.R;

public class App_readsttus extends c {
    StatusPagerAdapter adapter;
    /**
     * Counts Next/Previous clicks and wraps to 0 on reaching 3 (0, 1, 2, 0, ...); a third page
     * selection also resets it.
     */
    int adCounter;
    Button copyButton;
    /**
     * Index into MainActivity.statuses of the page on screen; both the buttons and
     * PageChangeListener keep it current.
     */
    int position;
    Button previousButton, nextButton, shareButton,whatsappButton,messengerButton;
    ViewPager viewPager;
    /**
     * Counts page selections; reaching 3 resets both this and adCounter to 0.
     */
    int clickCounter = 0;

    @Override
    public void onBackPressed() {

        // Calls finish() without super, so this screen closes and the activity below it in the
        // back stack shows again.
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_readstatus);
        new AdManager().loadBanner(findViewById(R.id.adView));
        Intent intent = getIntent();
        // The key must match the one MainActivity.ItemClickListener writes; a missing extra opens
        // the first status.
        position = intent.getIntExtra("postion", 0);
        viewPager = findViewById(R.id.Pager_status);
        previousButton = findViewById(R.id.Previous);
        shareButton = findViewById(R.id.Share);
        copyButton = findViewById(R.id.Copy);
        nextButton = findViewById(R.id.Next);
        whatsappButton=findViewById(R.id.whatsapp);
        messengerButton=findViewById(R.id.messenger);
        // Uses the same list instance as MainActivity.statuses, so pager indices and position
        // index the same entries.
        adapter = new StatusPagerAdapter(getApplicationContext(),MainActivity.statuses);
        viewPager.setAdapter(adapter);
        // The initial page is set before the listener is attached, so this jump does not run
        // onPageSelected or bump clickCounter.
        viewPager.setCurrentItem(position);
        viewPager.setOnPageChangeListener(new App_readsttus.PageChangeListener());
        previousButton.setOnClickListener(new App_readsttus.PreviousListener());
        nextButton.setOnClickListener(new App_readsttus.NextListener());
        shareButton.setOnClickListener(new App_readsttus.ShareListener());
        copyButton.setOnClickListener(new App_readsttus.CopyListener());
        whatsappButton.setOnClickListener(new App_readsttus.WhatsAppShareListener());
        messengerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null launch intent means the package is not installed, which falls through to
                // the "App not installed." toast. The catch below covers a package that is present
                // but has no activity for ACTION_SEND.
                if (App_readsttus.this.getPackageManager().getLaunchIntentForPackage("com.facebook.orca") != null) {
                    Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                    sharingIntent.setType("text/plain");
                    sharingIntent.setPackage("com.facebook.orca");
                    sharingIntent.putExtra(Intent.EXTRA_TEXT,MainActivity.statuses.get(position).getText() + "https://play.google.com/store/apps/details?id=" + App_readsttus.this.getPackageName());
                    try {
                        App_readsttus.this.startActivity(sharingIntent);
                        return;
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(App_readsttus.this.getApplicationContext(), "Messenger have not been installed.", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                Toast.makeText(App_readsttus.this.getApplicationContext(), "App not installed.", Toast.LENGTH_LONG).show();
            }
        });
    }
    class NextListener implements View.OnClickListener {
        NextListener() {
        }

        @Override
        public void onClick(View v) {
            // Wraps at 3: after two clicks adCounter is 2, and the third click raises it to 3,
            // which resets it and clickCounter to 0.
            App_readsttus.this.adCounter = App_readsttus.this.adCounter + 1;
            if (App_readsttus.this.adCounter >= 3) {
                App_readsttus.this.adCounter = 0;
                App_readsttus.this.clickCounter = 0;
            }
            // At the last index, e.g. 9 in a list of 10, the button only shows a toast and leaves
            // the page where it is.
            if (App_readsttus.this.position == MainActivity.statuses.size() - 1) {
                Toast.makeText(App_readsttus.this, "You Reached End of the Content", Toast.LENGTH_SHORT).show();
            } else {
                App_readsttus.this.position = App_readsttus.this.position + 1;
                // Moving the pager also fires PageChangeListener.onPageSelected, which writes
                // position again and counts toward clickCounter.
                App_readsttus.this.viewPager.setCurrentItem(App_readsttus.this.position);
            }
        }
    }

    class PreviousListener implements View.OnClickListener {
        PreviousListener() {
        }

        @Override
        public void onClick(View v) {
            App_readsttus.this.adCounter = App_readsttus.this.adCounter + 1;
            if (App_readsttus.this.adCounter >= 3) {
                App_readsttus.this.adCounter = 0;
                App_readsttus.this.clickCounter = 0;
            }
            // At index 0 the button only shows a toast, so position never goes below 0.
            if (App_readsttus.this.position == 0) {
                Toast.makeText(App_readsttus.this, "You Reached Start of the Content", Toast.LENGTH_SHORT).show();
            } else {
                App_readsttus.this.position = App_readsttus.this.position - 1;
                App_readsttus.this.viewPager.setCurrentItem(App_readsttus.this.position);
            }
        }
    }

    class ShareListener implements View.OnClickListener {
        ShareListener() {
        }

        @Override
        public void onClick(View v) {
            Intent i = new Intent(Intent.ACTION_SEND);
            i.setType("text/plain");
            // Sends only the status text, without the store link the two package-specific shares
            // add.
            i.putExtra(Intent.EXTRA_TEXT,MainActivity.statuses.get(App_readsttus.this.position).getText());
            App_readsttus.this.startActivity(Intent.createChooser(i, "Share..."));
        }
    }

    class WhatsAppShareListener implements View.OnClickListener {
        WhatsAppShareListener() {
        }

        @Override
        public void onClick(View v) {
            // Same check-then-send pattern as the other messaging button, targeting this package
            // instead.
            if (App_readsttus.this.getPackageManager().getLaunchIntentForPackage("com.whatsapp") != null) {
                Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                sharingIntent.setType("text/plain");
                sharingIntent.setPackage("com.whatsapp");
                sharingIntent.putExtra(Intent.EXTRA_TEXT, MainActivity.statuses.get(App_readsttus.this.position).getText() + "https://play.google.com/store/apps/details?id=" + App_readsttus.this.getPackageName());
                try {
                    App_readsttus.this.startActivity(sharingIntent);
                    return;
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(App_readsttus.this.getApplicationContext(), "Whatsapp have not been installed.", Toast.LENGTH_SHORT).show();
                    return;
                }
            }
            Toast.makeText(App_readsttus.this.getApplicationContext(), "App not installed.", Toast.LENGTH_LONG).show();
        }
    }

    class CopyListener implements View.OnClickListener {
        CopyListener() {
        }

        /**
         * Copies the current status through ClipboardManager.setText, then confirms with a toast.
         */
        @Override
        public void onClick(View v) {
            ((ClipboardManager) App_readsttus.this.getSystemService(CLIPBOARD_SERVICE)).setText(MainActivity.statuses.get(App_readsttus.this.position).getText());
            Toast.makeText(App_readsttus.this.getApplicationContext(), "Text Copied to Clipboard", Toast.LENGTH_SHORT).show();
        }
    }
    class PageChangeListener implements ViewPager.OnPageChangeListener {
        PageChangeListener() {
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }

        /**
         * Runs for swipes and for setCurrentItem calls from the buttons, keeping position equal to
         * the page shown.
         */
        @Override
        public void onPageSelected(int pos) {
            App_readsttus.this.position = pos;
            // After three selections both counters return to 0, e.g. swipes to pages 4, 5 and 6
            // bring clickCounter to 3, which resets it.
            App_readsttus.this.clickCounter = App_readsttus.this.clickCounter + 1;
            if (App_readsttus.this.clickCounter >= 3) {
                App_readsttus.this.adCounter = 0;
                App_readsttus.this.clickCounter = 0;
            }
        }

        @Override
        public void onPageScrollStateChanged(int arg0) {
        }
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates the same menu MainActivity uses, handled the same way below.
        getMenuInflater().inflate(R.menu.irtem, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Rate opens the app's store page and returns true. Share sends the store link through a
        // chooser, then breaks out so the superclass result is returned.
        switch (item.getItemId()) {

            case R.id.action_rate:
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
                return true;
            case R.id.action_share:
                Intent intent_share = new Intent();
                intent_share.setAction(Intent.ACTION_SEND);
                intent_share.setType("text/plain");
                intent_share.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + getPackageName());
                startActivity(Intent.createChooser(intent_share, "Share via"));
                break;
        }
        return super.onOptionsItemSelected(item);
    }
}
