/*
 * Spinner selection handler that sets up the QR generator screen for the chosen kind of content.
 * Each position writes a type tag into the activity's qrType, swaps the input hint and sets a
 * matching keyboard type. Positions 1 to 4 map to e-mail, phone, SMS and URL. Position 0 or any
 * unlisted position falls back to plain text.
 */
package app.ui.listeners;

import android.text.InputType;
import android.view.View;
import android.widget.AdapterView;

import com.telsano.camscannerhd.activity.QRGenerateActivity;

public final class QrTypeSelectedListener implements AdapterView.OnItemSelectedListener {
    public final QRGenerateActivity activity;

    public QrTypeSelectedListener(QRGenerateActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemSelected(AdapterView<?> adapterView, View view, int i, long j) {
        // The nested checks return early for positions 1 to 4, and every other position drops
        // through to the text defaults at the end.
        if (i != 0) {
            if (i == 1) {
                QRGenerateActivity qrActivity = this.activity;
                qrActivity.qrType = "EMAIL_TYPE";
                qrActivity.inputText.setHint("Enter your e-mail");
                // The e-mail variation requests an e-mail keyboard layout.
                this.activity.inputText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
                return;
            } else if (i == 2) {
                QRGenerateActivity qrActivity = this.activity;
                qrActivity.qrType = "PHONE_TYPE";
                qrActivity.inputText.setHint("Enter your phone");
                // The phone class gives a dial-pad keyboard.
                this.activity.inputText.setInputType(InputType.TYPE_CLASS_PHONE);
                return;
            } else if (i == 3) {
                QRGenerateActivity qrActivity = this.activity;
                qrActivity.qrType = "SMS_TYPE";
                qrActivity.inputText.setHint("Enter your sms");
                // SMS uses the same plain text keyboard as the fallback, so only the tag and hint
                // set it apart.
                this.activity.inputText.setInputType(InputType.TYPE_CLASS_TEXT);
                return;
            } else if (i == 4) {
                QRGenerateActivity qrActivity = this.activity;
                // The URL tag is URL_KEY, not a _TYPE name, so code that reads qrType must match
                // that exact string.
                qrActivity.qrType = "URL_KEY";
                qrActivity.inputText.setHint("Enter your url_key");
                this.activity.inputText.setInputType(InputType.TYPE_CLASS_TEXT);
                return;
            }
        }
        // Position 0 and, say, position 5 both land here: TEXT_TYPE with a plain keyboard.
        QRGenerateActivity qrActivity = this.activity;
        qrActivity.qrType = "TEXT_TYPE";
        qrActivity.inputText.setHint("Enter your text");
        this.activity.inputText.setInputType(InputType.TYPE_CLASS_TEXT);
    }

    /**
     * Clearing the selection changes nothing, so qrType, hint and input type keep their last
     * values.
     */
    @Override
    public final void onNothingSelected(AdapterView<?> adapterView) {
    }
}
