/*
 * Pairs a lifecycle owner with access to a back-press dispatcher.
 */
package app.activity;

import androidx.activity.OnBackPressedDispatcher;

import androidx.lifecycle.LifecycleOwner;

public interface BackPressedOwner extends LifecycleOwner
{
  OnBackPressedDispatcher getOnBackPressedDispatcher();
}
