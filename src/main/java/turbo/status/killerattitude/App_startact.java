/*
 * Start screen: its two buttons open MainActivity and PrivacyPolicyActivity on top of it, and Back
 * replaces it with the app_exit screen.
 */
package turbo.status.killerattitude;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.c;
import android.view.View;

import turbo.status.killerattitudestatus.R;

/**
 * Start screen: opens the status list or the privacy policy. Back opens the exit screen.
 */
public class App_startact extends c {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below, which would otherwise return
        // null and fail on setOnClickListener.
        setContentView(R.layout.act_start);
        findViewById(R.id.bt_start).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(App_startact.this, MainActivity.class));
            }
        });
        findViewById(R.id.bt_privacy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(App_startact.this, PrivacyPolicyActivity.class));
            }
        });
    }

    @Override
    public void onBackPressed() {
        startActivity(new Intent(this, app_exit.class));
        // Finishing removes the start screen from the back stack, so leaving app_exit never falls
        // back to it; its No and Back start a new one instead.
        finish();
    }
}
