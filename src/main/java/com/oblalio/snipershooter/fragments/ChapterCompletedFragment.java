/*
 * Shows the end-of-chapter summary and settles the chapter's progress. onCreate reads the chapter
 * from the arguments and unlocks the next chapter. It then compares the stars earned now against
 * the stored best, and on improvement stores the new count and credits money through
 * calculateReward. onCreateView fills the layout from the same InGameStats, the reward field and
 * the star count. These values pass between the two phases in fields, so onCreate must run first,
 * as the Fragment lifecycle ensures.
 */
package com.oblalio.snipershooter.fragments;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.oblalio.analytics.AnalyticsTracker;
import com.oblalio.snipershooter.DebugFlags;
import com.oblalio.snipershooter.spawners.EnemySpawner;
import com.oblalio.snipershooter.spawners.SpawnerRegistry;
import com.oblalio.snipershooter.data.GameData;
import com.oblalio.snipershooter.data.InGameStats;
import com.oblalio.snipershooter.imaging.Fonts;
import com.gun.sniper.free.R;

public class ChapterCompletedFragment extends Fragment {

	/**
	 * Defaults to 1 when there are no arguments or no chapter key.
	 */
	private int chapter = 1;
	private GameData gameData;
	private EnemySpawner missionInfo;
	private InGameStats inGameStats;
	/**
	 * Coins credited during this visit. It stays 0 unless the star count beat the stored best, and
	 * onCreateView hides the reward row when it is 0.
	 */
	private int reward;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		try {
			super.onCreate(savedInstanceState);
			Bundle args = getArguments();
			if (args != null) {
				chapter = args.getInt("GameFragment.chapter", 1);
			}

			missionInfo = new SpawnerRegistry(getActivity()).get(chapter);
			gameData = GameData.getInstance(getActivity());

			inGameStats = gameData.getCurrentInGameStats();
			// Runs on every creation, before and regardless of the star check, so the next chapter
			// opens whatever the star count.
			gameData.unlockChapter(chapter + 1);

			int starsOnChapter = gameData.getStarsOnChapter(chapter);
			int stars = missionInfo.starsFor(inGameStats.getTotalLevelCount());

			// Only a strict improvement writes stars and pays; equal or fewer stars leave storage
			// and money untouched. starsOnChapter was read before the write, so calculateReward
			// sees the old best: with stored 2 and new 3, only the third-star share is paid.
			if (stars > starsOnChapter) {
				gameData.setStarsOnChapter(stars, chapter);
				reward = calculateReward(missionInfo, starsOnChapter, stars);
				gameData.setMoney(gameData.getMoney() + reward);
			}
		} catch (Exception e) {
			if (DebugFlags.isDebugBuild()) {
				e.printStackTrace();
			}
			AnalyticsTracker.getInstance(getActivity()).trackError(getClass().getName(), "onCreate", e);
		} catch (Error e) {
			if (DebugFlags.isDebugBuild()) {
				e.printStackTrace();
			}
			AnalyticsTracker.getInstance(getActivity()).trackError(getClass().getName(), "onCreate", e);
			throw e;
		}

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View mainView = inflater.inflate(R.layout.chapter_completed, null);
		applyTypeface(mainView, Fonts.loadArvoBold(getActivity()));

		// Five entries are read, so the array must hold at least five, one per mission row.
		int[] levelCounts = inGameStats.getLevelCounts();

		((TextView) mainView.findViewById(R.id.chapter_completed_fails_mission_1))
				.setText("" + levelCounts[0]);
		((TextView) mainView.findViewById(R.id.chapter_completed_fails_mission_2))
				.setText("" + levelCounts[1]);
		((TextView) mainView.findViewById(R.id.chapter_completed_fails_mission_3))
				.setText("" + levelCounts[2]);
		((TextView) mainView.findViewById(R.id.chapter_completed_fails_mission_4))
				.setText("" + levelCounts[3]);
		((TextView) mainView.findViewById(R.id.chapter_completed_fails_mission_5))
				.setText("" + levelCounts[4]);

		((TextView) mainView.findViewById(R.id.chapter_completed_total_shots_value))
				.setText("" + inGameStats.getShots());

		((TextView) mainView.findViewById(R.id.chapter_completed_targets_killed_value))
				.setText("" + inGameStats.getHits());

		((TextView) mainView.findViewById(R.id.chapter_completed_innocent_casualties_value))
				.setText("" + inGameStats.getScore());

		((TextView) mainView.findViewById(R.id.chapter_completed_accuracy_value))
				.setText(inGameStats.getAccuracy() + "%");

