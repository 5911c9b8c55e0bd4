/*
 * ChapterView installs this on a dated chapter's button. Each click opens a new GenericDialog
 * saying the chapter arrives on the comesOn text, with one OK button.
 */
package com.oblalio.snipershooter.views;

import android.content.Context;
import android.view.View;

import com.oblalio.snipershooter.dialog.GenericDialog;

class ComingSoonListener implements View.OnClickListener {

    private final Context context;
    private final String comesOn;
    final ChapterView chapterView;

    ComingSoonListener(ChapterView chapterView, Context context, String comesOn) {
        this.chapterView = chapterView;
        this.context = context;
        this.comesOn = comesOn;
    }

    @Override
    public void onClick(View view) {
        new GenericDialog(context, "Coming soon!\n\nThis chapter will be available on " + comesOn, "OK", null).show();
    }
}
