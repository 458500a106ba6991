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

import model.DocumentEntry;

@RunWith(RobolectricTestRunner.class)
public class MainRulesTest extends MainTestSupport {

    private static DocumentEntry entry(String name, String date) {
        DocumentEntry entry = new DocumentEntry();
        entry.name = name;
        entry.date = date;
        return entry;
    }

    private static List<String> sorted(String sortBy) {
        ArrayList<DocumentEntry> list = new ArrayList<>(Arrays.asList(entry("b", "05/03/2024 09:00:00"),
                entry("C", "31/12/2023 23:59:59"), entry("a", "05/03/2024 08:00:00")));
        MainActivity.sortDocuments(list, sortBy);
        List<String> names = new ArrayList<>();
        list.forEach(e -> names.add(e.name));
        return names;
    }

    @Test
    public void sortOrdersCompareRealDatesAndNamesIgnoringCase() {
        assertEquals(Arrays.asList("C", "a", "b"), sorted("Ascending date"));
        assertEquals(Arrays.asList("b", "a", "C"), sorted("Descending date"));
        assertEquals(Arrays.asList("a", "b", "C"), sorted("Ascending name"));
        assertEquals(Arrays.asList("C", "b", "a"), sorted("Descending name"));
    }

    @Test
    public void emailCheckRefusesBadAddressAndClosesOnEmpty() {
        seed("Doc", 1);
        MainActivity main = openMain();
        click(sheet(main, "Doc"), R.id.tv_email);
        Dialog email = latestDialog();
        type(email, R.id.et_email, "anna@example");
        click(email, R.id.tv_send);
        assertEquals("Invalid email address", ShadowToast.getTextOfLatestToast());
        assertTrue(email.isShowing());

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
        for (String bad : new String[]{"  ", "2024 bills"}) {
            type(name, R.id.et_folder_name, bad);
            click(name, R.id.tv_create);
            assertEquals("Please Enter Valid Folder Name!", ShadowToast.getTextOfLatestToast());
        }
        assertTrue(name.isShowing());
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
        click(password, R.id.tv_done);
        assertEquals("Please Enter Password", ShadowToast.getTextOfLatestToast());
        type(password, R.id.et_confirm_pswrd, "abd");
        click(password, R.id.tv_done);
        assertEquals("Your password & Confirm password do not match.", ShadowToast.getTextOfLatestToast());
        assertTrue(password.isShowing());
        assertFalse(pdf("Doc").exists());
    }

    @Test
    public void moveDialogListsOnlyTopLevelEntries() {
        seed("Doc", 1);
        seed("Inside", 1);
        db.createGroup("Box", "");
        db.moveGroup("Inside", "Box");
        MainActivity main = openMain();
        click(sheet(main, "Doc"), R.id.tv_move_folder);
        RadioGroup folders = latestDialog().findViewById(R.id.radio_group);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < folders.getChildCount(); i++) {
            names.add(((RadioButton) folders.getChildAt(i)).getText().toString());
        }
        assertEquals(Arrays.asList("Doc", "Box"), names);
    }
}
