/*
 * Builds the chapter list. onCreate loads GameData and the locked-chapter flags, and onCreateView
 * reads them to give each of the five ChapterView buttons its stars, its lock state and a
 * ChapterClickListener. The back button and the shop button are wired too. onCreateView relies on
 * the fields onCreate sets.
 */
package com.oblalio.snipershooter.fragments;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.oblalio.analytics.AnalyticsTracker;
import com.oblalio.snipershooter.DebugFlags;
import com.oblalio.snipershooter.data.GameData;
import com.oblalio.snipershooter.views.ChapterView;
import com.gun.sniper.free.R;

public class ChapterFragment extends MusicFragment {
  /**
   * Index i holds chapter i+1; indices 1 to 4 are read, so the array needs at least five entries,
   * and index 0 is never used.
   */
  private boolean[] lockedChapters;
  private GameData gameData;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // An Exception here is reported and swallowed, leaving the fields null. An Error is reported
    // and then rethrown.
    try {
      gameData = GameData.getInstance(getActivity());
      lockedChapters = gameData.getLockedChapters();
    } catch (Exception ex) {
      // The stack trace is printed only in debug builds; reporting to AnalyticsTracker happens in
      // every build.
      if (DebugFlags.isDebugBuild()) {
        ex.printStackTrace();
      }
      AnalyticsTracker.getInstance(getActivity()).trackError(getClass().getName(), "onCreate", ex);
    } catch (Error error) {
      if (DebugFlags.isDebugBuild()) {
        error.printStackTrace();
      }
      AnalyticsTracker.getInstance(getActivity()).trackError(getClass().getName(), "onCreate", error);
      throw error;
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    // container is not passed to inflate, so the layout has no parent at inflation time.
    View view = inflater.inflate(R.layout.chapters_fragment, null);

    // One manager is shared by every listener made here.
    FragmentManager fragmentManager = getFragmentManager();

    ChapterView chapterOneButton = (ChapterView) view.findViewById(R.id.btn_chapters_chapter_1);
    // Chapter one never gets updateLock, so its lock state is whatever ChapterView starts with.
    chapterOneButton.setStars(gameData.getStarsOnChapter(1));
    chapterOneButton.setOnClickListener(new ChapterClickListener(this, fragmentManager,
        chapterOneButton));

    ChapterView chapterTwoButton = (ChapterView) view.findViewById(R.id.btn_chapters_chapter_2);
    // Each later chapter gets its own flag plus the stars of the chapter before it; for example,
    // chapter 3 gets lockedChapters[2] and getStarsOnChapter(2).
    chapterTwoButton.updateLock(lockedChapters[1], gameData.getStarsOnChapter(1));
    chapterTwoButton.setStars(gameData.getStarsOnChapter(2));
    chapterTwoButton.setOnClickListener(new ChapterClickListener(this, fragmentManager,
        chapterTwoButton));

    ChapterView chapterThreeButton = (ChapterView) view.findViewById(R.id.btn_chapters_chapter_3);
    chapterThreeButton.updateLock(lockedChapters[2], gameData.getStarsOnChapter(2));
    chapterThreeButton.setStars(gameData.getStarsOnChapter(3));
    chapterThreeButton.setOnClickListener(new ChapterClickListener(this, fragmentManager,
        chapterThreeButton));

    ChapterView chapterFourButton = (ChapterView) view.findViewById(R.id.btn_chapters_chapter_4);
    chapterFourButton.updateLock(lockedChapters[3], gameData.getStarsOnChapter(3));
    chapterFourButton.setStars(gameData.getStarsOnChapter(4));
    chapterFourButton.setOnClickListener(new ChapterClickListener(this, fragmentManager,
        chapterFourButton));

    ChapterView chapterFiveButton = (ChapterView) view.findViewById(R.id.btn_chapters_chapter_5);
    chapterFiveButton.updateLock(lockedChapters[4], gameData.getStarsOnChapter(4));
    chapterFiveButton.setStars(gameData.getStarsOnChapter(5));
    chapterFiveButton.setOnClickListener(new ChapterClickListener(this, fragmentManager,
        chapterFiveButton));

    View btnBack = view.findViewById(R.id.btn_chapters_back);
    btnBack.setOnClickListener(new ChapterBackListener(this));

    View btnShop = view.findViewById(R.id.btn_chapters_shop);
    btnShop.setOnClickListener(new ChapterShopListener(this, fragmentManager));

    return view;
  }
}
