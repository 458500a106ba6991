package app.ui.listeners;

import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.telsano.camscannerhd.activity.MainActivity;

public final class RadioSelectionListener implements RadioGroup.OnCheckedChangeListener {
    public final MainActivity activity;

    public RadioSelectionListener(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * Only a checked button updates selectedFolderName. The cast requires the button's text to be a
     * plain String.
     */
    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        MainActivity host = this.activity;
        RadioButton radioButton = (RadioButton) group.findViewById(checkedId);
        if (radioButton.isChecked()) {
            host.selectedFolderName = (String) radioButton.getText();
        }
    }
}
