/*
 * Title screen: the play button goes to MenuReplaceListener and the options button to
 * ShopReplaceListener.
 */
package com.oblalio.snipershooter.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.gun.sniper.free.R;

public class MainFragment extends MusicFragment {
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    // container is not passed to inflate, so the layout has no parent at inflation time.
    View view = inflater.inflate(R.layout.main_fragment, null);

    View btnPlay = view.findViewById(R.id.btn_main_play);
    btnPlay.setOnClickListener(new MenuReplaceListener(this));

    View btnOptions = view.findViewById(R.id.btn_main_options);
    btnOptions.setOnClickListener(new ShopReplaceListener(this));

    return view;
  }
}
