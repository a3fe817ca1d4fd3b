/*
 * Dialog button handler that opens the app's settings screen through MainActivity, whichever
 * button was pressed.
 */
package com.lanrebex.hoya.activity;

import android.content.DialogInterface;

class MainDialogClickListener implements DialogInterface.OnClickListener {

  private final MainActivity activity;

  public MainDialogClickListener(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    MainActivity.openAppSettings(activity);
  }
}
