// Stand-in for androidx.appcompat's AppCompatActivity, which no registry here serves: a plain
// platform Activity, enough for the screens that extend it.
package androidx.appcompat.app;

import android.app.Activity;

public class AppCompatActivity extends Activity {
}
