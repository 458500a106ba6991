/*
 * Reads the text field and adds a URI prefix chosen by qrType. It encodes the result as a QR
 * matrix with ZXing and paints that matrix into a black-and-white bitmap shown in the image view.
 * QrTypeSelectedListener is built with this activity for the spinner, and generate reads qrType
 * afresh on each tap.
 */
package com.telsano.camscannerhd.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.Toast;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.telsano.camscannerhd.R;

import app.ui.listeners.QrTypeSelectedListener;

/** Makes a QR code of the typed text, for the type picked in the spinner (text, e-mail, phone, SMS, URL). */
public class QRGenerateActivity extends BaseActivity {
    /**
     * Width and height in pixels of both the matrix and the bitmap.
     */
    private static final int SIZE = 512;
    /**
     * Matched in generate: every value other than the e-mail, phone and SMS ones, including this
     * default, encodes the text exactly as typed.
     */
    public String qrType = "TEXT_TYPE";
    public EditText inputText;
    public ImageView qrImage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qrgenerate);
        inputText = findViewById(R.id.et_qr_input);
        qrImage = findViewById(R.id.iv_qr_code);
        Spinner spinner = findViewById(R.id.sp_qr_type);
        spinner.setAdapter(ArrayAdapter.createFromResource(this, R.array.qr_types, android.R.layout.simple_spinner_dropdown_item));
        spinner.setOnItemSelectedListener(new QrTypeSelectedListener(this));
        findViewById(R.id.tv_generate).setOnClickListener(v -> generate());
    }

    private void generate() {
        String input = inputText.getText().toString();
        // An empty field is not encoded; the toast is shown and the previous code stays in the
        // image view.
        if (input.isEmpty()) {
            Toast.makeText(this, R.string.qr_empty_input, Toast.LENGTH_SHORT).show();
            return;
        }
        String content;
        switch (qrType) {
            // Only a prefix is added; the input is neither checked nor escaped, so whatever was
            // typed goes into the code after it.
            case "EMAIL_TYPE":
                content = "mailto:" + input;
                break;
            case "PHONE_TYPE":
                content = "tel:" + input;
                break;
            case "SMS_TYPE":
                content = "SMSTO:" + input;
                break;
            default:
                content = input;
        }
        try {
            BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, SIZE, SIZE);
            int[] pixels = new int[SIZE * SIZE];
            for (int y = 0; y < SIZE; y++) {
                for (int x = 0; x < SIZE; x++) {
                    // Row-major layout: pixel (x, y) sits at y*SIZE + x, so (3, 1) lands at 515.
                    // Set modules become opaque black and all others opaque white.
                    pixels[y * SIZE + x] = matrix.get(x, y) ? 0xFF000000 : 0xFFFFFFFF;
                }
            }
            qrImage.setImageBitmap(Bitmap.createBitmap(pixels, SIZE, SIZE, Bitmap.Config.ARGB_8888));
        } catch (WriterException e) {
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }
}
