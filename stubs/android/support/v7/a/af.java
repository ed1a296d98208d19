// Stand-in for the support library's AlertDialog.Builder, handing on to android.app.AlertDialog.Builder.
package android.support.v7.a;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class af {
    private final AlertDialog.Builder builder;
    private AlertDialog dialog;

    public af(Context context) {
        builder = new AlertDialog.Builder(context);
    }

    public af a(int title) {
        builder.setTitle(title);
        return this;
    }

    public af b(int message) {
        builder.setMessage(message);
        return this;
    }

    public af b(String message) {
        builder.setMessage(message);
        return this;
    }

    public af a(int text, DialogInterface.OnClickListener listener) {
        builder.setPositiveButton(text, listener);
        return this;
    }

    public af a(String text, DialogInterface.OnClickListener listener) {
        builder.setPositiveButton(text, listener);
        return this;
    }

    public af b(int text, DialogInterface.OnClickListener listener) {
        builder.setNegativeButton(text, listener);
        return this;
    }

    public af b(String text, DialogInterface.OnClickListener listener) {
        builder.setNegativeButton(text, listener);
        return this;
    }

    public AlertDialog b() {
        dialog = builder.create();
        return dialog;
    }

    /** Shows the dialog made by b(), making it first if b() was not called. */
    public AlertDialog c() {
        if (dialog == null) b();
        dialog.show();
        return dialog;
    }
}
