// Stand-in for the support library's FloatingActionButton, handing on to android.widget.Button
// (a button with the layout's text, as no art is shipped).
package android.support.design.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * The support library's FloatingActionButton is an ImageButton; this one is a text Button.
 */
public class FloatingActionButton extends Button {
    public FloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