		if (reward > 0) {
			((TextView) mainView.findViewById(R.id.chapter_completed_reward_value))
					.setText("" + reward);
		} else {
			mainView.findViewById(R.id.chapter_completed_reward_value).setVisibility(View.GONE);
			mainView.findViewById(R.id.chapter_completed_reward_label).setVisibility(View.GONE);
			mainView.findViewById(R.id.chapter_completed_reward_icon).setVisibility(View.GONE);
		}

		mainView.findViewById(R.id.chapter_completed_next).setOnClickListener(new BaseBackListener(this));

		// Recomputed from the same total count that onCreate judged, so the drawn stars match that
		// result.
		int stars = missionInfo.starsFor(inGameStats.getTotalLevelCount());

		showStars(mainView, stars);

		TextView echoMessage = (TextView) mainView.findViewById(R.id.chapter_completed_star_message);

		String echo1 = "";
		String echo2 = "";

		// Three stars with a total of 0 reads Flawless!, and any higher total reads Almost
		// Flawless!.
		if (stars == 3) {
			echo1 = inGameStats.getTotalLevelCount() == 0 ? "Flawless!" : "Almost Flawless!";
			echo2 = "Well done, agent.";
		} else {

			// A total of 1 or less prints '1 retry used'; a total of 4 prints '4 failed missions'.
			if (inGameStats.getTotalLevelCount() <= 1) {
				echo1 = "1 retry used";
			} else {
				echo1 = inGameStats.getTotalLevelCount() + " failed missions";
			}

			// Two stars quote minCount as the next target, and fewer stars quote maxCount; the
			// singular 'fail' is used for counts of 1 or less.
			if (stars == 2) {
				if (missionInfo.minCount() <= 1) {
					echo2 = "next star: " + missionInfo.minCount() + " fail";
				} else {
					echo2 = "next star: " + missionInfo.minCount() + " fails";
				}
			} else {
				if (missionInfo.maxCount() <= 1) {
					echo2 = "next star: " + missionInfo.maxCount() + " fail";
				} else {
					echo2 = "next star: " + missionInfo.maxCount() + " fails";
				}
			}
		}

		echoMessage.setText(echo1 + "\n" + echo2);

		return mainView;
	}

	/**
	 * Only swaps in the filled star image; unearned stars keep the drawable from the layout. Stars
	 * of 0 change nothing, and values above 3 fill all three.
	 */
	private void showStars(View mainView, int stars) {

		ImageView star1 = (ImageView) mainView.findViewById(R.id.chapter_completed_star_1);
		ImageView star2 = (ImageView) mainView.findViewById(R.id.chapter_completed_star_2);
		ImageView star3 = (ImageView) mainView.findViewById(R.id.chapter_completed_star_3);

		if (stars >= 1) {
			star1.setImageResource(R.drawable.star);
		}

		if (stars >= 2) {
			star2.setImageResource(R.drawable.star);
		}

		if (stars >= 3) {
			star3.setImageResource(R.drawable.star);
		}

	}

	/**
	 * Pays a share of reward() for each newly earned star, counting down from the highest: 30% for
	 * the third, 30% for the second and 40% for the first. With reward 100, going from 1 to 3 stars
	 * pays 30 + 30 = 60, and going from 0 to 3 pays 100.
	 */
	private int calculateReward(EnemySpawner missionInfo, int oldStars, int stars) {
		// Each branch consumes one newly earned star from the top down. Going from 1 to 2 stars
		// gives deltaStars 1, skips x3 because stars is below 3, and pays only the second-star
		// share.
		int deltaStars = stars - oldStars;
		int reward = 0;

		// x3
		if (deltaStars > 0 && stars >= 3) {
			// The compound += truncates each share to int separately. With reward 55, 55 * 0.3 =
			// 16.5 adds 16.
			reward += missionInfo.reward() * 0.3;
			deltaStars--;
		}

		// x2
		if (deltaStars > 0 && stars >= 2) {
			reward += missionInfo.reward() * 0.3;
			deltaStars--;
		}

		// x1
		if (deltaStars > 0 && stars >= 1) {
			reward += missionInfo.reward() * 0.4;
			deltaStars--;
		}

		return reward;
	}

	/**
	 * Walks the view tree recursively and sets the typeface on every TextView found, including
	 * subclasses such as Button; a TextView child is not descended into.
	 */
	protected final void applyTypeface(final View view, final Typeface typeface) {
		if (view instanceof ViewGroup) {
			final ViewGroup group = (ViewGroup) view;
			final int childCount = group.getChildCount();

			for (int i = 0; i < childCount; i++) {
				final View child = group.getChildAt(i);
				if (child instanceof TextView) {
					((TextView) child).setTypeface(typeface);
				} else if (child instanceof ViewGroup) {
					applyTypeface(child, typeface);
				}
			}
		} else {
			if (view instanceof TextView) {
				((TextView) view).setTypeface(typeface);
			}
		}
	}
}
