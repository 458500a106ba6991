/*
 * Covers the input checks in MainActivity's document dialogs: email address, new folder name and
 * PDF password. Each bad input is refused with a toast while the dialog stays open and nothing is
 * written. The file also checks which folders the move dialog lists. Documents and folders come
 * from MainTestSupport's seed and the AdHelper database.
 */
package com.telsano.camscannerhd.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.telsano.camscannerhd.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainRulesTest extends MainTestSupport {

    @Test
    public void emailCheckRefusesBadAddressAndClosesOnEmpty() {
        seed("Doc", 1);
        MainActivity main = openMain();
        click(sheet(main, "Doc"), R.id.tv_email);
        Dialog email = latestDialog();
        // An address whose domain has no dot is refused, and the dialog stays open for another
        // try.
        type(email, R.id.et_email, "anna@example");
        click(email, R.id.tv_send);
        assertEquals("Invalid email address", ShadowToast.getTextOfLatestToast());
        assertTrue(email.isShowing());

        // An empty address is not an error: the dialog just closes, nothing is started and no PDF
        // is made.
        type(email, R.id.et_email, "");
        click(email, R.id.tv_send);
        assertFalse(email.isShowing());
        assertNull(shadowOf(main).getNextStartedActivity());
        assertFalse(pdf("Doc").exists());
    }

    @Test
    public void newFolderNameMustNotBeEmptyOrStartWithDigit() {
        seed("Doc", 1);
        MainActivity main = openMain();
        click(sheet(main, "Doc"), R.id.tv_move_folder);
        click(latestDialog(), R.id.ll_new_folder_add);
        Dialog name = latestDialog();
        // A name made only of spaces and a name that begins with a digit both give the same toast.
        for (String bad : new String[]{"  ", "2024 bills"}) {
            type(name, R.id.et_folder_name, bad);
            click(name, R.id.tv_create);
            assertEquals("Please Enter Valid Folder Name!", ShadowToast.getTextOfLatestToast());
        }
        assertTrue(name.isShowing());
        // No folder is created, so the group count stays at the one seeded document.
        assertEquals(1, db.getGroups("").size());
    }

    @Test
    public void passwordMustBeGivenTwiceAlike() {
        seed("Doc", 1);
        MainActivity main = openMain();
        click(sheet(main, "Doc"), R.id.tv_save);
        click(latestDialog(), R.id.rl_save_pdf_pswrd);
        Dialog password = latestDialog();
        type(password, R.id.et_enter_pswrd, "abc");
        // With the confirm field still empty, the first check asks for a password.
        click(password, R.id.tv_done);
        assertEquals("Please Enter Password", ShadowToast.getTextOfLatestToast());
        type(password, R.id.et_confirm_pswrd, "abd");
        click(password, R.id.tv_done);
        // Different texts in the two fields give the mismatch toast. Neither failure writes the
        // PDF.
        assertEquals("Your password & Confirm password do not match.", ShadowToast.getTextOfLatestToast());
        assertTrue(password.isShowing());
        assertFalse(pdf("Doc").exists());
    }

    @Test
    public void moveDialogOffersOnlyTopLevelFolders() {
        seed("Doc", 1);
        seed("Notes", 1);
        seed("Inside", 1);
        db.createGroup("Folder", "");
        db.createGroup("Box", "");
        // Inside and Folder are moved into Box, so at top level only Doc, Notes and Box remain.
        db.moveGroup("Inside", "Box");
        db.moveGroup("Folder", "Box");
        MainActivity main = openMain();
        click(sheet(main, "Doc"), R.id.tv_move_folder);
        RadioGroup folders = latestDialog().findViewById(R.id.radio_group);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < folders.getChildCount(); i++) {
            names.add(((RadioButton) folders.getChildAt(i)).getText().toString());
        }
        // Of those, the dialog lists only Box. Documents are left out, and so is Folder, which is
        // now nested.
        assertEquals(Arrays.asList("Box"), names);
    }
}
