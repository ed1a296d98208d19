// Stand-in for the support library's FragmentManager, handing on to android.app.FragmentManager.
package android.support.v4.app;

import android.app.FragmentManager;
import android.app.FragmentTransaction;

public class ac {
    private final FragmentManager manager;

    public ac(FragmentManager manager) {
        this.manager = manager;
    }

    public Transaction a() {
        return new Transaction(manager.beginTransaction());
    }

    /** Stand-in for FragmentTransaction: a(id, fragment) adds, a() commits. */
    public static class Transaction {
        private final FragmentTransaction transaction;

        Transaction(FragmentTransaction transaction) {
            this.transaction = transaction;
        }

        public Transaction a(int id, s fragment) {
            transaction.add(id, fragment);
            return this;
        }

        public void a() {
            transaction.commit();
        }
    }
}
