/*
 * Toggles the page's search box by script. If isvisible reports it shown, it gets class
 * mobilehide; otherwise it gets mobileonly and its first input takes focus.
 */
package com.blogspot.belratia.windyty;

import android.view.View;

class SearchToggleListener implements View.OnClickListener {
    final MainActivity activity;

    SearchToggleListener(final MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.evaluateScript(";var el = document.getElementById('search'); if(isvisible(el)){el.className = \"mobilehide\";} else {el.className = \"mobileonly\"; el.getElementsByTagName('input')[0].focus()};");
    }
}
