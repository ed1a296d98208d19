// Stand-in for the support library's Fragment, handing on to android.app.Fragment.
package android.support.v4.app;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class s extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) {
        return a(inflater, container, state);
    }

    @Override
    public void onResume() {
        super.onResume();
        A();
    }

    @Override
    public void onPause() {
        super.onPause();
        B();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        C();
    }

    // Hooks for subclasses; the framework callbacks above call them.
    public View a(LayoutInflater inflater, ViewGroup container, Bundle state) {
        return null;
    }

    public void A() {}

    public void B() {}

    public void C() {}

    public Activity l() {
        return getActivity();
    }

    public String a(int resId) {
        return getString(resId);
    }
}
