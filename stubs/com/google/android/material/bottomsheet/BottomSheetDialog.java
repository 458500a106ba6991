// Stand-in for com.google.android.material.bottomsheet.BottomSheetDialog (the same dialog as its obfuscated name a_2).
package com.google.android.material.bottomsheet;

import android.content.Context;

public class BottomSheetDialog extends a_2 {
    public BottomSheetDialog(Context context) {
        super(context);
    }
}
