// Stand-in for the splash screen library: builds a splash view and, after SPLASH_TIME_OUT ms on the
// main looper, starts TargetActivity and finishes the splash activity.
package gr.net.maroulis.library;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class EasySplashScreen {
    public Class<?> TargetActivity;
    public int SPLASH_TIME_OUT;
    private final Activity activity;
    private final LinearLayout layout;
    private final TextView text;
    private final ImageView logo;

    /**
     * Builds only a before-logo text and a logo, in code, where the library inflates its own
     * layout, which also has header, footer and after-logo texts.
     */
    public EasySplashScreen(Activity activity) {
        this.activity = activity;
        layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        text = new TextView(activity);
        text.setVisibility(View.GONE);
        logo = new ImageView(activity);
        layout.addView(text);
        layout.addView(logo);
    }

    public EasySplashScreen withFullScreen() {
        activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        return this;
    }

    public EasySplashScreen withBackgroundColor(int backgroundColor) {
        layout.setBackgroundColor(backgroundColor);
        return this;
    }

    public EasySplashScreen withLogo(int logoResource) {
        logo.setImageResource(logoResource);
        return this;
    }

    public EasySplashScreen withBeforeLogoText(String line) {
        text.setText(line);
        text.setVisibility(View.VISIBLE);
        return this;
    }

    public TextView getBeforeLogoTextView() {
        return text;
    }

    public View create() {
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            activity.startActivity(new Intent(activity, TargetActivity));
            activity.finish();
        }, SPLASH_TIME_OUT);
        return layout;
    }
}
