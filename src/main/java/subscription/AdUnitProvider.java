package subscription;

import adsmanager.PositionSource;
import adunits.AdListenerBase;
import util.Lists;

import java.util.ArrayList;

/**
 * Supplies this app's fixed ad-unit table through PositionSource. Each entry pairs a number with a
 * placement key and a unit id, and a fresh array of entries is built on each call.
 */
public final class AdUnitProvider implements PositionSource {
  @Override
  public final ArrayList<AdListenerBase> getItems() {
    // Keys are unique, and the number always follows the key's prefix: "op_" uses 1, "bf_" uses 4,
    // "in_" uses 2 and "nt_" uses 6. Keep that pairing when adding a placement, so a new "in_..."
    // key goes with 2. The list order is the written order.
    return Lists.arrayListOf(new AdListenerBase[]{
        new AdListenerBase(1, "op_start", "ca-app-pub-0000000000000000/0000000000"),
        new AdListenerBase(4, "bf_save_edit", "ca-app-pub-0000000000000000/0000000000"),
        new AdListenerBase(2, "in_save_edit", "ca-app-pub-0000000000000000/0000000000"),
        new AdListenerBase(6, "nt_save_edit", "ca-app-pub-0000000000000000/0000000000"),
        new AdListenerBase(4, "bf_note", "ca-app-pub-0000000000000000/0000000000"),
        new AdListenerBase(4, "bf_crop_document", "ca-app-pub-0000000000000000/0000000000"),
        new AdListenerBase(2, "in_crop_document", "ca-app-pub-0000000000000000/0000000000"),
        new AdListenerBase(4, "bf_current_filter", "ca-app-pub-0000000000000000/0000000000"),
        new AdListenerBase(2, "in_current_filter", "ca-app-pub-0000000000000000/0000000000"),
        new AdListenerBase(4, "bf_language", "ca-app-pub-0000000000000000/0000000000"),
        new AdListenerBase(4, "bf_group_document", "ca-app-pub-0000000000000000/0000000000"),
        new AdListenerBase(2, "in_group_document", "ca-app-pub-0000000000000000/0000000000"),
        new AdListenerBase(6, "nt_group_document", "ca-app-pub-0000000000000000/0000000000"),
        new AdListenerBase(4, "bf_save_document", "ca-app-pub-0000000000000000/0000000000"),
        new AdListenerBase(2, "in_save_document", "ca-app-pub-0000000000000000/0000000000"),
        new AdListenerBase(6, "nt_save_document", "ca-app-pub-0000000000000000/0000000000"),
        new AdListenerBase(4, "bf_image_text", "ca-app-pub-0000000000000000/0000000000"),
        new AdListenerBase(4, "bf_pdf_view", "ca-app-pub-0000000000000000/0000000000"),
        new AdListenerBase(4, "bf_save_document_preview", "ca-app-pub-0000000000000000/0000000000"),
        new AdListenerBase(2, "in_save_document_preview", "ca-app-pub-0000000000000000/0000000000"),
        new AdListenerBase(6, "nt_save_document_preview", "ca-app-pub-0000000000000000/0000000000"),
        new AdListenerBase(2, "in_document_edit", "ca-app-pub-0000000000000000/0000000000"),
        new AdListenerBase(6, "nt_document_edit", "ca-app-pub-0000000000000000/0000000000"),
        new AdListenerBase(6, "nt_qr_reader", "ca-app-pub-0000000000000000/0000000000"),
        new AdListenerBase(6, "nt_main", "ca-app-pub-0000000000000000/0000000000"),
        new AdListenerBase(2, "in_main", "ca-app-pub-0000000000000000/0000000000"),
        new AdListenerBase(2, "in_card_preview", "ca-app-pub-0000000000000000/0000000000"),
        new AdListenerBase(2, "in_multi_edit", "ca-app-pub-0000000000000000/0000000000"),
        new AdListenerBase(2, "in_scanner", "ca-app-pub-0000000000000000/0000000000"),
    });
  }
}
