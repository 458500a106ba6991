/*
 * Checks that the QR generator encodes the input with the prefix of the type picked in the
 * spinner, by decoding the shown bitmap back to text with ZXing. It also checks that empty input
 * is refused. Native graphics mode supplies real pixels, which decoding needs.
 */
package com.telsano.camscannerhd.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.text.InputType;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.telsano.camscannerhd.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class QrGenerateTest {
    private QRGenerateActivity activity;
    private EditText input;
    private ImageView code;

    @Before
    public void openGenerator() {
        activity = Robolectric.buildActivity(QRGenerateActivity.class).setup().get();
        input = activity.findViewById(R.id.et_qr_input);
        code = activity.findViewById(R.id.iv_qr_code);
    }

    @Test
    public void eachTypeEncodesItsInput() throws Exception {
        Spinner types = activity.findViewById(R.id.sp_qr_type);
        // Rows follow the spinner order: plain text, email, phone, SMS and URL. Each expected
        // value is the input with its type's prefix, such as mailto:, tel: or SMSTO:.
        String[][] cases = {{"plain words", "plain words"}, {"me@mail.test", "mailto:me@mail.test"},
                {"5551234", "tel:5551234"}, {"5551234", "SMSTO:5551234"}, {"http://127.0.0.1/page", "http://127.0.0.1/page"}};
        for (int i = 0; i < cases.length; i++) {
            types.setSelection(i);
            // Lets the selection handler run before input is typed. This class has no
            // ScreenTestSupport base, so it reaches the inherited static idle through
            // QrReaderTest.
            QrReaderTest.idle();
            input.setText(cases[i][0]);
            activity.findViewById(R.id.tv_generate).performClick();
            assertEquals(cases[i][1], decode(((BitmapDrawable) code.getDrawable()).getBitmap()));
        }
        types.setSelection(1);
        QrReaderTest.idle();
        assertEquals("Enter your e-mail", input.getHint().toString());
        // Picking email also sets an email hint and an email keyboard type.
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS, input.getInputType());
    }

    @Test
    public void emptyInputIsRefused() {
        activity.findViewById(R.id.tv_generate).performClick();
        assertEquals(activity.getString(R.string.qr_empty_input), ShadowToast.getTextOfLatestToast());
        // No bitmap is set when the input is refused.
        assertNull(code.getDrawable());
    }

    static String decode(Bitmap bitmap) throws Exception {
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        // Copies the ARGB pixels into a luminance source, binarizes it and reads it as QR.
        // QRCodeReader throws when no code is found, which fails the test.
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, pixels)))).getText();
    }
}
