/*
 * Shows the splash layout, then a background thread waits 2000 ms in 100 ms steps before finishing
 * this screen and opening MainActivity. Back presses are ignored during the wait.
 */
package com.velbezo.miracleofuniversepower;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class SplashActivity extends  Activity {
    protected boolean _active = true;
    protected int _splashTime = 2000; // time to display the splash screen in ms
    @Override
    public void onBackPressed() {
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash);
        // thread for displaying the SplashScreen
        Thread splashTread = new Thread() {
            @Override
            public void run() {
                try {
                    int waited = 0;
                    // _active is never cleared here, so the loop runs the full 20 steps.
                    while(_active && (waited < _splashTime)) {
                        sleep(100);
                        if(_active) {
                            waited += 100;
                        }
                    }
                } catch(InterruptedException e) {
                    // do nothing
                } finally {
                    // Runs in finally, so MainActivity opens even if the wait is interrupted, and
                    // the splash is finished first so it is not left in the back stack.
                    finish();
                    startActivity(new Intent(SplashActivity.this, MainActivity.class));
                }
            }
        };
        splashTread.start();
    }
}
