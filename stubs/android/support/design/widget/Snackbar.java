// Stand-in for the support library's Snackbar, handing on to android.widget.Toast.
package android.support.design.widget;

import android.view.View;
import android.widget.Toast;

public class Snackbar {
    public static final int LENGTH_LONG = 0;
    private final View view;
    private final String text;

    private Snackbar(View view, String text) {
        this.view = view;
        this.text = text;
    }

    /** The duration is ignored: the text always shows for Toast.LENGTH_LONG. */
    public static Snackbar make(View view, String text, int duration) {
        // The support library throws IllegalArgumentException when the view has no suitable
        // parent; this never throws.
        return new Snackbar(view, text);
    }

    /** The action is not shown. */
    public Snackbar setAction(String text, View.OnClickListener listener) {
        return this;
    }

    public void show() {
        Toast.makeText(view.getContext(), text, Toast.LENGTH_LONG).show();
    }
}
