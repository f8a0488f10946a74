package app.activity;

import androidx.activity.OnBackPressedDispatcher;

import i.p.j_2;

/**
 * Owner of the dispatcher that back presses are sent through.
 */
public interface BackPressedOwner extends j_2
{
  OnBackPressedDispatcher getOnBackPressedDispatcher();
}
