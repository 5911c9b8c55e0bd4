/*
 * A chapter tile inflated from chapter_view and set up from XML attributes. The chapterNumber
 * attribute, default 1, is shown in bold Arvo. A chapterDate attribute, when present, turns the
 * tile into a coming-soon tile with its own button background, label and click handler. After
 * construction, updateLock() and setStars() change the button background and the star icons.
 * Outside click listeners go to the inner button, not to the layout itself.
 */
package com.oblalio.snipershooter.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.oblalio.snipershooter.imaging.Fonts;
import com.oblalio.snipershooter.styleable.StyleableIds;
import com.gun.sniper.free.R;

public class ChapterView extends RelativeLayout {

    private int number;
    private boolean locked;

    private View root;

    public ChapterView(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray chapterAttributes = getContext().obtainStyledAttributes(attrs, StyleableIds.ChapterView);

        LayoutInflater inflater = LayoutInflater.from(context);
        root = inflater.inflate(R.layout.chapter_view, this);

        TextView numberView = root.findViewById(R.id.chapter_view_number);
        number = chapterAttributes.getInt(StyleableIds.ChapterView_chapterNumber, 1);
        numberView.setText("" + number);
        numberView.setTypeface(Fonts.loadArvoBold(context));

        String comesOn = chapterAttributes.getString(StyleableIds.ChapterView_chapterDate);
        if (comesOn != null)
            showComingSoon(context, comesOn);

        // Recycled only after both attributes are read; the TypedArray must not be used after this
        // call.
        chapterAttributes.recycle();
        setGravity(Gravity.CENTER);
    }

    @Override
    public void setOnClickListener(View.OnClickListener listener) {
        findViewById(R.id.chapter_view_button).setOnClickListener(listener);
    }

    public void updateLock(boolean chapterLocked, int unlock) {
        locked = chapterLocked;
        // Any positive unlock value (stars on the chapter before) unlocks it, whatever
        // chapterLocked says.
        if (unlock > 0)
            locked = false;
        // Example: chapterLocked true with unlock 2 still shows the unlocked background.
        if (locked)
            findViewById(R.id.chapter_view_button).setBackgroundResource(R.drawable.chapter_locked);
        else
            findViewById(R.id.chapter_view_button).setBackgroundResource(R.drawable.chapter_unlocked);
    }

    public void showComingSoon(Context context, String comesOn) {
        findViewById(R.id.chapter_view_button).setBackgroundResource(R.drawable.btn_chapter_soon);
        TextView textView = (TextView) findViewById(R.id.chapter_view_coming_soon_text);
        textView.setVisibility(View.VISIBLE);
        textView.setTypeface(Fonts.loadArvoBold(context));
        textView.setText("Coming on " + comesOn);
        findViewById(R.id.chapter_view_button).setOnClickListener(new ComingSoonListener(this, context, comesOn));
    }

    public boolean isLocked() {
        return locked;
    }

    public int getNumber() {
        return number;
    }

    /**
     * Only ever makes stars visible: 2 shows stars 1 and 2, 0 or less shows none, and a later call
     * with a smaller number leaves the stars shown earlier.
     */
    public void setStars(int stars) {
        if (stars >= 1)
            root.findViewById(R.id.chapter_view_star_1).setVisibility(View.VISIBLE);
        if (stars >= 2)
            root.findViewById(R.id.chapter_view_star_2).setVisibility(View.VISIBLE);
        if (stars >= 3)
            root.findViewById(R.id.chapter_view_star_3).setVisibility(View.VISIBLE);
    }

}
