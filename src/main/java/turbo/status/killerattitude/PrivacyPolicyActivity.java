/*
 * Full-screen privacy policy viewer. A WebView loads the remote policy page when a network is
 * connected, or the bundled asset copy otherwise. A progress dialog blocks the screen until a page
 * finishes loading. The back image runs the normal back behaviour.
 */
package turbo.status.killerattitude;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager.LayoutParams;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import turbo.status.killerattitudestatus.R;

public class PrivacyPolicyActivity extends Activity {

    ImageView backButton;
    ProgressDialog progressDialog;
    WebView webView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hides the status bar and keeps the screen on while the policy is open.
        getWindow().setFlags(LayoutParams.FLAG_FULLSCREEN, LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_privacy_policy);
        ((TextView)this.findViewById(R.id.textView1)).setTextSize(30f);
        this.progressDialog = new ProgressDialog(this, ProgressDialog.THEME_DEVICE_DEFAULT_LIGHT);
        this.progressDialog.setMessage("Please wait...");
        // Not cancellable, so only onPageFinished removes it and the user waits for a load to end.
        this.progressDialog.setCancelable(false);
        this.backButton = findViewById(R.id.fback);
        this.webView = findViewById(R.id.webView1);
        this.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // JavaScript is on for both the remote page and the asset copy.
        this.webView.getSettings().setJavaScriptEnabled(true);
        this.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // Runs for either load path, so the dialog shown before each loadUrl is dismissed
                // here.
                progressDialog.dismiss();
                super.onPageFinished(view, url);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // Load errors only show their description; the dialog is left for onPageFinished
                // to close.
                Toast.makeText(PrivacyPolicyActivity.this, description, Toast.LENGTH_SHORT).show();
            }
        });
        // The return after the remote load keeps the offline branch from also running.
        if (ConnectivityChecker.getInstance(getApplicationContext()).isOnline(getApplicationContext())) {
            progressDialog.show();
            this.webView.loadUrl("http://policy.example/privacy-policy.html");
            return;
        }
        // The offline path shows the dialog and loads the bundled HTML, then asks the user to
        // connect.
        progressDialog.show();
        this.webView.loadUrl("file:///android_asset/Privacypolicy.html");
        Toast.makeText(getApplicationContext(), "Please connect to internet! ", Toast.LENGTH_LONG).show();
    }
}
