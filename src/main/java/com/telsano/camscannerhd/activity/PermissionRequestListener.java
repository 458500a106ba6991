/*
 * Dialog button handler that asks the system for the permissions listed in the fragment's
 * arguments, using the request code stored alongside them; ActivityCompat delivers the answer to
 * the host activity's permission result callback.
 */
package com.telsano.camscannerhd.activity;

import android.content.DialogInterface;
import android.os.Bundle;

import androidx.core.app.ActivityCompat;

public class PermissionRequestListener implements DialogInterface.OnClickListener {
  public final ScannerActivity.PermissionDialogFragment owner;
  public final Bundle args;


  @Override
  public void onClick(DialogInterface dialog, int which) {
    String[] permissionName = this.args.getStringArray("permissions");
    // A bundle without a "permissions" array makes the click throw, so no request is sent.
    if (permissionName == null) {
      throw new IllegalArgumentException();
    } else {
      ActivityCompat.requestPermissions(this.owner.requireActivity(), permissionName, this.args.getInt("request_code"));
    }
  }

  public PermissionRequestListener(ScannerActivity.PermissionDialogFragment owner, Bundle args) {
    this.owner = owner;
    this.args = args;
  }
}
