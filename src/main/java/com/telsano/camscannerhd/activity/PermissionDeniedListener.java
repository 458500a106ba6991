/*
 * Dialog button handler that shows a short toast using the string resource id stored under
 * "not_granted_message" in the fragment's arguments.
 */
package com.telsano.camscannerhd.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.Toast;

public class PermissionDeniedListener implements DialogInterface.OnClickListener {
  public final ScannerActivity.PermissionDialogFragment owner;
  public final Bundle args;


  @Override
  public void onClick(DialogInterface dialog, int which) {
    // requireActivity throws if the fragment is detached when the button is pressed.
    Toast.makeText(this.owner.requireActivity(), this.args.getInt("not_granted_message"), Toast.LENGTH_SHORT).show();
  }

  public PermissionDeniedListener(ScannerActivity.PermissionDialogFragment owner, Bundle args) {
    this.owner = owner;
    this.args = args;
  }
}
