// Stand-in for the support library's activity base (AppCompatActivity), handing on to android.app.Activity.
package android.support.v7.a;

import android.app.Activity;
import android.support.v4.app.ac;
import android.support.v7.widget.Toolbar;

public class ag extends Activity {
    public void a(Toolbar toolbar) {
        setActionBar(toolbar);
    }

    public ac f() {
        return new ac(getFragmentManager());
    }
}
