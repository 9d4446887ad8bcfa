// Stand-in for the splash screen library's config (b_2): builds a splash view and, after k ms on
// the main looper, starts activity j and finishes the splash activity.
package d.a.a.a;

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

public class b_2 {
    public Class<?> j;
    public int k;
    private final Activity activity;
    private final LinearLayout layout;
    private final TextView text;
    private final ImageView logo;

    public b_2(Activity activity) {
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

    /** Full screen. */
    public b_2 c() {
        activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        return this;
    }

    public b_2 a(int backgroundColor) {
        layout.setBackgroundColor(backgroundColor);
        return this;
    }

    public b_2 b(int logoResource) {
        logo.setImageResource(logoResource);
        return this;
    }

    public b_2 a(String line) {
        text.setText(line);
        text.setVisibility(View.VISIBLE);
        return this;
    }

    public TextView b() {
        return text;
    }

    public View a() {
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            activity.startActivity(new Intent(activity, j));
            activity.finish();
        }, k);
        return layout;
    }
}
