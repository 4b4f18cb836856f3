/*
 * Base activity that hides the title bar, keeps the screen in portrait, can attach a SlidingLayout
 * to itself, and plays the enter and exit animations on start and finish once sliding or the left
 * flag is on.
 */
package com.melteto.yongche.show;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.Window;

import com.melteto.yongche.R;
import com.melteto.yongche.sliding.SlidingLayout;
import com.melteto.yongche.sliding.Theme;

public class BaseSlidingActivity extends Activity {
    SlidingLayout rootView = null;
    boolean left = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must run before any content is set, so subclasses call
        // super.onCreate before setting their layout.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    @Override
    protected void onResume() {
        // Portrait is forced before super.onResume runs.
        if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        super.onResume();
    }

    public void setTitleColor(boolean left, int colorResid, boolean isfull) {
        if (isfull) {
            // Only a full request binds a SlidingLayout, which later turns on the custom
            // transitions.
            setSliding();
        }
        Theme theme = new Theme();
        theme.getTheme(this, left, colorResid);

    }

    public void setclose(boolean type) {
        left = type;
    }

    private void setSliding() {
        this.rootView = new SlidingLayout(this);
        this.rootView.bindActivity(this);
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        super.startActivityForResult(intent, requestCode);
        // A bound SlidingLayout or setclose(true) turns on the custom transition, applied after
        // the call so it replaces the default animation.
        if (rootView != null || left) {
            this.overridePendingTransition(R.anim.anim_enter, R.anim.anim_exit);
        }
    }

    @Override
    public void finish() {
        super.finish();
        if (rootView != null || left) {
            this.overridePendingTransition(R.anim.anim_enter, R.anim.anim_exit);
        }
    }

}
