/*
 * Inflates the custom_switch layout into this row and reads three styleable attributes by index:
 * icon (0), initial checked state (1) and label (2). A click anywhere on the row is forwarded to
 * the switch, so the switch's own check listener handles both direct and row clicks.
 */
package com.dorrafen.application.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.SwitchCompat;

import com.dorrafen.application.R;

/**
 * CustomSwitch is a switch toggle row with an optional icon and label, configured
 * through the CustomSwitch styleable attributes.
 */
public class CustomSwitch extends LinearLayout {

    public final ImageView switchImage;
    public final SwitchCompat switchCompat;
    public final TextView switchText;

    public CustomSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);

        setOrientation(LinearLayout.HORIZONTAL);

        LayoutInflater.from(context)
                .inflate(R.layout.custom_switch, this, true);

        TypedArray a = context.obtainStyledAttributes(attrs,
                R.styleable.CustomSwitch);

        this.switchImage = findViewById(R.id.switch_image);
        this.switchText = findViewById(R.id.switchText);
        this.switchCompat = findViewById(R.id.dorrafen_switch);

        // The default of -1 fails the > 0 check, so a missing icon attribute hides the image view.
        int iconResourceId = a.getResourceId(0, -1);
        if (iconResourceId > 0) {
            switchImage.setImageDrawable(AppCompatResources.getDrawable(getContext(), iconResourceId));
        } else {
            switchImage.setVisibility(GONE);
        }

        // getString returns null when no label is given, and the layout's own text then stays.
        String switchContainerText = a.getString(2);
        if (switchContainerText != null) {
            switchText.setText(switchContainerText);
        }

        switchCompat.setChecked(a.getBoolean(1, false));

        // The TypedArray must not be read after recycle, so all reads come before this.
        a.recycle();

        setOnClickListener(this::onRootClick);
    }

    private void onRootClick(View v) {
        // performClick toggles the switch and fires its check listener, exactly as a tap on the
        // switch would.
        switchCompat.performClick();
    }

    public boolean getCheckBoxChecked() {
        // Returns false rather than throwing if the switch view was not found in the layout.
        return switchCompat != null && switchCompat.isChecked();
    }

    public void setCheckBoxChecked(boolean checked) {
        if (switchCompat != null) {
            switchCompat.setChecked(checked);
        }
    }

    /**
     * Takes a View visibility constant (VISIBLE, INVISIBLE, GONE) and applies it to all three
     * children; a null Integer throws when unboxed.
     */
    public void setItemEnabled(Integer visibility) {
        switchCompat.setVisibility(visibility);
        switchImage.setVisibility(visibility);
        switchText.setVisibility(visibility);
    }

    public void setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener listener) {
        // This listener also fires for state changes made through setCheckBoxChecked and row
        // clicks.
        switchCompat.setOnCheckedChangeListener(listener);
    }
}
